/*
 * Stand-in for the navigation SDK's listener of L's result toggle: shows the places of the last
 * search as a plain list; choosing one selects it in L.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.PoiSearchModel;
import com.baidu.navisdk.model.datastruct.SearchPoi;

import java.util.List;

public class M implements View.OnClickListener {
    private final L panel;

    public M(L panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        List<SearchPoi> pois = ((PoiSearchModel) NaviDataEngine.getInstance().getModel("PoiSearchModel")).getPoiList();
        String[] names = new String[pois.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = pois.get(i).mName;
        }
        new AlertDialog.Builder(panel.activity).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                panel.selectPoi(which);
            }
        }).show();
    }
}
