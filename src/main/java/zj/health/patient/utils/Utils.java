/*
 * Static helper that resolves theme attributes through the context's current theme.
 */
package zj.health.patient.utils;

import android.content.Context;
import android.util.TypedValue;

public final class Utils {
    private Utils() {
    }

    /** The resource id that the theme attribute points at. */
    public static int resolveAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        // true follows references to the final resource; resourceId stays 0 when the attribute
        // doesn't resolve.
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId;
    }
}
