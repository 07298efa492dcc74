/*
 * Page state lives in pageNo, the last page received, and pageCount, taken from the reply. request
 * asks for pageNo + 1 and deliver advances both, so hasNext stays false until a first reply
 * arrives.
 */
package com.yaming.httpclient.adapter;

import android.app.Activity;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import zj.health.patient.ui.ListPagerRequestListener;

/**
 * A paged request: each request() asks for the next page (page_no from 1) and hands the reply to
 * the listener's parseList and showList.
 */
public class AppHttpPageRequest extends AppHttpRequest {
    public static final int PAGE_SIZE = 10;
    private int pageNo;
    private int pageCount;

    public AppHttpPageRequest(Activity activity, ListPagerRequestListener listener) {
        super(activity, listener);
    }

    @Override
    public void request() {
        // Copies params so the page fields are not kept in the shared map between calls.
        Map<String, String> fields = new LinkedHashMap<>(params);
        fields.put("page_no", String.valueOf(pageNo + 1));
        fields.put("page_size", String.valueOf(PAGE_SIZE));
        listener.onStart();
        post(fields, null);
    }

    public boolean hasNext() {
        return pageNo < pageCount;
    }

    @Override
    protected void deliver(JSONObject data) {
        pageNo++;
        // Without page_count, the current page counts as the last. For example, page_count 3 keeps
        // hasNext true after pages 1 and 2 and makes it false after page 3.
        pageCount = data.optInt("page_count", pageNo);
        listener.showList(listener.parseList(data));
    }
}
