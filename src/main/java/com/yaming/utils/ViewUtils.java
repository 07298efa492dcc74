package com.yaming.utils;

import android.view.View;

public class ViewUtils {
    /** Hides the view (gone) or shows it. */
    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }
}
