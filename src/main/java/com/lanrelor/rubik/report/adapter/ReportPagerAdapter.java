/*
 * Supplies a three-page pager in which each page is a new ReportSearchFragment given its page
 * position, with page titles taken from string resources.
 */
package com.lanrelor.rubik.report.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.report.R;
import com.lanrelor.rubik.report.ReportSearchFragment;

public class ReportPagerAdapter extends FragmentPagerAdapter {
    public ReportPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final Fragment getItem(int position) {
        return ReportSearchFragment.newInstance(position);
    }

    @Override
    public final int getCount() {
        // Positions passed to getItem and getPageTitle therefore run from 0 to 2.
        return 3;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Positions 0 and 1 get their own titles, and every other position, including 2, falls
        // through to the third title.
        return position == 0 ? AppContext.getContext().getString(R.string.report_jyd)
                : position == 1 ? AppContext.getContext().getString(R.string.report_jcd_B)
                : AppContext.getContext().getString(R.string.report_jcd_F);
    }
}
