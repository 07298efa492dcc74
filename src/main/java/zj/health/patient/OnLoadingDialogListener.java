/*
 * Callback that receives the result a load produced.
 */
package zj.health.patient;

public interface OnLoadingDialogListener {
    void onLoadFinish(Object result);
}
