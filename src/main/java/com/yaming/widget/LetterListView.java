/*
 * A vertical strip of the letters A to Z that reports which letter is under the finger. onDraw
 * gives each letter an equal slice of the view's height. onTouchEvent maps the touch y to a letter
 * index and calls the listener only when that index changes.
 */
package com.yaming.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LetterListView extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(int section);
    }

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private int touched = -1;

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF555555);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f,
                    height * i + (height + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Resetting here makes the next touch report its letter, even when it is the same
            // letter as before.
            touched = -1;
            return true;
        }
        // The index is y times 26 divided by the height, clamped to 0..25. For example, height 520
        // and y 130 give 6, the letter G, and a drag above or below the view stays on A or Z.
        int section = Math.max(0, Math.min(LETTERS.length() - 1,
                (int) (event.getY() * LETTERS.length() / getHeight())));
        if (section != touched) {
            touched = section;
            if (listener != null) {
                listener.onTouchingLetterChanged(section);
            }
        }
        return true;
    }
}
