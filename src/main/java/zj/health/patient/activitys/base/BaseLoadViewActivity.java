/*
 * onContentChanged hides the content and shows the loading view whenever setContentView runs.
 * onLoadFinish swaps them back and then hands the result to onDataLoaded.
 */
package zj.health.patient.activitys.base;

import android.view.View;

import zj.health.patient.OnLoadingDialogListener;

/**
 * A screen that shows its loading view in place of its content view until its data arrives.
 */
public abstract class BaseLoadViewActivity extends BaseActivity implements OnLoadingDialogListener {

    public abstract void onDataLoaded(Object data);

    protected abstract int getLoadingViewId();

    protected abstract int getContentViewId();

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Both ids must exist in the layout just set, or findViewById returns null and this call
        // throws.
        findViewById(getLoadingViewId()).setVisibility(View.VISIBLE);
        findViewById(getContentViewId()).setVisibility(View.GONE);
    }

    protected final void showContent() {
        findViewById(getLoadingViewId()).setVisibility(View.GONE);
        findViewById(getContentViewId()).setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFinish(Object result) {
        showContent();
        onDataLoaded(result);
    }
}
