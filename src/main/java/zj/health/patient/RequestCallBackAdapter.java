package zj.health.patient;

import android.app.Activity;

import org.json.JSONObject;

import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Empty implementations of the request callbacks; each task overrides the ones it uses. target is
 * whatever the results go to.
 */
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

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public Object parseResponse(JSONObject json) {
        return json;
    }

    @Override
    public void execute() {
    }

    @Override
    public int getPageLimit() {
        return -1;
    }

    @Override
    public int getPageIndex() {
        return 0;
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public void cancelRequest() {
    }

    @Override
    public boolean hasNextPage() {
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
