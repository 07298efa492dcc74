/*
 * Binds one examination list row by copying a PhysicalExaminationModel's name and time into two
 * text views that are looked up once in the constructor.
 */
package com.lanrelor.rubik.report.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.rubik.report.R;
import com.lanrelor.rubik.report.model.PhysicalExaminationModel;

import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

class ListItemReportExaminationAdapter$ViewHolder implements FactoryAdapter$ViewHolderFactory {
    final ListItemReportExaminationAdapter adapter;
    TextView dateView;
    TextView nameView;

    public ListItemReportExaminationAdapter$ViewHolder(ListItemReportExaminationAdapter adapter, View view) {
        this.adapter = adapter;
        nameView = ButterKnife.findById(view, R.id.check_name);
        dateView = ButterKnife.findById(view, R.id.check_date);
    }

    @Override
    public final void bind(Object object) {
        // There is no null check, so a null item throws NullPointerException on the next line.
        PhysicalExaminationModel physicalExaminationModel = (PhysicalExaminationModel) object;
        nameView.setText(physicalExaminationModel.checkName);
        // checkTime may hold the send time, because the model falls back to send_time when
        // check_time is empty.
        dateView.setText(physicalExaminationModel.checkTime);
    }
}
