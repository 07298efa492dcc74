/*
 * Fluent builder for an AppHttpRequest that is also that request's callback. setUrl, addParam and
 * parseAs configure the request and its parser, and execute sends it. parseResponse needs parseAs
 * to have been called first, and onSuccess hands the result to the target's onLoadFinish. The
 * paging getters report index 0 and limit -1, and caching is off.
 */
package zj.health.patient.ui;

import android.app.Activity;

import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;

public class RequestBuilder extends RequestCallBackAdapter implements ListPagerRequestListener {
    private int pageIndex = 0;
    /**
     * Nothing in this class changes pageIndex or pageLimit, so the getters always return 0 and -1.
     */
    private int pageLimit = -1;
    private RequestParse parser;
    public AppHttpRequest request;

    public RequestBuilder(Activity activity, Object container) {
        super(activity, container);
        this.request = new AppHttpRequest(context, this);
    }

    public RequestBuilder(Activity activity) {
        // The activity serves as both the context and the target.
        this(activity, activity);
    }

    public final RequestBuilder setUrl(String apiCode) {
        this.request.apiCode = apiCode;
        return this;
    }

    public final RequestBuilder addParam(String paramName, Object paramValue) {
        this.request.add(paramName, paramValue);
        return this;
    }

    /**
     * Calling this again replaces the earlier parser.
     */
    public final RequestBuilder parseAs(String keyName, Class clazz) {
        this.parser = new ObjectParse(keyName, clazz);
        return this;
    }

    @Override
    public final void onStart() {

    }

    /**
     * target must implement OnLoadingDialogListener, or this cast throws ClassCastException.
     * The one-argument constructor passes the activity as target.
     */
    @Override
    public final void onSuccess(Object object) {
        ((OnLoadingDialogListener) this.target).onLoadFinish(object);
    }

    @Override
    public final Object parseResponse(JSONObject json) {
        // Without a prior parseAs, every response fails with NullPointerException instead of being
        // parsed.
        if (this.parser == null) {
            throw new NullPointerException("parse");
        }
        return this.parser.parse(json);
    }

    @Override
    public final void execute() {
        this.request.request();
    }

    @Override
    public final int getPageLimit() {
        return this.pageLimit;
    }

    @Override
    public final int getPageIndex() {
        return this.pageIndex;
    }

    @Override
    public final boolean isCacheEnabled() {
        return false;
    }
}
