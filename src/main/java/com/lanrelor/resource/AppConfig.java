/*
 * Holds page addresses derived from the server base and app-wide flags as static fields, plus a
 * lazily created singleton over a private preferences file for string settings. setServer must run
 * before the URL fields are read, and AppContext.onCreate does that at startup. getValue reaches
 * the singleton through AppContext.getContext, so that context has to be set first.
 */
package com.lanrelor.resource;

import android.content.Context;
import android.content.SharedPreferences;

public class AppConfig {
    public static String server;
    public static String guideUrl;
    public static String rulesUrl;
    public static String websiteUrl;
    public static String articlesUrl;
    public static boolean isDemo;
    public static boolean functionDisabled;
    public static String loginActivityName = "com.lanrelor.rubik.user.LoginActivity";

    private static AppConfig instance;
    private final SharedPreferences preferences;

    private AppConfig(Context context) {
        preferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    /**
     * Each page address is the base with a path appended directly, so the base must end with a
     * slash or the path runs into its last segment.
     */
    public static void setServer(String url) {
        server = url;
        guideUrl = url + "page/guide";
        rulesUrl = url + "page/rules";
        websiteUrl = url + "page/website";
        articlesUrl = url + "page/articles";
    }

    public static AppConfig getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so the singleton never
            // holds an activity.
            instance = new AppConfig(context.getApplicationContext());
        }
        return instance;
    }

    public static String getValue(String key) {
        return getInstance(AppContext.getContext()).get(key);
    }

    public String get(String key) {
        return preferences.getString(key, null);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public String getPhone() {
        return get("phone");
    }
}
