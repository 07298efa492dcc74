/*
 * Fetches pages of examination entries and hands each parsed page to the list fragment that owns
 * the task. The constructor fixes the endpoint, while startRequest and cancelRequest forward to
 * pageRequest and hasNextPage reports whether it has more pages. parseList builds one
 * PhysicalExaminationModel for each element of the response's "list" array, the same way
 * PhysicalAssayListTask does.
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

/**
 * Paged request for examination reports. The type selects which endpoint is called.
 */
public class PhysicalExaminationTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    /**
     * This is created in the constructor with this task as its listener, so it is ready before any
     * call to startRequest.
     */
    public AppHttpPageRequest pageRequest;

    public PhysicalExaminationTask(Activity activity, Object target, String type) {
        super(activity, target);
        this.pageRequest = new AppHttpPageRequest(activity, this);
        // Exactly "B" selects C006002, and any other value selects C006004. A null type throws
        // NullPointerException here.
        this.pageRequest.apiCode = type.equals("B") ? "C006002" : "C006004";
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
        JSONArray jsonArray = json.optJSONArray("list");
        ArrayList arrayList = new ArrayList();
        // The null check in the loop condition makes a missing or non-array "list" produce an
        // empty list.
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            arrayList.add(new PhysicalExaminationModel(jsonArray.optJSONObject(i)));
        }
        return arrayList;
    }

    @Override
    public final void showList(Object obj) {
        ArrayList list = (ArrayList) obj;
        // Results for any other kind of target are discarded.
        if (this.target instanceof ReportExaminationListFragment) {
            ((ReportExaminationListFragment) this.target).showResults(list);
        }
    }

    @Override
    public final void startRequest() {
        this.pageRequest.request();
    }
}
