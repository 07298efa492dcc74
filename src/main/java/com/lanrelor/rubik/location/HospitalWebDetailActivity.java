/*
 * Shows the hospital guide page in a JavaScript-enabled WebView loaded from AppConfig.guideUrl,
 * with three buttons for nearby places, map navigation and floor plans. onCreate wires the buttons
 * and fills a HospitalLocationModel from the user and hospital coordinates in BaiduMapInit. On API
 * 23 and up it also asks for fine location, and the permission result then calls
 * BaiduMapInit.init. The navigation button refreshes the start point and lets
 * BaiduMapInit.findItem choose between an out-of-range toast, a too-close toast and opening the
 * map app. The base class gets its loading and content views from the two id getters.
 */
package com.lanrelor.rubik.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.Toast;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.location.model.HospitalLocationModel;
import com.lanrelor.rubik.location.utils.BaiduMapInit;
import com.yaming.widget.SquareImageView;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

/**
 * 就医指南
 */
public class HospitalWebDetailActivity extends BaseLoadViewActivity {

	SquareImageView descriptionImage;

	/**
	 * This static flag is read by HospitalViewActivity to decide whether to show its search icon.
	 */
	public static boolean searchEnabled = false;

	/**
	 * Empty and final, because the page content arrives through the WebView rather than through
	 * the base class's data callback.
	 */
	@Override
	public final void onDataLoaded(Object obj) {
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hospital_description_1);
		ButterKnife.inject(this);
		new HeaderView(this).setTitle(R.string.hospital_detail_title).showBack();
		descriptionImage = findViewById(R.id.hospital_detail_description);
		peripheryNavButton = findViewById(R.id.hospital_detail_navigation_perihery);
		navigationButton = findViewById(R.id.hospital_detail_navigation);
		floorNavButton = findViewById(R.id.hospital_detail_floor_navigation);
		peripheryNavButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HospitalWebDetailActivity.this,
						PoiNearbyActivity.class);
				startActivity(intent);
			}
		});
		navigationButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 地图导航
				if (locationModel!=null) {
					// The start point is refreshed on every press, so a location fix that arrives
					// after onCreate is still used.
					locationModel.startLat = BaiduMapInit.userLat;
					locationModel.startLng = BaiduMapInit.userLng;
					double startLat = locationModel.startLat;
					double startLng = locationModel.startLng;
					double endLat = locationModel.endLat;
					double endLng = locationModel.endLng;
					
					
					BaiduMapInit.Item item = BaiduMapInit.findItem(startLat, startLng, endLat, endLng);
					
					// A null item from findItem means the start or end lies outside the supported
					// range, so a toast is shown and navigation is not started.
					if (item==null){
						String msg = "起点或终点超出服务范围";
						Toast.makeText(HospitalWebDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
					}else {
						// Exact double equality is used here; only a match on both lng and lat shows
						// the "too close" toast, and anything else opens navigation.
						if (item.lng==startLng&&item.lat==startLat) {
							Toast.makeText(HospitalWebDetailActivity.this, "起点到达终点距离太近，无需导航", Toast.LENGTH_SHORT).show();
						}else {
							BaiduMapInit.openApp(startLat, startLng, endLat, endLng);
						}
					}
				}
			}
		});
		floorNavButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HospitalWebDetailActivity.this,
						HospitalViewListActivity.class);
				startActivity(intent);
			}
		});
		WebView webView = findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// showContent is called before loadUrl, and onPageFinished does no more than the default,
		// so nothing here waits for the page to finish.
		showContent();
		webView.loadUrl(AppConfig.guideUrl);
		// Setting any WebViewClient keeps link clicks inside this WebView instead of handing them
		// to a browser.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				super.onShowCustomView(view, callback);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// Page titles shorter than 21 characters replace the activity title, and longer
				// ones leave it unchanged.
				if (title.length() < 21) {
					setTitle(title);
				}
			}
		});
		
		// The model is filled within onCreate; each navigation press takes the user's latest position.
		locationModel = new HospitalLocationModel();
		locationModel.startLat = BaiduMapInit.userLat;
		locationModel.startLng = BaiduMapInit.userLng;
		locationModel.endLat = BaiduMapInit.hospitalLat;
		locationModel.endLng = BaiduMapInit.hospitalLng;
		
		pageLoaded = true;
		// The user's position needs the location permission, asked for at run time since Android 6.
		if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			// The request code is 0, and the result callback below ignores it.
			requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 0);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// BaiduMapInit.init runs whatever the grant result is. When the permission was already
		// granted or the API is below 23, no request is made, so this callback is not reached from
		// onCreate.
		BaiduMapInit.init(getApplicationContext());
	}

	boolean pageLoaded;
	HospitalLocationModel locationModel;
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.a(this, outState);
	}

	/**
	 * The base class uses this id for the loading view and getContentViewId for the WebView it
	 * shows as content.
	 */
	@Override
	protected final int getLoadingViewId() {
		return R.id.hospital_detail_loading;
	}

	@Override
	protected final int getContentViewId() {
		return R.id.webview;
	}

	ImageButton peripheryNavButton;
	ImageButton navigationButton;
	ImageButton floorNavButton;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the drawable on descriptionImage so that the view no longer holds a reference to
		// the image.
		descriptionImage.setImageDrawable(null);
	}
	
}
