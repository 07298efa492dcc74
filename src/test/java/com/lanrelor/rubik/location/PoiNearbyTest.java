/*
 * Exercises PoiNearbyActivity against Baidu navigation SDK classes. Their fields shownLayers,
 * layerPoints, lastEvent and via let the test read what the activity drew and sent. Each test
 * instance builds and sets up one activity in its field initialisers. The first test runs every
 * category search, re-centres the map far away to get an empty result, and goes offline. The
 * second covers the themes, picking a result as a via point, the route result view, back handling,
 * and that a search after destroy shows no toast.
 */
package com.lanrelor.rubik.location;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.poisearch.BNPoiSearcher;
import com.baidu.navisdk.model.datastruct.SearchCircle;
import com.baidu.navisdk.ui.routeguide.a.a;
import com.baidu.navisdk.ui.routeguide.a.b;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import zj.health.patient.ServerTest;

public class PoiNearbyTest extends ServerTest {
    /**
     * The event text the route guide FSM must record for both the back view click and the back
     * key.
     */
    private static final String BACK = "[返回]按钮点击";
    /**
     * JUnit makes a new instance per test method, so each test gets a fresh activity. This
     * initialiser must come before the activity field, which reads it.
     */
    private final ActivityController<PoiNearbyActivity> controller =
            Robolectric.buildActivity(PoiNearbyActivity.class).setup();
    private final PoiNearbyActivity activity = controller.get();

    /**
     * The toast count is taken before the click, so an older toast with the same text cannot
     * satisfy the wait. The wait ends only once a new toast exists, and then the latest text is
     * compared.
     */
    private void click(int id, String toast) {
        int shown = ShadowToast.shownToastCount();
        activity.findViewById(id).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * A null active network info is what the offline toast case depends on.
     */
    private void offline() {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    @Test
    public void eachCategoryFindsPlacesAroundTheHospitalAndDrawsThem() {
        // Clearing the layers first means the contains(4) checks reflect only this test's
        // searches.
        BNMapController.getInstance().shownLayers.clear();
        // The toggle stays invisible until a search has found results; after the loop it is
        // visible and clickable.
        View toggle = activity.findViewById(R.string.ico_clinic);
        assertEquals(View.INVISIBLE, toggle.getVisibility());
        int[] buttons = {R.string.loading_8, R.string.pull_to_refresh_from_bottom_pull_label,
                R.string.ico_home_register, R.string.ico_home_doctor};
        int[] counts = {3, 2, 2, 2}; // parking is online only; the stations lie 15 and 37 km away
        for (int i = 0; i < 4; i++) {
            click(buttons[i], "找到" + counts[i] + "个结果");
            // Layer 4 holds the result points, and its size must equal the count named in the
            // toast.
            assertTrue(BNMapController.getInstance().shownLayers.contains(4));
            assertEquals(counts[i], BNMapController.getInstance().layerPoints.get(4).size());
        }
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertTrue(toggle.isClickable());

        // The map status is re-centred on the coordinates that JNITools.LL2MC gives for 121.47,
        // 31.23 and written back. The next search then runs around that point and finds nothing.
        MapStatus status = a.b().k();
        Bundle shanghai = JNITools.LL2MC(121.47, 31.23);
        status._CenterPtX = shanghai.getInt("MCx");
        status._CenterPtY = shanghai.getInt("MCy");
        a.b().a(status, 0);
        click(R.string.loading_8, "附近没有找到结果");
        // After an empty search, layer 4 has no entry at all, so the earlier points are removed
        // rather than left on the map.
        assertNull(BNMapController.getInstance().layerPoints.get(4));
        offline();
        click(R.string.ico_home_register, "网络未连接，请检查网络");
        controller.destroy();
    }

    @Test
    public void themesChangeTheColoursAChosenPlaceBecomesAViaPointAndDestroyStopsTheResults() {
        TextView label = activity.findViewById(R.string.pull_to_refresh_release_label);
        // The label colour follows the theme flag: false gives the lighter grey, true the darker.
        activity.panel.applyTheme(false);
        assertEquals(0xff88969e, label.getCurrentTextColor());
        activity.panel.applyTheme(true);
        assertEquals(0xff3f484b, label.getCurrentTextColor());

        click(R.string.loading_8, "找到3个结果");
        activity.findViewById(R.string.ico_clinic).performClick();
        // Picking the second result shows its name and the via button; clicking the button appends
        // it as the last via point.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        View via = activity.findViewById(R.string.ico_home_bike);
        assertEquals(View.VISIBLE, via.getVisibility());
        assertEquals("医院路快餐店", text(activity, R.string.ico_back));
        via.performClick();
        assertEquals("医院路快餐店", b.a().via.get(b.a().via.size() - 1).mName);

        // Entering the route result shows the loading view and layer 3. Clicking that view sends
        // the back event and hides layer 3.
        activity.panel.enterRouteResult();
        View loading = activity.findViewById(R.string.loading_6);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue(BNMapController.getInstance().shownLayers.contains(3));
        // lastEvent is cleared before each action so the assertion sees only the event that action
        // caused.
        RouteGuideFSM.getInstance().lastEvent = null;
        loading.performClick();
        assertEquals(BACK, RouteGuideFSM.getInstance().lastEvent);
        assertFalse(BNMapController.getInstance().shownLayers.contains(3));

        RouteGuideFSM.getInstance().lastEvent = null;
        activity.onBackPressed();
        assertEquals(BACK, RouteGuideFSM.getInstance().lastEvent);
        assertTrue(activity.isFinishing());

        // After destroy the device goes offline and a search is started directly on the searcher.
        // The toast count taken beforehand must not change, so the destroyed activity no longer
        // reports search results.
        controller.destroy();
        offline();
        int shown = ShadowToast.shownToastCount();
        assertTrue(BNPoiSearcher.getInstance().asynSpaceSearchByCatalog(0x1a,
                new SearchCircle(b.a().g(), 5000), 20, 0));
        waitFor(() -> true);
        assertEquals(shown, ShadowToast.shownToastCount());
    }
}
