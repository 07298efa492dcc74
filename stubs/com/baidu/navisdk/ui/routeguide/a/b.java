/*
 * Stand-in for the navigation SDK's route controller: the route's start (the car's point, set by
 * the host) and the via points added to it.
 */
package com.baidu.navisdk.ui.routeguide.a;

import com.baidu.navisdk.model.datastruct.SearchPoi;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class b {
    private static final b INSTANCE = new b();
    public GeoPoint start = new GeoPoint();
    public final ArrayList<SearchPoi> via = new ArrayList<>();

    public static b a() {
        return INSTANCE;
    }

    public GeoPoint g() {
        return start;
    }

    /** Adds the place as a via point; a place without a valid point is refused. */
    public boolean a(SearchPoi poi) {
        if (poi == null || poi.mViewPoint == null || !poi.mViewPoint.isValid()) {
            return false;
        }
        via.add(poi);
        return true;
    }

    /** The route's valid points: start, then the via points. */
    public ArrayList<GeoPoint> route() {
        ArrayList<GeoPoint> points = new ArrayList<>();
        if (start.isValid()) {
            points.add(start);
        }
        for (SearchPoi poi : via) {
            points.add(poi.mViewPoint);
        }
        return points;
    }
}
