/*
 * Shows one floor image chosen by the "position" extra that HospitalViewListActivity sends.
 */
package com.lanrelor.rubik.location;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class HospitalViewShowImgActivity extends BaseActivity {
	int position;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_view_img);
		new HeaderView(HospitalViewShowImgActivity.this)
				.setTitle(R.string.hospital_view_title);
		Intent intent = getIntent();
		// A missing extra defaults to 0, the first floor, and a position outside 0 to 2 leaves the
		// image as the layout set it.
		position = intent.getIntExtra("position", 0);
		
		ImageView imageView = findViewById(R.id.iv_hospital_floor);	
		
		switch (position) {
		case 0:
			imageView.setImageResource(R.drawable.d1);
			break;
		case 1:
			imageView.setImageResource(R.drawable.d2);
			break;
		case 2:
			imageView.setImageResource(R.drawable.d3);
			break;
		}
	}

	
}
