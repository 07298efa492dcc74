/*
 * Gives every ListPagerRequestListener method a do-nothing or pass-through body, so subclasses
 * override only what they need. The parse methods return the JSON object unchanged, paging reports
 * no next page, and onSuccess forwards the result to target.
 */
package zj.health.patient;

import android.app.Activity;

import org.json.JSONObject;

import zj.health.patient.ui.ListPagerRequestListener;

public abstract class RequestCallBackAdapter implements ListPagerRequestListener {
    protected final Activity context;
    protected final Object target;

    public RequestCallBackAdapter(Activity context, Object target) {
        this.context = context;
        this.target = target;
    }

    @Override
    public void onStart() {
    }

    /** Hands the result to the target, an OnLoadingDialogListener unless this is overridden. */
    @Override
    public void onSuccess(Object result) {
        ((OnLoadingDialogListener) target).onLoadFinish(result);
    }

    @Override
    public Object parseResponse(JSONObject json) {
        return json;
    }

    public void execute() {
    }

    /**
     * Defaults for subclasses that don't page: a limit of -1, index 0 and no cache.
     */
    public int getPageLimit() {
        return -1;
    }

    public int getPageIndex() {
        return 0;
    }

    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public void cancelRequest() {
    }

    @Override
    public boolean hasNextPage() {
        // With false, PagedItemFragment never requests a page past the first.
        return false;
    }

    @Override
    public Object parseList(JSONObject json) {
        return json;
    }

    @Override
    public void showList(Object list) {
    }

    @Override
    public void startRequest() {
    }
}
