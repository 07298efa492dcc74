/*
 * Shows a view, or removes it from layout with GONE, depending on one flag.
 */
package com.yaming.utils;

import android.view.View;

public class ViewUtils {
    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }
}
