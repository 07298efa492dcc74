/* Stand-in for the navigation SDK's place-search event argument: the net mode and the places found. */
package com.baidu.navisdk.ui.routeguide.subview;

import com.baidu.navisdk.model.datastruct.SearchPoi;

import java.util.ArrayList;

public class SearchArg {
    public int mNetMode;
    public ArrayList<SearchPoi> mPoiList;

    public SearchArg(int netMode, ArrayList<SearchPoi> poiList) {
        mNetMode = netMode;
        mPoiList = poiList;
    }
}
