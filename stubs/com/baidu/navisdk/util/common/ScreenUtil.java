/* Stand-in for the navigation SDK's screen helper: the screen's size and status bar in pixels. */
package com.baidu.navisdk.util.common;

import android.content.Context;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
