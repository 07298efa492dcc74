/*
 * Stand-in for the navigation SDK's place searcher. It searches a small table of places near the
 * hospital by catalog within a circle, nearest first, up to a limit, and tells its observers on
 * the main thread: type 3, event 258 (found) or 259 (failed) with a SearchArg. The offline engine
 * (net mode 0) holds only some catalogs; the online engine (1) holds all but needs a network.
 */
package com.baidu.navisdk.comapi.poisearch;

import android.os.Handler;
import android.os.Looper;

import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.PoiSearchModel;
import com.baidu.navisdk.model.datastruct.SearchCircle;
import com.baidu.navisdk.model.datastruct.SearchPoi;
import com.baidu.navisdk.ui.routeguide.subview.SearchArg;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.Comparator;

public final class BNPoiSearcher extends BNSubject {
    private static final BNPoiSearcher INSTANCE = new BNPoiSearcher();
    /** Name, catalog, latitude and longitude of each place. */
    private static final Object[][] PLACES = {
        {"三院食堂", 0x10, 30.5446, 119.9597},
        {"医院路快餐店", 0x10, 30.5428, 119.9611},
        {"城南面馆", 0x10, 30.5472, 119.9552},
        {"康宁宾馆", 0x12, 30.5459, 119.9620},
        {"南湖酒店", 0x12, 30.5389, 119.9533},
        {"三院地面停车场", 0x1a, 30.5437, 119.9583},
        {"医院路公共停车场", 0x1a, 30.5451, 119.9630},
        {"德清站", 0x2d, 30.6003, 120.0996},
        {"杭州东站", 0x2d, 30.2907, 120.2130},
    };
    private static final int[] OFFLINE_CATALOGS = {0x10, 0x12, 0x2d};
    /** The places shown on the map's background layer. */
    public final ArrayList<GeoPoint> bkgCache = new ArrayList<>();
    private int query;

    public static BNPoiSearcher getInstance() {
        return INSTANCE;
    }

    /** Whether the engine of that net mode was made: both are. */
    public boolean isCreateSuccess(int netMode) {
        return netMode == 0 || netMode == 1;
    }

    public void cancelQuery() {
        query++;
    }

    public boolean asynSpaceSearchByCatalog(final int catalog, final SearchCircle circle, final int limit,
            final int netMode) {
        if (circle == null || circle.mCenter == null || !circle.mCenter.isValid() || !isCreateSuccess(netMode)) {
            return false;
        }
        final int id = ++query;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (id == query) {
                    search(catalog, circle, limit, netMode);
                }
            }
        });
        return true;
    }

    private void search(int catalog, SearchCircle circle, int limit, int netMode) {
        boolean held = false;
        for (int offline : OFFLINE_CATALOGS) {
            held |= offline == catalog;
        }
        if (netMode == 1 ? !NetworkUtils.isNetworkAvailable(JarUtils.getContext()) : !held) {
            notifyObservers(3, 259, new SearchArg(netMode, new ArrayList<SearchPoi>()));
            return;
        }
        final GeoPoint center = circle.mCenter;
        ArrayList<SearchPoi> found = new ArrayList<>();
        for (Object[] place : PLACES) {
            SearchPoi poi = new SearchPoi();
            poi.mName = (String) place[0];
            poi.mViewPoint = new GeoPoint((int) Math.round((Double) place[3] * 1e5),
                    (int) Math.round((Double) place[2] * 1e5));
            if ((Integer) place[1] == catalog && metres(center, poi.mViewPoint) <= circle.mRadius) {
                found.add(poi);
            }
        }
        found.sort(Comparator.comparingDouble(p -> metres(center, p.mViewPoint)));
        ArrayList<SearchPoi> result = new ArrayList<>(found.subList(0, Math.min(limit, found.size())));
        ((PoiSearchModel) NaviDataEngine.getInstance().getModel("PoiSearchModel")).setPoiList(result);
        notifyObservers(3, 258, new SearchArg(netMode, result));
    }

    private static double metres(GeoPoint a, GeoPoint b) {
        double east = (b.getLongitudeE6() - a.getLongitudeE6()) / 1e5 * 111320
                * Math.cos(Math.toRadians(a.getLatitudeE6() / 1e5));
        return Math.hypot(east, (b.getLatitudeE6() - a.getLatitudeE6()) / 1e5 * 110540);
    }

    public void updateBkgCache(ArrayList<GeoPoint> points, int category) {
        bkgCache.clear();
        bkgCache.addAll(points);
    }

    public void clearBkgCache() {
        bkgCache.clear();
    }
}
