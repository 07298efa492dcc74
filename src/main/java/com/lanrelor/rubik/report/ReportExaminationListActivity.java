/*
 * Hosts the list of one patient's reports. On first creation it reads the name, code and type from
 * the Intent. It then shows the code in the medical card view, picks the title by type, and puts a
 * ReportExaminationListFragment built from the same three values into list_container. topTipLayout
 * and nameView are package-visible because the fragment reveals the tip and writes the patient
 * name into them once results arrive.
 */
package com.lanrelor.rubik.report;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class ReportExaminationListActivity extends BaseFragmentActivity {

    /**
     * Made visible by ReportExaminationListFragment.showResults when at least one result exists.
     */
    RelativeLayout topTipLayout;

    TextView nameView;

    String patientName;

    String patientCode;

    /**
     * Read directly with equals below, so a type must be present in the Intent or saved state.
     */
    String type;// "J" lists assay reports, "B" and "F" examination reports
    private TextView medicardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_report_examination_fragment);
        // When the activity is recreated the Intent is not read again; the fields come only from
        // the saved state.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                patientName = intent.getExtras().getString("patientName");
                patientCode = intent.getExtras().getString("patientCode");
                type = intent.getExtras().getString("type");
            }
        } else {
            Bundles.b(this, savedInstanceState);
        }

        topTipLayout = ButterKnife.findById(this, R.id.top_tip);
        nameView = ButterKnife.findById(this, R.id.name);
        medicardView = ButterKnife.findById(this, R.id.medicard);
        medicardView.setText(patientCode);

        // "B" and "F" each get their own title; any other type, including the "J" sent by the
        // search screen, gets the assay list title.
        if (type.equals("B")) {
            new HeaderView(this).showBack().setTitle(R.string.report_jcd_B_1);
        } else if (type.equals("F")) {
            new HeaderView(this).showBack().setTitle(R.string.report_jcd_F_1);
        } else {
            new HeaderView(this).showBack().setTitle(R.string.report_jyd_list_1);
        }

        // replace removes whatever fragment already sits in the container, so after recreation a
        // fresh fragment with the current values takes its place.
        ReportExaminationListFragment fragment = ReportExaminationListFragment
                .newInstance(patientName, patientCode, type);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.list_container, fragment)
                .commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.a(this, outState);
    }

}
