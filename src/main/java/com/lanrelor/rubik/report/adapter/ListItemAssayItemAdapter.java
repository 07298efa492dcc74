/*
 * Adapter over PhysicalAssayDetailMode items, built on FactoryAdapter. getLayout names
 * list_item_assay_item as the row layout, and createViewHolder wraps each row view in a
 * ListItemAssayItemAdapter$ViewHolder that also receives this adapter.
 */
package com.lanrelor.rubik.report.adapter;

import android.app.Activity;
import android.view.View;

import com.lanrelor.rubik.report.R;
import com.lanrelor.rubik.report.model.PhysicalAssayDetailMode;

import java.util.ArrayList;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

public class ListItemAssayItemAdapter extends FactoryAdapter {

    public ListItemAssayItemAdapter(Activity activity, ArrayList<PhysicalAssayDetailMode> items) {
        super(activity, items);
    }

    @Override
    protected int getLayout() {
        return R.layout.list_item_assay_item;
    }

    @Override
    protected FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        return new ListItemAssayItemAdapter$ViewHolder(this, view);
    }
}
