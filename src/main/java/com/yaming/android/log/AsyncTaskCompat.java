package com.yaming.android.log;

import android.os.AsyncTask;

/**
 * Runs a task with no parameters on the shared thread pool, beside other tasks.
 */
public class AsyncTaskCompat {

    public static void execute(AsyncTask task) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object[]) null);
    }
}
