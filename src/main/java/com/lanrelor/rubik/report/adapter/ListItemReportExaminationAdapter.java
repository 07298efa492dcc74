/*
 * Adapter over an untyped item list, built on FactoryAdapter. getLayout names
 * list_item_report_examination as the row layout, and createViewHolder wraps each row view in a
 * ListItemReportExaminationAdapter$ViewHolder that also receives this adapter.
 */
package com.lanrelor.rubik.report.adapter;

import android.app.Activity;
import android.view.View;

import com.lanrelor.rubik.report.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

public class ListItemReportExaminationAdapter extends FactoryAdapter {

    public ListItemReportExaminationAdapter(Activity activity, List items) {
        super(activity, items);
    }

    @Override
    protected int getLayout() {
        return R.layout.list_item_report_examination;
    }

    @Override
    protected FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        return new ListItemReportExaminationAdapter$ViewHolder(this, view);
    }
}
