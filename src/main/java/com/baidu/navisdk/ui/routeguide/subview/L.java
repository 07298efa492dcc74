/*
 * Builds a route-guide panel whose four category buttons run a catalog POI search around a map
 * point, draw the results on a map layer, center the map on them, and let a chosen result be added
 * to the route as a via point. A click sets catalogId and selectedCategory and calls startSearch,
 * which picks local or online mode and queries BNPoiSearcher. The observer N receives the reply
 * and calls back into updateBackgroundLayer and the toggle-button methods. The constructor
 * registers N, and destroy unregisters it and detaches the view.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcher;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcherObserver;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.PoiSearchModel;
import com.baidu.navisdk.model.datastruct.SearchCircle;
import com.baidu.navisdk.model.datastruct.SearchPoi;
import com.baidu.navisdk.ui.routeguide.a.a;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;
import com.lanrelor.rubik.deqingsanyuan.R;

import java.util.ArrayList;
import java.util.Iterator;

public class L extends h implements View.OnClickListener {
	
	private ViewGroup container = null;
	private View rootView = null;
	private LinearLayout backLayout = null; // 返回按钮
	private LinearLayout bottomLayout = null;
	private RelativeLayout searchLayout = null;
	private RelativeLayout pullLayout = null;
	private RelativeLayout registerLayout = null;
	private RelativeLayout doctorLayout = null;
	/**
	 * Three views that applyTheme restyles together; each entry is null-checked before use.
	 */
	private View[] categoryViews = null;
	private LinearLayout loadingLayout = null;
	private RelativeLayout viaLayout = null;
	private TextView frontText = null;	
	private TextView selectedPoiName = null;	// 所选POI名称
	private ImageView checkIcon = null;
	Activity activity = null;
	private ImageView topIcon;
	private TextView topLabel;
	private ImageView pullIcon;
	private TextView pullLabel;
	private ImageView reportIcon;
	private TextView symptomLabel;
	private ImageView onlineIcon;
	private TextView articleLabel;
	private TextView backLabel;
	ImageButton toggleButton = null;
	/**
	 * Hex codes read from R.array.both; onClick and startSearch index entries 0 to 3, so the array
	 * needs at least four.
	 */
	private String[] catalogCodes = null;
	private String[] noneCodes = null;
	/**
	 * Catalog id of the current search, parsed from catalogCodes; N reads it to repeat a failed
	 * local search online.
	 */
	int catalogId;
	/**
	 * Index of the last clicked category button, -1 until one is clicked; updateBackgroundLayer
	 * passes it to BNPoiSearcher.updateBkgCache.
	 */
	private int selectedCategory = -1;
	/**
	 * Count of successful searches, raised only by N; while it is 0, startSearch first tries the
	 * point from com.baidu.navisdk.ui.routeguide.a.b.a().g() before the screen center.
	 */
	int searchCount = 0;
	/**
	 * True from enterRouteResult until exitRouteResult; selectPoi and onBackPressed branch on it.
	 */
	private boolean inRouteResult = false;
	private SearchPoi selectedPoi = null;
	/**
	 * Circle of the last search, kept so that N can retry the same area online.
	 */
	SearchCircle searchCircle = null;
	
	/**
	 * Receives search replies; the constructor registers this instance and destroy deletes it.
	 */
	private BNPoiSearcherObserver poiObserver = new N(this);
	/**
	 * Set true by N after a successful search; resumeSearchIfNeeded reruns the search only when it
	 * is set.
	 */
	boolean hasSearchResult;
	
	/**
	 * Inflates the panel, looks up its views and adds it to container at once. The toggle button
	 * starts invisible and not clickable; N makes it clickable and visible after a successful
	 * search.
	 */
	public L(Activity activity, ViewGroup container, b controller) {
		this.activity = activity;
		this.a_3 = controller;
		this.container = container;
		
		rootView = JarUtils.inflate(activity, R.layout.layout_fragment_symptom_question, null);
		
		backLayout = rootView
				.findViewById(R.string.loading_4);
		backLabel = rootView
				.findViewById(R.string.loading_5);
		bottomLayout = this.rootView
				.findViewById(R.string.loading_7);
		searchLayout = this.rootView
				.findViewById(R.string.loading_8);
		topIcon = rootView.findViewById(R.string.pull_to_refresh_pull_label);
		topLabel = rootView.findViewById(R.string.pull_to_refresh_release_label);
		pullLayout = this.rootView
				.findViewById(R.string.pull_to_refresh_from_bottom_pull_label);
		pullIcon = rootView.findViewById(R.string.pull_to_refresh_from_bottom_release_label);
		pullLabel = rootView.findViewById(R.string.pull_to_refresh_from_bottom_refreshing_label);
		registerLayout = rootView
				.findViewById(R.string.ico_home_register);
		reportIcon = rootView.findViewById(R.string.ico_home_report);
		symptomLabel = rootView.findViewById(R.string.ico_home_symptom);
		doctorLayout = rootView
				.findViewById(R.string.ico_home_doctor);
		onlineIcon = rootView.findViewById(R.string.ico_home_online);
		articleLabel = rootView.findViewById(R.string.ico_home_artical);
		categoryViews = new View[3];
		categoryViews[0] = rootView
				.findViewById(R.string.pull_to_refresh_refreshing_label);
		categoryViews[1] = rootView
				.findViewById(R.string.ico_home_expert);
		categoryViews[2] = rootView
				.findViewById(R.string.ico_home_hospital); 
		
		viaLayout = rootView
				.findViewById(R.string.ico_home_bike);
		frontText = rootView
				.findViewById(R.string.ico_front); 
		selectedPoiName = rootView
				.findViewById(R.string.ico_back); 
		checkIcon = rootView
				.findViewById(R.string.ico_check);
		loadingLayout = rootView
				.findViewById(R.string.loading_6);
		viaLayout.setVisibility(View.GONE);
		
		setLoadingState(false);
		
		toggleButton = this.rootView
				.findViewById(R.string.ico_clinic);
		toggleButton.setVisibility(View.INVISIBLE);
		toggleButton.setClickable(false);
		// setButtonImage dereferences toggleButton, so this call must stay after the lookup above.
		this.setButtonImage(R.drawable.res_list_top_selector);
		
		this.toggleButton
				.setOnClickListener(new M(
						this));
		catalogCodes = JarUtils.getResources().getStringArray(R.array.both);
		noneCodes = JarUtils.getResources().getStringArray(R.array.none);
		backLayout.setOnClickListener(this);
		this.searchLayout.setOnClickListener(this);
		this.pullLayout.setOnClickListener(this);
		this.registerLayout.setOnClickListener(this);
		this.doctorLayout.setOnClickListener(this);
		this.checkIcon.setOnClickListener(this);
		this.viaLayout.setOnClickListener(this);
		this.loadingLayout.setOnClickListener(this);
		
		// Registers the observer; destroy deletes this same instance.
		BNPoiSearcher.getInstance().setObserver(this.poiObserver);
		
		hasSearchResult = false;
		this.container.addView(rootView);
	}
	
	/**
	 * Shows the root view before the superclass step; skipped once destroy has nulled rootView.
	 */
	@Override
	protected void d() {
   		if(rootView != null)
   			rootView.setVisibility(View.VISIBLE);
		super.d();
	}
	
	/**
	 * Hides the root view before the superclass step; skipped once destroy has nulled rootView.
	 */
	@Override
	protected void e() {
   		if(rootView != null)
   			rootView.setVisibility(View.GONE);
		super.e();
	}
	
	/**
	 * Detaches and drops the view only while both container and view exist, so a second call only
	 * deletes the observer again.
	 */
	public void destroy() {
		if (this.container != null && this.rootView != null) {
			this.container.removeView(this.rootView);
			rootView = null;
		}
		BNPoiSearcher.getInstance().deleteObserver(this.poiObserver);
	}
	
	/**
	 * Each category button sets catalogId before startSearch, which reads it. selectedCategory is
	 * read later, when N passes results to updateBackgroundLayer. Integer.decode on "0x" plus a
	 * code parses the code as hex; for example, "1a" gives 26.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		if (R.string.loading_4 == id) {
			this.onBackPressed();
		} else if (R.string.loading_8 == id) {
			this.catalogId = Integer.decode("0x" + catalogCodes[0]);
			this.startSearch();
			this.selectedCategory = 0;
		} else if (R.string.pull_to_refresh_from_bottom_pull_label == id) {
			this.catalogId = Integer.decode("0x" + catalogCodes[1]);
			this.startSearch();
			this.selectedCategory = 1;
		} else if (R.string.ico_home_register == id) {
			this.catalogId = Integer.decode("0x" + catalogCodes[2]);
			this.startSearch();
			this.selectedCategory = 2;
		} else if (R.string.ico_home_doctor == id) {
			this.catalogId = Integer.decode("0x" + catalogCodes[3]);
			this.startSearch();
			this.selectedCategory = 3;
		} else if (R.string.ico_check == id) {
			this.viaLayout.setVisibility(View.GONE);
		} else if (R.string.ico_home_bike == id){
			this.addViaPointToRoute();
		} else if (R.string.loading_6 == id) {
			this.exitRouteResult();
		}
	}
	
	/**
	 * Hides the via bar and cancels any pending query before building the new search circle and
	 * mode.
	 */
	private void startSearch() {
		if (this.viaLayout != null) {
			this.viaLayout.setVisibility(View.GONE);
		}
		com.baidu.navisdk.ui.routeguide.a.c.a().b(
				JarUtils.getResources().getString(
						R.string.margins_40));
		BNPoiSearcher.getInstance().cancelQuery();
		// On the first search, use the point from g() if it is valid. Otherwise, and on every
		// later search, use the map point under the screen center, with the status bar removed
		// from the height. For example, a 1080x1920 screen with a 72 px bar gives (540, 924).
		GeoPoint center =  new GeoPoint();
		int statusBarH = ScreenUtil.getStatusBarHeight(this.activity);
		if (this.searchCount == 0) {
			center = com.baidu.navisdk.ui.routeguide.a.b.a().g();
			if (!center.isValid()) {
				center = a.b().a(ScreenUtil.getWidth(this.activity) / 2, 
						(ScreenUtil.getHeight(this.activity) - statusBarH) / 2);
			}
		} else {
			center = a.b().a(ScreenUtil.getWidth(this.activity) / 2, 
					(ScreenUtil.getHeight(this.activity) - statusBarH) / 2);
		}
		
		// 设置搜索半径
		int searchRange = 5000;
		// The radius is 5000 by default; the category at catalogCodes[3], the doctorLayout button,
		// uses 60000.
		if (catalogId == Integer.decode("0x" + catalogCodes[3])) {
			searchRange = 60000;
		}
		this.searchCircle = new SearchCircle(center, searchRange);
		
		// 优先采用本地检索
		int netMode = 1;		
		// Mode 0 (local) is used when isCreateSuccess(0) reports the local searcher ready,
		// otherwise mode 1 (online); N retries online if a mode 0 search fails.
		boolean offlineResult = BNPoiSearcher.getInstance().isCreateSuccess(0);
		LogUtil.e("RouteGuide", "searchSpace. isSupportLocalSearch = " + offlineResult);
		if (offlineResult) {
			netMode = 0;
			LogUtil.e("RouteGuide", "searchSpace. asynGetPoiByPoint, netMode = NL_Net_Mode_OffLine");
		} else {
			LogUtil.e("RouteGuide", "searchSpace. asynGetPoiByPoint, netMode = NL_Net_Mode_OnLine");
		}
		
		//设置搜索结果条数
		int searchLimit = 20;
		// Local searches ask for up to 100 results and online ones for 20; N's online retry also
		// uses 20.
		if (netMode == 0) {
			searchLimit = 100;
		}
		
		// 无网络处理
        if (!NetworkUtils.isNetworkAvailable(this.activity) &&  netMode == 1) {
        	// Only an online search needs the network; without it, a toast is shown and the method
        	// returns before any query.
        	TipTool.onCreateToastDialog(this.activity,
    				JarUtils.getResources().getString(
    				R.string.margins_30));
            com.baidu.navisdk.ui.routeguide.a.c.a().F();
            return;
        }
		
		//开始检索
		LogUtil.e("RouteGuide", "searchSpace by catalog:" + catalogId + " center:" + searchCircle + 
				" in netMode:" + netMode);
		// When the request is not accepted, the same c.a().F() call that N makes after a reply is
		// made here instead.
		if(!BNPoiSearcher.getInstance().asynSpaceSearchByCatalog(catalogId, 
				searchCircle, searchLimit, netMode)) {
			com.baidu.navisdk.ui.routeguide.a.c.a().F();
		}
	}
	
	/**
	 * Reruns the search only after one has succeeded, reusing the current catalogId and the
	 * later-search center rule.
	 */
	public void resumeSearchIfNeeded() {
		if (this.hasSearchResult) {
			this.startSearch();
		}
	}
	
	/**
	 * poiList is a raw list expected to hold SearchPoi items, since the iterator casts each one.
	 * An empty list pushes an empty cache, clears it and skips centering. A non-empty list shows
	 * layer 4, fills the cache with each item's mViewPoint under selectedCategory, redraws layer 4
	 * and centers the map.
	 */
	@SuppressWarnings("unchecked")
	void updateBackgroundLayer(ArrayList poiList) {
		LogUtil.e("RouteGuide", "updateBkgLayer()");
			ArrayList<GeoPoint> iconList = new ArrayList<GeoPoint>();
			iconList.clear();
			if (poiList.size() == 0) {
				BNPoiSearcher.getInstance().updateBkgCache(iconList, this.selectedCategory);
				BNPoiSearcher.getInstance().clearBkgCache();
				a.b().d(4);
			} else {
				Iterator<SearchPoi> iter = poiList.iterator();
				while (iter.hasNext()) {
					SearchPoi p = iter.next();
					iconList.add(p.mViewPoint);
				}
				BNMapController.getInstance().showLayer(4, true);
				BNPoiSearcher.getInstance().updateBkgCache(iconList, this.selectedCategory);
				BNMapController.getInstance().updateLayer(4);
				this.centerMapOnSearch(poiList);
			}
	}
	
	/**
	 * Moves the map to the search circle's center at level 15, with rotation, overlooking and
	 * offsets reset, and passes 500 along with the status.
	 */
	private void centerMapOnSearch(ArrayList poiList) {
		MapStatus mapStatus = a.b().k();
		if (mapStatus != null) {
			// 地图中心移到检索中心点
				Bundle mercator = JNITools.LL2MC(
						this.searchCircle.mCenter.getLongitudeE6()/100000.0, 
						this.searchCircle.mCenter.getLatitudeE6()/100000.0);
				// JNITools.LL2MC returns a Bundle whose MCx and MCy ints become the map center.
				mapStatus._CenterPtX =mercator.getInt("MCx");
				mapStatus._CenterPtY =mercator.getInt("MCy");
				mapStatus._Level = 15.0f;
				mapStatus._Rotation = 1;
				mapStatus._Overlooking = 0;
				mapStatus._Xoffset = 0;
				mapStatus._Yoffset = 0;
		}
		a.b().a(mapStatus, 500);
	}
	
	public void setButtonImage(int drawableId) {
		this.toggleButton.setImageDrawable(JarUtils.getResources().getDrawable(drawableId));
	}
	
	/**
	 * Hides with GONE rather than the constructor's INVISIBLE, so the button gives up its space in
	 * the layout.
	 */
	public void setButtonVisible(boolean visible) {
		if(this.toggleButton != null) {
			if(visible) {
				this.toggleButton.setVisibility(View.VISIBLE);
			} else {
				this.toggleButton.setVisibility(View.GONE);		
			}
		}
	}
	
	/**
	 * Reads the result list from PoiSearchModel. selectedPoi is replaced with a new SearchPoi
	 * first, so with a null list or an index past the end it stays that empty object. For a valid
	 * index, the map centers on the POI, keeping its current zoom level, and the via bar shows the
	 * POI's name.
	 */
	public void selectPoi(int poiIndex) {
		LogUtil.e("RouteGuide", "poiIndex = " + poiIndex);
		PoiSearchModel searchModel = (PoiSearchModel)
			NaviDataEngine.getInstance().getModel("PoiSearchModel");
		this.selectedPoi = new SearchPoi();
		if (searchModel.getPoiList() == null) {
			return;
		}
		if (poiIndex <= (searchModel.getPoiList().size() - 1)) {
			this.selectedPoi = (SearchPoi) searchModel.getPoiList().get(poiIndex);
			MapStatus mapStatus = a.b().k();
			if (mapStatus != null) {
				Bundle mercator = JNITools.LL2MC(
						this.selectedPoi.mViewPoint.getLongitudeE6()/100000.0, 
						this.selectedPoi.mViewPoint.getLatitudeE6()/100000.0);
				mapStatus._CenterPtX =mercator.getInt("MCx");
				mapStatus._CenterPtY =mercator.getInt("MCy");
				mapStatus._Rotation = 1;
				mapStatus._Overlooking = 0;
				mapStatus._Xoffset = 0;
				mapStatus._Yoffset = 0;
			}
			a.b().a(mapStatus, 300);
			
			this.viaLayout.setVisibility(View.VISIBLE);
			// Shows the loading layout instead of the back button while in route-result mode.
			this.setLoadingState(this.inRouteResult);
			this.checkIcon.setVisibility(View.VISIBLE);
			this.selectedPoiName.setText(this.selectedPoi.mName);
		}
	}
	
	/* 将所选POI作为途经点加入路线
	 */
	private void addViaPointToRoute() {
		// A false return is only logged; selectedPoi stays set, so the user can tap again.
		if (!com.baidu.navisdk.ui.routeguide.a.b.a().a(this.selectedPoi)) {
			LogUtil.e("RouteGuide", "addViaPtToCalcRoute Failed");
		}
	}
	
	/**
	 * Sets route-result mode, swaps the back button for the loading layout, zooms to the whole
	 * route and sets layers 3, 4 and 14 through a.b().
	 */
	public void enterRouteResult() {
		this.inRouteResult = true;
		setLoadingState(inRouteResult);
		
		if (inRouteResult) {
			zoomToRouteBounds();
		
			a.b().b(3);
			a.b().a(3, true);
			a.b().a(4, true);	// Search layer
			a.b().a(14, false);
		}
	}
	
	private void zoomToRouteBounds() {
		BNRoutePlaner.getInstance().zoomToRouteBound();
	}
	
	/**
	 * Sends RouteGuideFSM the same back message that onBackPressed sends outside route-result
	 * mode, then clears the flag so the next back press takes the other branch.
	 */
	private void exitRouteResult() {
		RouteGuideFSM.getInstance().run("[返回]按钮点击");		
		com.baidu.navisdk.ui.routeguide.a.c.a().l();
		com.baidu.navisdk.ui.routeguide.a.c.a().m();
		this.inRouteResult = false;
	}
	
	/**
	 * Either branch delivers the back message to RouteGuideFSM exactly once, since exitRouteResult
	 * sends it itself.
	 */
	public void onBackPressed() {
		if (this.inRouteResult) {
			exitRouteResult();
		} else {
			RouteGuideFSM.getInstance().run("[返回]按钮点击");
		}
	}
	
	/**
	 * Returns early if any listed view is null; searchLayout, the other category layouts and the
	 * icon views are not part of that check. Day mode takes the first drawable or color of each
	 * pair and night mode the second; the colors are opaque ARGB ints.
	 */
	public void applyTheme(boolean isDayMode) {
		if (backLayout == null || toggleButton == null || toggleButton == null ||
				bottomLayout == null || viaLayout == null || topLabel == null ||
				pullLabel == null || articleLabel == null || symptomLabel == null ||
				frontText == null || selectedPoiName == null || backLabel == null) {
			return;
		}
		
		backLayout.setBackgroundDrawable(isDayMode? 
				JarUtils.getResources().getDrawable(R.drawable.bg_bottom_unselect) :
					JarUtils.getResources().getDrawable(R.drawable.bg_bottom_select));
		toggleButton.setBackgroundDrawable(isDayMode? 
				JarUtils.getResources().getDrawable(R.drawable.bg_bottom_unselect) :
					JarUtils.getResources().getDrawable(R.drawable.bg_bottom_select));
		if (toggleButton.isClickable()) {
			toggleButton.setImageDrawable(isDayMode? 
					JarUtils.getResources().getDrawable(R.drawable.selectable_background) :
						JarUtils.getResources().getDrawable(R.drawable.res_list_top_selector));
		} else {
			toggleButton.setImageDrawable(isDayMode? 
					JarUtils.getResources().getDrawable(R.drawable.selectable_background) :
						JarUtils.getResources().getDrawable(R.drawable.res_list_top_selector));
		}
		bottomLayout.setBackgroundDrawable(isDayMode? 
				JarUtils.getResources().getDrawable(R.drawable.bg_bottom_unselect) :
					JarUtils.getResources().getDrawable(R.drawable.bg_bottom_select));
		viaLayout.setBackgroundDrawable(isDayMode? 
				JarUtils.getResources().getDrawable(R.drawable.bg_bottom_unselect) :
					JarUtils.getResources().getDrawable(R.drawable.bg_bottom_select));
		searchLayout.setBackgroundDrawable(isDayMode? 
				JarUtils.getResources().getDrawable(R.drawable.bg_search) :
					JarUtils.getResources().getDrawable(R.drawable.bg_search_quit));
		pullLayout.setBackgroundDrawable(isDayMode? 
				JarUtils.getResources().getDrawable(R.drawable.bg_search) :
					JarUtils.getResources().getDrawable(R.drawable.bg_search_quit));
		doctorLayout.setBackgroundDrawable(isDayMode? 
				JarUtils.getResources().getDrawable(R.drawable.bg_search) :
					JarUtils.getResources().getDrawable(R.drawable.bg_search_quit));
		registerLayout.setBackgroundDrawable(isDayMode? 
				JarUtils.getResources().getDrawable(R.drawable.bg_search) :
					JarUtils.getResources().getDrawable(R.drawable.bg_search_quit));
		topLabel.setTextColor(isDayMode? 0xff3f484b : 0xff88969e);
		pullLabel.setTextColor(isDayMode? 0xff3f484b : 0xff88969e);
		articleLabel.setTextColor(isDayMode? 0xff3f484b : 0xff88969e);
		symptomLabel.setTextColor(isDayMode? 0xff3f484b : 0xff88969e);
		frontText.setTextColor(isDayMode? 0xff3f484b : 0xff7d8487);
		selectedPoiName.setTextColor(isDayMode? 0xff333333 : 0xffb2ddc1);
		pullIcon.setImageDrawable(isDayMode? 
				JarUtils.getResources().getDrawable(R.drawable.user_login_bg_select) :
					JarUtils.getResources().getDrawable(R.drawable.toggle_selector));
		topIcon.setImageDrawable(isDayMode? 
				JarUtils.getResources().getDrawable(R.drawable.res_list_center_selector) :
					JarUtils.getResources().getDrawable(R.drawable.res_list_bottom_selector));
		reportIcon.setImageDrawable(isDayMode? 
				JarUtils.getResources().getDrawable(R.drawable.res_list_one_selector) :
					JarUtils.getResources().getDrawable(R.drawable.res_list_item_selector));
		onlineIcon.setImageDrawable(isDayMode? 
				JarUtils.getResources().getDrawable(R.drawable.tile) :
					JarUtils.getResources().getDrawable(R.drawable.texture));
		backLabel.setTextColor(isDayMode? 0xff3f484b: 0xff88969e);
			// Each category view is checked on its own, so a missing one skips only its own
			// background.
			for (int i=0; i<categoryViews.length; i++) {
				if (categoryViews[i] != null) {	// 背景变化
					categoryViews[i].setBackgroundDrawable(isDayMode? 
							JarUtils.getResources().getDrawable(
								R.drawable.res_color_type_button_left) :
							JarUtils.getResources().getDrawable(
								R.drawable.res_color_type_button_left_corners));
				}
			}
		
	}
	
	/**
	 * The loading and back views swap visibility so that exactly one of them shows; INVISIBLE
	 * keeps the other's space in the layout.
	 */
	private void setLoadingState(boolean isLoading) {
		if (this.loadingLayout == null || backLayout == null) {
			return;
		}
		
		if (isLoading) {
			this.loadingLayout.setVisibility(View.VISIBLE);
			this.backLayout.setVisibility(View.INVISIBLE);
		} else {
			this.loadingLayout.setVisibility(View.INVISIBLE);
			this.backLayout.setVisibility(View.VISIBLE);
		}
	}
}
