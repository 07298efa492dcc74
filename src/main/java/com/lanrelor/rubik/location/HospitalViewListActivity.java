/*
 * Lists three outpatient-building floors in a ListView with a fixed adapter. Tapping a row starts
 * HospitalViewShowImgActivity and passes the row's position, which that activity uses to pick the
 * floor image.
 */
package com.lanrelor.rubik.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class HospitalViewListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_view);
		new HeaderView(HospitalViewListActivity.this)
				.setTitle(R.string.hospital_view_title);

		ListView listView = findViewById(R.id.list_view);
		// Converts a 15 dp divider to pixels with rounding: at density 2.0 this is 15 * 2 + 0.5 =
		// 30.5, cast to 30.
		listView.setDividerHeight((int) (15 * getResources()
				.getDisplayMetrics().density + 0.5f));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent();
				intent.setClass(HospitalViewListActivity.this,
						HospitalViewShowImgActivity.class);
				// Row positions 0 to 2 match the three image cases in HospitalViewShowImgActivity.
				intent.putExtra("position", position);
				startActivity(intent);
			}
		});
		listView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				// The fixed count of 3 must match the three position branches in getView.
				return 3;
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A new row is inflated on every call and convertView is ignored, which only stays
				// cheap because the list has three rows.
				ViewGroup viewGroup = (ViewGroup) View.inflate(
						HospitalViewListActivity.this,
						R.layout.list_item_image_category, null);
				ImageView icoImageView = viewGroup
						.findViewById(R.id.list_item_image_category_ico);
				TextView textView = viewGroup
						.findViewById(R.id.list_item_image_category_text);

				// Each row uses the same f1 icon, so only the text tells the floors apart.
				if (position == 0) {
					icoImageView.setImageResource(R.drawable.f1);
					textView.setText("门诊楼  · 一层");
				} else if (position == 1) {
					icoImageView.setImageResource(R.drawable.f1);
					textView.setText("门诊楼  · 二层");
				} else if (position == 2) {
					icoImageView.setImageResource(R.drawable.f1);
					textView.setText("门诊楼  · 三层");
				}

				return viewGroup;
			}

		});
	}

}
