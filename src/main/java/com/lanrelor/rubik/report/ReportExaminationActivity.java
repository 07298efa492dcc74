/*
 * Shows the detail of one examination report. onCreate sets the title from the "type" extra, reads
 * the serialized "report" model for its check number and patient name, and sends a request whose
 * code depends on the type. The response is parsed under the "check" key as a
 * PhysicalExaminationModel and handed to onDataLoaded, which either fills six text views or shows
 * the no-data view. The model taken from the Intent serves only as the request key and is replaced
 * by the loaded one on success.
 */
package com.lanrelor.rubik.report;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.report.model.PhysicalExaminationModel;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestBuilder;

public class ReportExaminationActivity extends BaseLoadingActivity {

    LinearLayout detailsLayout;

    TextView noDataView;

    TextView doctorView;

    TextView codeView;

    TextView nameView;

    TextView dateView;

    TextView resultView;

    TextView conclusionView;

    PhysicalExaminationModel examination;

    /**
     * "B" selects one title and request code; every other value selects the other pair.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_physical_examination);

        type = getIntent().getStringExtra("type");
        if ("B".equals(type)) {
            new HeaderView(this).showBack().setTitle(R.string.report_jcd_detail_B);
        } else {
            new HeaderView(this).showBack().setTitle(R.string.report_jcd_detail_F);
        }

        detailsLayout = ButterKnife.findById(this, R.id.physicalExam_details);
        noDataView = ButterKnife.findById(this, R.id.exam_no_data);
        doctorView = ButterKnife.findById(this, R.id.report_check_doctor);
        codeView = ButterKnife.findById(this, R.id.report_code);
        nameView = ButterKnife.findById(this, R.id.report_name);
        dateView = ButterKnife.findById(this, R.id.report_date);
        resultView = ButterKnife.findById(this, R.id.report_result);
        conclusionView = ButterKnife.findById(this, R.id.report_conclusion);
        examination = (PhysicalExaminationModel) getIntent().getExtras()
                .getSerializable("report");

        // Type "B" requests C006003 and any other type requests C006005; both send the same check
        // number and name, taken from the Intent model.
        if(type.equals("B")){
            new RequestBuilder(this, this)
                    .setUrl("C006003")
                    .addParam("check_no", examination.checkNo)
                    .addParam("name", examination.patientName)
                    .parseAs("check", PhysicalExaminationModel.class)
                    .execute();
        }else {
            new RequestBuilder(this, this)
                    .setUrl("C006005")
                    .addParam("check_no", examination.checkNo)
                    .addParam("name", examination.patientName)
                    .parseAs("check", PhysicalExaminationModel.class)
                    .execute();
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.a(this, outState);
    }

    @Override
    public final void onDataLoaded(Object result) {
        PhysicalExaminationModel model = (PhysicalExaminationModel) result;
        if (model == null) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            examination = model;
            detailsLayout.setVisibility(View.VISIBLE);
            if (model != null) {
                doctorView.setText(model.checkDoctor);
                codeView.setText(model.checkNo);
                nameView.setText(model.checkName);
                dateView.setText(model.checkTime);
                resultView.setText(model.result);
                conclusionView.setText(model.conclusion);
            }
        }
    }
}
