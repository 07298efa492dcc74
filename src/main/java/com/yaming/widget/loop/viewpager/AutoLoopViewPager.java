/*
 * Advances a ViewPager every four seconds through a Runnable that reposts itself, wrapping from
 * the last page to the first. startLoop and stopLoop add and remove that Runnable on the view's
 * message queue, and startLoop removes it first so repeated calls never queue two. A page
 * selection updates the dots and note text through show only while change is true.
 */
package com.yaming.widget.loop.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager that moves on to the next page on a timer, back to the first after the last. Once
 * setChange(true) is called, the dots and the note text follow the shown page.
 */
public class AutoLoopViewPager extends ViewPager {
    /**
     * Delay in milliseconds between page moves.
     */
    private static final long INTERVAL = 4000;

    public boolean autoLoop = true;
    public final List<ImageView> dotViews = new ArrayList<ImageView>();
    private TextView noteText;
    private int focused;
    private int normal;
    private boolean change;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 0) {
                // The modulo wraps the index: with 3 pages, page 2 moves to (2+1)%3 = 0.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            // Reposts even when there are no pages, so the loop keeps ticking until stopLoop.
            postDelayed(this, INTERVAL);
        }
    };

    public AutoLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (change) {
                    show(position);
                }
            }
        });
    }

    public void setNoteText(TextView noteText) {
        this.noteText = noteText;
    }

    public void setFocused(int drawable) {
        focused = drawable;
    }

    public void setNormal(int drawable) {
        normal = drawable;
    }

    public void setChange(boolean change) {
        this.change = change;
        if (change) {
            show(getCurrentItem());
        }
    }

    public void startLoop() {
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    public void stopLoop() {
        removeCallbacks(next);
    }

    private void show(int position) {
        for (int i = 0; i < dotViews.size(); i++) {
            // Dot i gets the focused drawable only when i equals the page; every other dot gets
            // normal.
            dotViews.get(i).setImageResource(i == position ? focused : normal);
        }
        if (noteText != null && getAdapter() != null && position < getAdapter().getCount()) {
            noteText.setText(getAdapter().getPageTitle(position));
        }
    }
}
