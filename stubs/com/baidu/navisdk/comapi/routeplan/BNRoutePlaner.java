/* Stand-in for the navigation SDK's route planner: fits the map to the route's points. */
package com.baidu.navisdk.comapi.routeplan;

import android.os.Bundle;

import com.baidu.navisdk.ui.routeguide.a.a;
import com.baidu.navisdk.ui.routeguide.a.b;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;

public final class BNRoutePlaner {
    private static final BNRoutePlaner INSTANCE = new BNRoutePlaner();

    public static BNRoutePlaner getInstance() {
        return INSTANCE;
    }

    public void zoomToRouteBound() {
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (GeoPoint point : b.a().route()) {
            Bundle mc = JNITools.LL2MC(point.getLongitudeE6() / 1e5, point.getLatitudeE6() / 1e5);
            minX = Math.min(minX, mc.getInt("MCx"));
            maxX = Math.max(maxX, mc.getInt("MCx"));
            minY = Math.min(minY, mc.getInt("MCy"));
            maxY = Math.max(maxY, mc.getInt("MCy"));
        }
        if (minX > maxX) {
            return;
        }
        MapStatus status = a.b().k();
        status._CenterPtX = (int) ((minX + maxX) / 2);
        status._CenterPtY = (int) ((minY + maxY) / 2);
        double metresPerPixel = Math.max(maxX - minX, maxY - minY) / ScreenUtil.getWidth(JarUtils.getContext());
        status._Level = (float) Math.min(18, 18 - Math.log(Math.max(metresPerPixel, 1e-9)) / Math.log(2));
        a.b().a(status, 0);
    }
}
