/*
 * Stand-in for the navigation SDK's native coordinate tools: LL2MC projects a longitude and
 * latitude in degrees to spherical Mercator metres ("MCx", "MCy"); MC2LL goes back.
 */
package com.baidu.nplatform.comjni.tools;

import android.os.Bundle;

public final class JNITools {
    private static final double R = 6378137;

    private JNITools() {
    }

    public static Bundle LL2MC(double longitude, double latitude) {
        Bundle bundle = new Bundle();
        // Spherical Mercator here; the SDK's native code uses Baidu's own projection instead.
        bundle.putInt("MCx", (int) Math.round(R * Math.toRadians(longitude)));
        bundle.putInt("MCy", (int) Math.round(R * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2))));
        return bundle;
    }

    public static double[] MC2LL(double x, double y) {
        return new double[] {Math.toDegrees(x / R), Math.toDegrees(2 * Math.atan(Math.exp(y / R)) - Math.PI / 2)};
    }
}
