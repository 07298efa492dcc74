/*
 * Shows one assay report handed over in the launching Intent. A serialized model under the "list"
 * extra fills a key/value header list and a list of assay items, or only a no-data view appears
 * when the model carries no items. All the work happens in one pass of onCreate: it inflates the
 * layout, looks up the views, reads the extras and then binds the adapters. The patient name and
 * code extras are stored in fields, but the header rows shown on screen take their values from the
 * model itself.
 */
package com.lanrelor.rubik.report;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.report.adapter.ListItemAssayItemAdapter;
import com.lanrelor.rubik.report.model.PhysicalMircoAssayModel;
import com.yaming.widget.LinearListView;

import java.util.ArrayList;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.DetailKeyValueAdapter;
import zj.health.patient.model.KeyValueModel;

public class ReportAssayActivity extends BaseActivity {

    /**
     * Holds the five key/value header rows built in onCreate.
     */
    LinearListView infoList;

    /**
     * Holds one row per entry of the model's items list, and is re-laid-out with side margins once
     * bound.
     */
    LinearListView assayItemList;

    LinearLayout signInfoLayout;

    LinearLayout listTitlesLayout;

    RelativeLayout sensitivityHintsLayout;

    LinearLayout detailsLayout;

    TextView noDataView;

    PhysicalMircoAssayModel model;

    String patientName;
    String patientCode;

    /**
     * The model exactly as received; model is assigned from it only in the branch where items is
     * non-empty.
     */
    PhysicalMircoAssayModel intentModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_physical_assay);
        Bundles.b(this, savedInstanceState);
        Intent intent = getIntent();
        this.patientName = intent.getStringExtra("patientName");
        this.patientCode = intent.getStringExtra("patientCode");
        new HeaderView(this).showBack().setTitle(R.string.report_jyd_detail);

        noDataView = ButterKnife.findById(this, R.id.exam_no_data);
        infoList = ButterKnife.findById(this, R.id.report_report_jy_info);
        assayItemList = ButterKnife.findById(this, R.id.report_report_jy_list_item);
        signInfoLayout = ButterKnife.findById(this, R.id.sign_info);
        listTitlesLayout = ButterKnife.findById(this, R.id.list_titles);
        sensitivityHintsLayout = ButterKnife.findById(this, R.id.sensitivity_hints);
        detailsLayout = ButterKnife.findById(this, R.id.physicalssay_details);
        // The "list" extra has to be a PhysicalMircoAssayModel, or this cast throws
        // ClassCastException.
        intentModel = (PhysicalMircoAssayModel) getIntent().getExtras().getSerializable("list");

        // An empty items list shows the no-data view and binds nothing; the details layout is left
        // as the layout file defines it.
        if (intentModel.items.size() == 0){
            noDataView.setVisibility(View.VISIBLE);
        } else {
            detailsLayout.setVisibility(View.VISIBLE);
            model = intentModel;
            if (model != null) {
                // Insertion order is display order: report code, sample name, patient name, audit
                // doctor, audit time.
                ArrayList<KeyValueModel> infoMap = new ArrayList<>();
                infoMap.add(new KeyValueModel(getString(R.string.report_code),
                        model.assayNo));
                infoMap.add(
                        new KeyValueModel(getString(R.string.report_jyd_name),
                                model.sampleName));
                infoMap.add(new KeyValueModel(getString(R.string.report_patient_name),
                        model.patientName));
                infoMap.add(new KeyValueModel(getString(R.string.report_audit_name),
                        model.auditDoctor));
                infoMap.add(
                        new KeyValueModel(getString(R.string.report_audit_time),
                                model.auditTime));

                DetailKeyValueAdapter adapter = new DetailKeyValueAdapter(this,
                        infoMap);
                infoList.setAdapter(adapter);

                if (model.items != null) {
                    ListItemAssayItemAdapter itemAdapter = new ListItemAssayItemAdapter(this,
                            model.items);
                    assayItemList.setAdapter(itemAdapter);
                    // New params replace the list's own, so it fills the parent width, wraps its
                    // height and gets equal margins on both sides.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The real screen density is needed to turn dp into pixels; for example,
                    // density 1.5 gives 10 * 1.5 + 0.5 = 15.5, which the int cast truncates to 15,
                    // so the +0.5 rounds to the nearest pixel.
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    // 10dp side margins converted to pixels
                    params.leftMargin = (int) (10.0f * dm.density + 0.5);
                    params.rightMargin = (int) (10.0f * dm.density + 0.5);
                    assayItemList.setLayoutParams(params);
                    // The sensitivity hints are hidden whenever an item list is bound.
                    sensitivityHintsLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.a(this, outState);
    }
}
