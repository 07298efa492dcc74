/* Stand-in for the navigation SDK's tip helper: shows the text as a toast. */
package com.baidu.navisdk.ui.util;

import android.app.Activity;
import android.widget.Toast;

public final class TipTool {
    private TipTool() {
    }

    public static void onCreateToastDialog(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
