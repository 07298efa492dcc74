/*
 * Sets the hospital as the route start, then builds L over the content view, and forwards resume,
 * back and destroy events to it. The start takes longitude first, each degree value multiplied by
 * 1e5 and rounded to int, so 120.12345 becomes 12012345. The start is assigned before L is
 * constructed.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;
import android.view.ViewGroup;

import com.baidu.navisdk.ui.routeguide.subview.L;
import com.baidu.navisdk.ui.routeguide.subview.b;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.lanrelor.rubik.location.utils.BaiduMapInit;

import zj.health.patient.activitys.base.BaseActivity;

/**
 * 周边: the navigation panel's nearby places around the hospital.
 */
public class PoiNearbyActivity extends BaseActivity {

	L panel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The hospital is the route's start, which the panel's first search takes as its centre.
		com.baidu.navisdk.ui.routeguide.a.b.a().start = new GeoPoint(
				(int) Math.round(BaiduMapInit.hospitalLng * 1e5), (int) Math.round(BaiduMapInit.hospitalLat * 1e5));
		panel = new L(this, (ViewGroup) findViewById(android.R.id.content), new b());
	}

	@Override
	protected void onResume() {
		super.onResume();
		panel.resumeSearchIfNeeded();
	}

	@Override
	public void onBackPressed() {
		// The panel sees the back press before the activity handles it and finishes.
		panel.onBackPressed();
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// panel.destroy runs before the activity's own onDestroy.
		panel.destroy();
		super.onDestroy();
	}
}
