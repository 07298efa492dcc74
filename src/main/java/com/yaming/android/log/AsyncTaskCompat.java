/*
 * Runs an AsyncTask on the shared thread pool with a null parameter array.
 */
package com.yaming.android.log;

import android.os.AsyncTask;

public class AsyncTaskCompat {

    public static void execute(AsyncTask task) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object[]) null);
    }
}
