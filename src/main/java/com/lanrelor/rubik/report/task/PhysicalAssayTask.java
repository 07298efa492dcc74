/*
 * Fetches one assay report and opens it in its own screen instead of showing a list. parseList
 * turns the whole response object, not an array inside it, into a single PhysicalMircoAssayModel.
 * showList then starts ReportAssayActivity from the target fragment with that model attached. The
 * paging methods only forward to pageRequest.
 */
package com.lanrelor.rubik.report.task;

import android.app.Activity;
import android.content.Intent;

import com.lanrelor.rubik.report.ReportAssayActivity;
import com.lanrelor.rubik.report.ReportExaminationListFragment;
import com.lanrelor.rubik.report.model.PhysicalMircoAssayModel;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class PhysicalAssayTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpPageRequest pageRequest;

    public PhysicalAssayTask(Activity activity, Object target) {

        super(activity, target);
        this.pageRequest = new AppHttpPageRequest(activity, this);
        this.pageRequest.apiCode = "C006001";
    }

    @Override
    public final void cancelRequest() {
        this.pageRequest.cancel();
    }

    @Override
    public final boolean hasNextPage() {
        return this.pageRequest.hasNext();
    }

    @Override
    public final Object parseList(JSONObject json) {
        // The model reads the "list" array itself to build its result lines.
        return new PhysicalMircoAssayModel(json);
    }

    @Override
    public final void showList(Object object) {
        PhysicalMircoAssayModel physicalMircoAssayModel = (PhysicalMircoAssayModel) object;
        // If the target is not that fragment, nothing happens and the parsed report is dropped.
        if (this.target instanceof ReportExaminationListFragment) {
            ReportExaminationListFragment reportExaminationListFragment = (ReportExaminationListFragment) this.target;
            Intent intent = new Intent();
            intent.setClass(reportExaminationListFragment.getActivity(), ReportAssayActivity.class);
            // The whole model, header and items together, is attached under the key "list".
            intent.putExtra("list", physicalMircoAssayModel);
            reportExaminationListFragment.startActivity(intent);
        }
    }

    @Override
    public final void startRequest() {
        this.pageRequest.request();
    }
}
