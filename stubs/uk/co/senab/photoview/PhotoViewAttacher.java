/*
 * Stand-in for PhotoView's PhotoViewAttacher (uk.co.senab.photoview), of which the app uses only
 * the tap: a tap on the image tells the listener where it fell, as fractions of the drawable's
 * displayed rectangle.
 */
package uk.co.senab.photoview;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher {
    /** The tap listener. */
    public OnPhotoTapListener l;

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public PhotoViewAttacher(final ImageView imageView) {
        final GestureDetector detector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent event) {
                        Drawable drawable = imageView.getDrawable();
                        if (l == null || drawable == null) {
                            return false;
                        }
                        RectF shown = new RectF(0, 0, drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight());
                        imageView.getImageMatrix().mapRect(shown);
                        shown.offset(imageView.getPaddingLeft(), imageView.getPaddingTop());
                        if (!shown.contains(event.getX(), event.getY())) {
                            return false;
                        }
                        l.onPhotoTap(imageView, (event.getX() - shown.left) / shown.width(),
                                (event.getY() - shown.top) / shown.height());
                        return true;
                    }
                });
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                return true;
            }
        });
    }
}
