package zj.health.patient;

/**
 * Receives the parsed result of a request started by a screen.
 */
public interface OnLoadingDialogListener {
    void onLoadFinish(Object result);
}
