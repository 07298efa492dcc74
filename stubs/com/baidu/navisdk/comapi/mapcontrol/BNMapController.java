/*
 * Stand-in for the navigation SDK's map control: the map's layers as plain state, which are shown
 * and which points each draws. Layer 4 draws the searcher's background places, layer 3 the route.
 */
package com.baidu.navisdk.comapi.mapcontrol;

import com.baidu.navisdk.comapi.poisearch.BNPoiSearcher;
import com.baidu.navisdk.ui.routeguide.a.b;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BNMapController {
    private static final BNMapController INSTANCE = new BNMapController();
    public final Set<Integer> shownLayers = new HashSet<>();
    public final Map<Integer, List<GeoPoint>> layerPoints = new HashMap<>();

    public static BNMapController getInstance() {
        return INSTANCE;
    }

    public void showLayer(int layer, boolean show) {
        if (show) {
            shownLayers.add(layer);
        } else {
            shownLayers.remove(layer);
        }
    }

    public void updateLayer(int layer) {
        layerPoints.put(layer, new ArrayList<>(layer == 4 ? BNPoiSearcher.getInstance().bkgCache : b.a().route()));
    }

    public void clearLayer(int layer) {
        layerPoints.remove(layer);
    }
}
