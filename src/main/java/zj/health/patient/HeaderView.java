/*
 * Binds the activity's header bar: a back view that finishes the activity, a title text and a
 * right image button. Setters return this so calls chain, as in new
 * HeaderView(this).showBack().setTitle(...).
 */
package zj.health.patient;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanrelor.rubik.deqingsanyuan.R;

public class HeaderView {
    private final View backButton;
    private final TextView titleView;
    private final ImageButton rightButton;

    /**
     * The layout holding these header ids must already be set on the activity, or the lookups find
     * nothing.
     */
    public HeaderView(final Activity activity) {
        backButton = activity.findViewById(R.id.header_left_small);
        titleView = activity.findViewById(R.id.header_title);
        rightButton = activity.findViewById(R.id.header_right_small);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public HeaderView setTitle(int resId) {
        titleView.setText(resId);
        return this;
    }

    public HeaderView setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public HeaderView showBack() {
        backButton.setVisibility(View.VISIBLE);
        return this;
    }

    public HeaderView hideBack() {
        backButton.setVisibility(View.GONE);
        return this;
    }

    public HeaderView setRightImage(int resId) {
        rightButton.setImageResource(resId);
        // Setting an image also makes the button visible.
        rightButton.setVisibility(View.VISIBLE);
        return this;
    }
}
