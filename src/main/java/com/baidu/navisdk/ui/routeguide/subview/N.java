/*
 * Handles BNPoiSearcher replies for L's catalog searches and updates the panel. For type 3, event
 * 258 draws the results, shows a count toast and enables the toggle button. Event 259 retries a
 * failed local search online, or reports the failure.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcher;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcherObserver;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.jar.JarUtils;
import com.lanrelor.rubik.deqingsanyuan.R;

class N implements BNPoiSearcherObserver {
	final L panel;
	N(L panel){
		this.panel=panel;
	}

	@Override
	public void update(BNSubject subject, int type, int event, Object arg) {
		LogUtil.e("RouteGuide", "event:" + event);
		if (3 == type) {
			
			switch (event) {
			case 258:
			{
				// The title is resource text around the result count, for example prefix + 12 +
				// suffix. An empty list gets a separate message but still goes to
				// updateBackgroundLayer, which clears the layer.
				SearchArg spaceArg = (SearchArg)arg;
				String title = "";
				LogUtil.e("RouteGuide", "searchSpace. asynSpaceSearchByCatalog success, netmode = " + 
						spaceArg.mNetMode);
				if (spaceArg.mPoiList.size() > 0) {
					title = JarUtils.getResources().getString(R.string.shadow_width) +
							spaceArg.mPoiList.size() +
							JarUtils.getResources().getString(R.string.app_height);
				} else {
					title = JarUtils.getResources().getString(
							R.string.margins_50);
				}
				
				panel.updateBackgroundLayer(spaceArg.mPoiList);
				
				com.baidu.navisdk.ui.routeguide.a.c.a().F();
				TipTool.onCreateToastDialog(panel.activity, title);
					
				panel.setButtonImage(R.drawable.selectable_background);
				panel.hasSearchResult = true;
				panel.toggleButton.setClickable(true);
				panel.setButtonVisible(true);
				
				// Raising searchCount makes later startSearch calls center on the screen center.
				panel.searchCount++;
				break;
			}
			case 259:
			{
				SearchArg spaceArg = (SearchArg)arg;
				LogUtil.e("RouteGuide", "searchSpace. asynSpaceSearchByCatalog failed, netmode = " + 
						spaceArg.mNetMode);
				// A local failure falls back to online only when the network is available; the
				// retry reuses the panel's catalogId and searchCircle with 20 results and mode 1.
				// A failure with any other mNetMode is only reported, not retried.
				if (spaceArg.mNetMode == 0) {
					if (!NetworkUtils.isNetworkAvailable(panel.activity)) {	// 无网络提示
			        	TipTool.onCreateToastDialog(panel.activity,
			    				JarUtils.getResources().getString(
			    				R.string.margins_30));
			            com.baidu.navisdk.ui.routeguide.a.c.a().F();
						return;
					}
					LogUtil.e("RouteGuide", "searchSpace. asynSpaceSearchByCatalog try ONLINE");
					if(!BNPoiSearcher.getInstance().asynSpaceSearchByCatalog(panel.catalogId, 
							panel.searchCircle, 20, 1)) {
						com.baidu.navisdk.ui.routeguide.a.c.a().F();
					}
				} else {
					LogUtil.e("RouteGuide", "searchSpace. asynSpaceSearchByCatalog failed when ONLINE");
					TipTool.onCreateToastDialog(panel.activity,
							JarUtils.getResources().getString(
							R.string.margins_3));
					com.baidu.navisdk.ui.routeguide.a.c.a().F();
				}
				break;
			}
			default:
				break;
			}
		}
	}
	
}
