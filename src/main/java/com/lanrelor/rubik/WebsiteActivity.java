/*
 * Opens a web page view on AppConfig.websiteUrl under a fixed title.
 */
package com.lanrelor.rubik;

import android.os.Bundle;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.deqingsanyuan.R;

import zj.health.patient.activitys.WebClientActivity;

/** The hospital's satisfaction page. */
public class WebsiteActivity extends WebClientActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras go on the intent before super.onCreate, so they are already there when the
        // base class's onCreate runs.
        getIntent().putExtra("url", AppConfig.websiteUrl).putExtra("title", getString(R.string.home_satisfaction));
        super.onCreate(savedInstanceState);
    }
}
