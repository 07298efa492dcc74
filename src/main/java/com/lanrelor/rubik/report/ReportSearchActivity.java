/*
 * Hosts the report search screen: a ViewPager whose pages come from a ReportPagerAdapter on the
 * support fragment manager, under a header with a back button.
 */
package com.lanrelor.rubik.report;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.lanrelor.rubik.report.adapter.ReportPagerAdapter;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class ReportSearchActivity extends BaseFragmentActivity {
    /** Whether the search tabs prefill and keep the last name searched. */
    public static boolean rememberUsers = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_report_search);
        new HeaderView(this).showBack().setTitle(R.string.report_title);
        // The pager is looked up after setContentView, because R.id.pager belongs to
        // layout_report_search.
        ViewPager pager = ButterKnife.findById(this, R.id.pager);
        pager.setAdapter(new ReportPagerAdapter(getSupportFragmentManager()));
    }
}
