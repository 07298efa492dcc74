/*
 * Pager adapter that shows each HomePageConfig in a shared SparseArray as a full-size ImageView,
 * with its note as the page title. It keeps the caller's SparseArray by reference, so refresh must
 * be called after the caller changes it.
 */
package com.lanrelor.rubik.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanrelor.rubik.HomePageConfig;

public class HomePagerAdapter extends PagerAdapter {
    private final Context context;
    private final SparseArray items;

    public HomePagerAdapter(Context context, SparseArray items) {
        this.context = context;
        this.items = items;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    private HomePageConfig page(int position) {
        // This looks up by index, not by key. With the keys 0 to n-1 that HomePageConfig.load
        // uses, index and key match.
        return (HomePageConfig) items.valueAt(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return page(position).note;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setImageResource(page(position).image);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }
}
