/*
 * Stacks one child view per adapter row vertically, building every row at once with no view
 * recycling.
 */
package com.yaming.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A vertical LinearLayout that shows every row of its adapter, for lists inside a scroll view.
 */
public class LinearListView extends LinearLayout {

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(ListAdapter adapter) {
        // Drops the earlier rows, so a second call replaces them rather than appending.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }
}
