/* Stand-in for the navigation SDK's found place: its name and its point on the map. */
package com.baidu.navisdk.model.datastruct;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class SearchPoi {
    public String mName;
    public GeoPoint mViewPoint;
}
