/* Stand-in for the navigation SDK's data engine: holds its data models by name. */
package com.baidu.navisdk.model;

import java.util.HashMap;
import java.util.Map;

public final class NaviDataEngine {
    private static final NaviDataEngine INSTANCE = new NaviDataEngine();
    private final Map<String, Object> models = new HashMap<>();

    private NaviDataEngine() {
        models.put("PoiSearchModel", new PoiSearchModel());
    }

    public static NaviDataEngine getInstance() {
        return INSTANCE;
    }

    public Object getModel(String name) {
        return models.get(name);
    }
}
