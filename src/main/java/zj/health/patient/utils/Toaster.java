/*
 * Shows a string resource as a short toast over the given activity.
 */
package zj.health.patient.utils;

import android.app.Activity;
import android.widget.Toast;

public class Toaster {
    public static void show(Activity activity, int resId) {
        Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
    }
}
