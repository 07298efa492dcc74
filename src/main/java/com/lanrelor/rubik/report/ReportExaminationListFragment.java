/*
 * Paged list of one patient's reports. The arguments written by newInstance supply the name, code
 * and type. createRequestListener picks the task: "J" builds an assay list task, and any other
 * type an examination task that is given the type; both send name and patient_id. showResults
 * reveals the host's tip banner with the first item's patient name, or shows an empty message, and
 * then passes the data to the base class. Clicking a "J" row fires an assay detail request;
 * clicking any other row opens ReportExaminationActivity with the clicked model.
 */
package com.lanrelor.rubik.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.report.adapter.ListItemReportExaminationAdapter;
import com.lanrelor.rubik.report.model.PhysicalExaminationModel;
import com.lanrelor.rubik.report.task.PhysicalAssayListTask;
import com.lanrelor.rubik.report.task.PhysicalAssayTask;
import com.lanrelor.rubik.report.task.PhysicalExaminationTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class ReportExaminationListFragment extends PagedItemFragment {

    String patientCode;

    String patientName;

    String type;

    /**
     * The argument keys must match the ones read back in onCreate.
     */
    public static ReportExaminationListFragment newInstance(String name, String code, String type) {
        ReportExaminationListFragment fragment = new ReportExaminationListFragment();
        Bundle args = new Bundle();
        args.putString("patientName", name);
        args.putString("patientCode", code);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                patientName = arguments.getString("patientName");
                patientCode = arguments.getString("patientCode");
                type = arguments.getString("type");
            }
        } else {
            Bundles.b(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.a(this, outState);
    }

    @Override
    protected final List createItems() {
        return new ArrayList();
    }

    @Override
    protected final ListPagerRequestListener createRequestListener() {
        ListPagerRequestListener task;
        // The constant is compared first, so a null type falls through to the examination branch
        // instead of throwing.
        if ("J".equals(type)) {
            PhysicalAssayListTask assayListTask = new PhysicalAssayListTask(getActivity(), this);
            task = assayListTask;
            assayListTask.pageRequest.add("name", patientName);
            assayListTask.pageRequest.add("patient_id", patientCode);
        } else {
            PhysicalExaminationTask examinationTask = new PhysicalExaminationTask(getActivity(), this, type);
            task = examinationTask;
            examinationTask.pageRequest.add("name", patientName);
            examinationTask.pageRequest.add("patient_id", patientCode);
        }
        return task;
    }

    @Override
    protected final FactoryAdapter createAdapter(List items) {
        return new ListItemReportExaminationAdapter(getActivity(), items);
    }

    /**
     * Casts the host to ReportExaminationListActivity, so this fragment must be hosted there. For
     * example, with three models it shows data.get(0).patientName; null or empty data shows the
     * no-search-result message. Either way, onLoadFinish still receives the data.
     */
    public final void showResults(ArrayList data) {
        if (data != null && data.size() != 0) {
            ReportExaminationListActivity activity = (ReportExaminationListActivity)getActivity();
            PhysicalExaminationModel model = (PhysicalExaminationModel) data.get(0);
            activity.topTipLayout.setVisibility(View.VISIBLE);
            activity.nameView.setText(model.patientName);
        } else {
            showEmptyMessage(R.string.tip_no_searh_result);
        }
        super.onLoadFinish(data);
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        // The base handler runs first, and isItemClickEnabled then decides whether this click does
        // anything.
        super.onListItemClick(l, v, position, id);
        if (isItemClickEnabled()) {
            // Rows of both kinds are read as PhysicalExaminationModel, since the assay branch
            // takes assayNo from the same type.
            PhysicalExaminationModel examination = (PhysicalExaminationModel) l.getItemAtPosition(position);
            if ("J".equals(type)) {
                PhysicalAssayTask assayTask = new PhysicalAssayTask(getActivity(), this);
                assayTask.pageRequest.add("name", examination.patientName);
                assayTask.pageRequest.add("assay_no", examination.assayNo);
                // The detail request is sent from here; what happens with its response is up to
                // PhysicalAssayTask, and no Intent is built in this branch.
                assayTask.pageRequest.request();
            } else {
                Intent intent = new Intent(getActivity(), ReportExaminationActivity.class);
                intent.putExtra("report", examination);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        }
    }
}
