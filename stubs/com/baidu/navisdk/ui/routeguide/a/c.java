/*
 * Stand-in for the navigation SDK's route-guide screen controller: the progress text it shows
 * (null when none) and the leaving of the route result as plain map state.
 */
package com.baidu.navisdk.ui.routeguide.a;

import android.os.Bundle;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;

public final class c {
    private static final c INSTANCE = new c();
    public String progress;

    public static c a() {
        return INSTANCE;
    }

    /** Shows the progress text. */
    public void b(String text) {
        progress = text;
    }

    /** Hides the progress text. */
    public void F() {
        progress = null;
    }

    /** Leaves the route result: the route layer (3) off, the guide layer (14) on again. */
    public void l() {
        a.b().a(3, false);
        a.b().a(14, true);
    }

    /** Centres the map on the route's start again. */
    public void m() {
        GeoPoint start = b.a().g();
        if (start.isValid()) {
            MapStatus status = a.b().k();
            Bundle mc = JNITools.LL2MC(start.getLongitudeE6() / 1e5, start.getLatitudeE6() / 1e5);
            status._CenterPtX = mc.getInt("MCx");
            status._CenterPtY = mc.getInt("MCy");
            a.b().a(status, 300);
        }
    }
}
