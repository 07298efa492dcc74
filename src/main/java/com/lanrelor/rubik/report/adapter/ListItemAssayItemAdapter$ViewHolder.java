/*
 * Fills one row of an assay result list from a PhysicalAssayDetailMode record. The constructor
 * looks up the five child views once and keeps them in fields, so each later bind call only writes
 * text and an icon into those same views; the constructor therefore has to run before bind. The
 * status icon is chosen by comparing the record's status string with seven fixed codes.
 */
package com.lanrelor.rubik.report.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.rubik.report.R;
import com.lanrelor.rubik.report.model.PhysicalAssayDetailMode;

import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

class ListItemAssayItemAdapter$ViewHolder
        implements FactoryAdapter$ViewHolderFactory {
    final ListItemAssayItemAdapter adapter;
    private final String criticalHighCode;
    private final String highCode;
    private final String normalCode;
    private final String lowCode;
    private final String criticalLowCode;
    private final String negativeCode;
    private final String positiveCode;
    TextView nameView;
    TextView rangeView;
    TextView resultView;
    ImageView stateView;

    TextView unitView;

    public ListItemAssayItemAdapter$ViewHolder(ListItemAssayItemAdapter adapter,
                                               View view) {

        this.adapter = adapter;
        criticalHighCode = "CH";
        highCode = "H";
        normalCode = "N";
        lowCode = "L";
        criticalLowCode = "CL";
        negativeCode = "阴";
        positiveCode = "阳";
        nameView = ButterKnife.findById(view, R.id.item_name);
        rangeView = ButterKnife.findById(view, R.id.item_range);
        resultView = ButterKnife.findById(view, R.id.item_result);
        unitView = ButterKnife.findById(view, R.id.item_unit);
        stateView = ButterKnife.findById(view, R.id.item_state);
    }

    @Override
    public final void bind(Object o) {
        PhysicalAssayDetailMode physicalAssayDetailMode = (PhysicalAssayDetailMode) o;
        // A null item returns without touching the views, so whatever the row showed before stays
        // visible.
        if (physicalAssayDetailMode != null) {
            nameView.setText(physicalAssayDetailMode.name);
            rangeView.setText(physicalAssayDetailMode.range);
            resultView.setText(physicalAssayDetailMode.result);
            // An empty unit still shows the label prefix on its own, and a null unit is appended
            // as the text "null".
            unitView.setText("单位:" + physicalAssayDetailMode.unit);
            // Clearing first matters because the branches below leave the icon untouched for an
            // unmatched or null status; without it a reused row could keep the previous item's
            // icon.
            stateView.setImageDrawable(null);
            // Critical and plain high share one icon, as do critical and plain low below; status
            // is the argument of equals, so a null status matches nothing.
            if (criticalHighCode.equals(physicalAssayDetailMode.status) || highCode.equals(physicalAssayDetailMode.status)) {
                stateView.setImageResource(R.drawable.ico_report_height);
            } else if (normalCode.equals(physicalAssayDetailMode.status)) {
                stateView.setImageDrawable(null);
            } else if (criticalLowCode.equals(physicalAssayDetailMode.status) || lowCode.equals(physicalAssayDetailMode.status)) {
                stateView.setImageResource(R.drawable.ico_report_lower);
            } else if (negativeCode.equals(physicalAssayDetailMode.status)) {
                stateView.setImageResource(R.drawable.ico_report_negative);
            } else if (positiveCode.equals(physicalAssayDetailMode.status)) {
                stateView.setImageResource(R.drawable.ico_report_positive);
            }
        }
    }
}
