/*
 * Passes each finished load result straight to onDataLoaded, with no view switching.
 */
package zj.health.patient.activitys.base;

import zj.health.patient.OnLoadingDialogListener;

public abstract class BaseLoadingActivity extends BaseActivity implements OnLoadingDialogListener {

    public abstract void onDataLoaded(Object data);

    @Override
    public void onLoadFinish(Object result) {
        onDataLoaded(result);
    }
}
