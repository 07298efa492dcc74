/*
 * Runs the paged request for one report list. startRequest and cancelRequest drive the
 * AppHttpPageRequest held in pageRequest, and hasNextPage asks it whether another page exists.
 * parseList and showList turn a response into PhysicalExaminationModel entries and hand them to
 * the list fragment. The parsing matches PhysicalExaminationTask, and only the fixed endpoint code
 * differs.
 */
package com.lanrelor.rubik.report.task;

import android.app.Activity;

import com.lanrelor.rubik.report.ReportExaminationListFragment;
import com.lanrelor.rubik.report.model.PhysicalExaminationModel;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class PhysicalAssayListTask extends RequestCallBackAdapter
        implements ListPagerRequestListener {
    public AppHttpPageRequest pageRequest;

    public PhysicalAssayListTask(Activity activity, Object target) {
        super(activity, target);
        // The request gets this task as its listener, and its endpoint code is set here, before
        // any call to startRequest.
        this.pageRequest = new AppHttpPageRequest(activity, this);
        this.pageRequest.apiCode = "C006006";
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
        ArrayList list = new ArrayList();
        JSONArray array = json.optJSONArray("list");
        for (int i = 0; ; i++) {
            // A missing or non-array "list" returns an empty list instead of failing.
            if (array == null || i >= array.length())
                return list;
            list.add(new PhysicalExaminationModel(array.optJSONObject(i)));
        }
    }

    @Override
    public final void showList(Object object) {
        ArrayList list = (ArrayList) object;
        // For any other kind of target, the results are dropped silently.
        if (this.target instanceof ReportExaminationListFragment)
            ((ReportExaminationListFragment) this.target).showResults(list);
    }

    @Override
    public final void startRequest() {
        this.pageRequest.request();
    }
}
