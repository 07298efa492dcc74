/*
 * Decodes drawable resources with BitmapFactory and wraps the bitmap with the resources, so their
 * density applies.
 */
package zj.health.patient.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** The drawable resource decoded into a bitmap of its own. */
    public static BitmapDrawable decodeResource(Context context, int resId) {
        // decodeResource gives null when the resource can't be decoded.
        return new BitmapDrawable(context.getResources(),
                BitmapFactory.decodeResource(context.getResources(), resId));
    }
}
