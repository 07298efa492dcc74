/*
 * Shows a zoomable hospital floor image and turns taps on it into navigation. onCreate decodes the
 * floor bitmap from a theme attribute, keeps half its width and height, parses the map areas from
 * another attribute, and attaches a PhotoViewAttacher with a tap listener. The listener converts
 * the tap fractions back to bitmap pixels. A tap inside a parsed area opens FloorListActivity for
 * that area, while two fixed regions outside the areas show a toast or open
 * HospitalViewListActivity. onDestroy recycles the bitmap.
 */
package com.lanrelor.rubik.location;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.yaming.widget.imagemap.ParseMap;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.BitmapUtils;
import zj.health.patient.utils.Utils;

public class HospitalViewActivity extends BaseActivity{
	
	ImageView imageView;
	private PhotoViewAttacher attacher;
	ArrayList mapAreas = null;
	int centerX;
	int centerY;
	
	private BitmapDrawable floorDrawable = null;
	
	private HeaderView header;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hospital_view);
		
		imageView = ButterKnife.findById(this, R.id.hospital_view_image);
		
		header = new HeaderView(this).setTitle(R.string.hospital_view_title);
		// The search icon is added only while HospitalWebDetailActivity.searchEnabled is true at
		// creation time.
		if (HospitalWebDetailActivity.searchEnabled) {
			header.setRightImage(R.drawable.ico_search_white);
		}
		
		floorDrawable = BitmapUtils.decodeResource(this, Utils.resolveAttribute(this,R.attr.bg_hospital_floor));
		// These half sizes are in bitmap pixels, the same coordinate space that the map areas are
		// matched in.
		centerX = floorDrawable.getBitmap().getWidth() / 2;
		centerY = floorDrawable.getBitmap().getHeight() / 2;
		mapAreas = ParseMap.parse(this, Utils.resolveAttribute(this, R.attr.hospital_xml));
		
		imageView.setImageDrawable(floorDrawable);
		
		attacher = new PhotoViewAttacher(imageView);
		attacher.setOnPhotoTapListener(new PhotoTapListener());
		
		// The header's right button opens FloorListActivity with type 1 and no id or key, unlike
		// openFloorList.
		ButterKnife.findById(this, R.id.header_right_small).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Intent intent = new Intent(HospitalViewActivity.this,
						FloorListActivity.class);
				intent.putExtra("type", 1);
				startActivity(intent);
	        }
		});
		
		
		
	}

	/**
	 * Sends the area's int id widened to long under "id" and the area name under "key".
	 */
	private void openFloorList(int id, String keyword) {
		Intent intent = new Intent(this, FloorListActivity.class);
		intent.putExtra("id", (long) id);
		intent.putExtra("key", keyword);
		startActivity(intent);
	}
	

	@Override
	protected void onPause() {
		super.onPause();
	}

	protected void onStop() {
		super.onStop();
		
	}	
	
	/**
	 * The null and isRecycled checks skip a missing or already freed bitmap, and the field is
	 * cleared afterwards.
	 */
	protected void onDestroy() {
		super.onDestroy();
		if (floorDrawable!=null) {
			if (floorDrawable.getBitmap() != null && !floorDrawable.getBitmap().isRecycled()) {
				floorDrawable.getBitmap().recycle();
			}
			floorDrawable = null;
		}
	}

	/**
	 * 一个小于1的百分比
	 */
	private class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {

		@Override
		public void onPhotoTap(View view, float x, float y) {
			// Maps the tap fraction from 0 to 1 onto bitmap pixels: for a width of 720, centerX is
			// 360 and a tap at 0.25 gives (0.25 - 0.5) * 720 + 360 = 180.
			x = x - 0.5f;
			x = x * 2 * centerX;
			x = x + centerX;
			
			y = y - 0.5f;
			y = y * 2 * centerY;
			y = y + centerY;
			
			MapArea mapArea = (MapArea) ParseMap.findMapArea(x, y, mapAreas);
			if (mapArea != null) {
				openFloorList(mapArea.ldtd, mapArea.name);
			} else {
				// Taps that hit no area are checked against fixed pixel boxes: up to (190, 80)
				// shows a toast, and (280, 670) to (440, 730) opens the floor image list.
				if (x <= 190 && y <= 80) {
					// Any exception thrown while building or showing the toast is swallowed.
					try {
						Toast.makeText(HospitalViewActivity.this,
								"\u6B63\u5FA8\u8BCA\u697C", Toast.LENGTH_SHORT).show();
					} catch (Exception e) {
					}
				} else if (x >= 280 && x <= 440 && y >= 670 && y <= 730) {
					Intent intent = new Intent(HospitalViewActivity.this,
							HospitalViewListActivity.class);
					startActivity(intent);
				}
			}

		}
	}

}
