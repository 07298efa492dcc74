/*
 * Shows a focusable white popup whose grid is rebuilt from items on every show call. listViewId,
 * itemLayoutId, itemTextId, columnCount, tags and action must be set, and setItems called, before
 * show; a cell's click hands its text view to action.
 */
package com.yaming.widget.titlepup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrelor.rubik.registration.Action;

/**
 * A popup showing its items in a grid of columnCount columns (the GridLayout listViewId of its
 * layout, one itemLayoutId view each). A tap runs the action with the item's text view, whose tag
 * is the item's entry in tags.
 */
public class TitlePopup extends PopupWindow {
    public int columnCount = 1;
    public int listViewId;
    public int itemLayoutId;
    public int itemTextId;
    public Action action;
    public Object[] tags;
    private final Activity activity;
    private String[] items;

    public TitlePopup(Activity activity, int layout) {
        // The true argument makes the popup focusable, and its size wraps its content.
        super(activity.getLayoutInflater().inflate(layout, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setItems(String[] items) {
        this.items = items;
    }

    public void show(View parent, View anchor) {
        GridLayout grid = (GridLayout) getContentView().findViewById(listViewId);
        // Clearing first keeps repeated show calls from stacking duplicate cells.
        grid.removeAllViews();
        grid.setColumnCount(columnCount);
        for (int i = 0; i < items.length; i++) {
            View item = activity.getLayoutInflater().inflate(itemLayoutId, grid, false);
            final TextView text = item.findViewById(itemTextId);
            text.setText(items[i]);
            // tags is indexed in step with items, so it needs at least as many entries.
            text.setTag(tags[i]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the text view rather than the cell, so the action reads both text and
                    // tag from it.
                    action.onAction(text);
                }
            });
            grid.addView(item);
        }
        showAsDropDown(anchor);
    }
}
