/*
 * Stand-in for the navigation SDK's resource helper. The SDK's views and texts are the app's
 * resources here: inflating a view keeps the app's context, whose resources getResources() gives.
 */
package com.baidu.navisdk.util.jar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class JarUtils {
    private static Context context;

    private JarUtils() {
    }

    public static View inflate(Activity activity, int layout, ViewGroup root) {
        context = activity.getApplicationContext();
        return LayoutInflater.from(activity).inflate(layout, root);
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static Context getContext() {
        return context;
    }
}
