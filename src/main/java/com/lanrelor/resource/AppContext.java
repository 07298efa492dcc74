/*
 * Application subclass that, at startup, records itself as the global context, reads the version
 * name, then sets the server base and starts location setup, in that order.
 */
package com.lanrelor.resource;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.lanrelor.rubik.deqingsanyuan.R;
import com.lanrelor.rubik.location.utils.BaiduMapInit;

public class AppContext extends Application {
    public static boolean isLogin;
    public static String versionName;
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first so that AppConfig.getValue and other static callers can reach a
        // context during the steps below.
        context = this;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        AppConfig.setServer(getString(R.string.server_url));
        BaiduMapInit.init(this);
    }
}
