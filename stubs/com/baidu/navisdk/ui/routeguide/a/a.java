/*
 * Stand-in for the navigation SDK's route-guide map view: keeps the map's status as plain state,
 * turns a screen point into a map point through it, and works the layers of BNMapController.
 */
package com.baidu.navisdk.ui.routeguide.a;

import android.content.Context;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;

public final class a {
    private static final a INSTANCE = new a();
    private MapStatus status = new MapStatus();

    public static a b() {
        return INSTANCE;
    }

    public MapStatus k() {
        return status;
    }

    /** Sets the map's status; the stand-in skips the animation of that many milliseconds. */
    public void a(MapStatus status, int animationMs) {
        if (status != null) {
            this.status = status;
        }
    }

    /** The map point at screen pixel (x, y); the map fills the screen below the status bar. */
    public GeoPoint a(int x, int y) {
        Context context = JarUtils.getContext();
        double metresPerPixel = Math.pow(2, 18 - status._Level);
        int height = ScreenUtil.getHeight(context) - ScreenUtil.getStatusBarHeight(context);
        double[] ll = JNITools.MC2LL(status._CenterPtX + (x - ScreenUtil.getWidth(context) / 2) * metresPerPixel,
                status._CenterPtY - (y - height / 2) * metresPerPixel);
        return new GeoPoint((int) Math.round(ll[0] * 1e5), (int) Math.round(ll[1] * 1e5));
    }

    public void a(int layer, boolean show) {
        BNMapController.getInstance().showLayer(layer, show);
    }

    public void b(int layer) {
        BNMapController.getInstance().updateLayer(layer);
    }

    public void d(int layer) {
        BNMapController.getInstance().clearLayer(layer);
    }
}
