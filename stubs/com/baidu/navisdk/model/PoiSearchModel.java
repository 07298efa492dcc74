/* Stand-in for the navigation SDK's data model of the last place search: the places it found. */
package com.baidu.navisdk.model;

import com.baidu.navisdk.model.datastruct.SearchPoi;

import java.util.List;

public class PoiSearchModel {
    private List<SearchPoi> poiList;

    public List<SearchPoi> getPoiList() {
        return poiList;
    }

    public void setPoiList(List<SearchPoi> poiList) {
        this.poiList = poiList;
    }
}
