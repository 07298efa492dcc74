/*
 * Drives the hospital guide screens under Robolectric. guideAt feeds a simulated GPS fix through
 * the shadow LocationManager and then starts HospitalWebDetailActivity. tap turns a point on a
 * floor-map image into a real touch on the view. The first test moves the guide from a fix outside
 * the service range, to one that yields a Baidu Maps driving intent, to one at the destination
 * itself, and then opens the floor list, each floor image and the nearby panel. The second taps
 * regions of the hospital map and runs the floor search.
 */
package com.lanrelor.rubik.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.*;
import android.os.*;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.*;

import com.lanrelor.resource.AppConfig;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.*;

import zj.health.patient.ServerTest;

public class LocationTest extends ServerTest {

    /**
     * The looper is idled before the fix so the location interval has passed. The fix is stamped
     * with the current elapsed realtime and the looper idled again so listeners run before the
     * activity is built. Each call starts a new activity, but the fix also reaches guides already
     * running, which the first test relies on.
     */
    private static HospitalWebDetailActivity guideAt(double latitude, double longitude) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // past the 10 s between fixes
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.setupActivity(HospitalWebDetailActivity.class);
    }

    private static void navigate(HospitalWebDetailActivity guide) {
        guide.findViewById(R.id.hospital_detail_navigation).performClick();
    }

    /**
     * mapPoints maps image coordinates through the image matrix into view coordinates, then the
     * padding is added. For example, with an identity matrix and 10 px left padding, (200, 300)
     * becomes (210, 300). The wait for a non-zero width makes sure layout has set the matrix
     * first.
     */
    private static void tap(ImageView image, float x, float y) {
        waitFor(() -> image.getWidth() > 0);
        float[] point = {x, y};
        image.getImageMatrix().mapPoints(point);
        point[0] += image.getPaddingLeft();
        point[1] += image.getPaddingTop();
        // The down and up are 50 ms apart at the same point, so the view sees a press without
        // movement.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // a single tap, not a double
    }

    @Test
    public void guideLoadsItsPageRoutesOnlyWithinTheRangeAndOpensTheFloorsAndTheNearbyPanel() {
        HospitalWebDetailActivity outside = guideAt(31.2, 121.5);
        assertEquals(AppConfig.guideUrl, shadowOf((WebView) outside.findViewById(R.id.webview)).getLastLoadedUrl());
        navigate(outside);
        toast("起点或终点超出服务范围");
        outside.onRequestPermissionsResult(0, new String[0], new int[0]);
        // The returned activity is discarded: navigation is tried again on the first guide, which
        // must now see the in-range fix.
        guideAt(30.4811, 119.9032);
        navigate(outside);
        // The origin is the simulated fix and the destination is the fixed point 30.5447,119.9594.
        // Using that same point as the fix in the next step makes the distance too short to
        // navigate.
        assertEquals("baidumap://map/direction?origin=30.4811,119.9032&destination=30.5447,119.9594&mode=driving",
                shadowOf(outside).getNextStartedActivity().getDataString());
        navigate(guideAt(30.5447, 119.9594));
        toast("起点到达终点距离太近，无需导航");

        outside.findViewById(R.id.hospital_detail_floor_navigation).performClick();
        HospitalViewListActivity floors = open(outside, HospitalViewListActivity.class);
        ListView list = floors.findViewById(R.id.list_view);
        assertEquals(3, list.getAdapter().getCount());
        // The floor images in list order: item i must show the drawable at index i.
        int[] images = {R.drawable.d1, R.drawable.d2, R.drawable.d3};
        for (int i = 0; i < images.length; i++) {
            shadowOf(list).performItemClick(i);
            ImageView image = open(floors, HospitalViewShowImgActivity.class).findViewById(R.id.iv_hospital_floor);
            assertEquals(images[i], image(image));
        }
        outside.findViewById(R.id.hospital_detail_navigation_perihery).performClick();
        started(outside, PoiNearbyActivity.class);
    }

    @Test
    public void floorMapTapsOpenTheRoomsFloorTheBuildingToastAndTheFloorListAndItsSearchListsMatches() {
        // The static flag is read while the map activity is set up. The finally block puts it back
        // even if setup throws, so later tests see search disabled.
        HospitalWebDetailActivity.searchEnabled = true;
        HospitalViewActivity map;
        try {
            map = Robolectric.setupActivity(HospitalViewActivity.class);
        } finally {
            HospitalWebDetailActivity.searchEnabled = false;
        }
        ImageView image = map.findViewById(R.id.hospital_view_image);
        // These image coordinates fall on a room region, which opens FloorListActivity for that
        // department.
        tap(image, 200, 300);
        FloorListActivity room = open(map, FloorListActivity.class);
        assertEquals("内科门诊", text(room, R.id.header_title));
        showsKeys(room, "心血管内科", "消化内科", "检验科");
        // Other coordinates hit the building region, which only toasts, and the floor region,
        // which starts the floor list.
        tap(image, 100, 40);
        toast("\u6B63\u5FA8\u8BCA\u697C");
        tap(image, 360, 700);
        started(map, HospitalViewListActivity.class);
        map.findViewById(R.id.header_right_small).performClick();
        FloorListActivity search = open(map, FloorListActivity.class);
        ((EditText) search.findViewById(R.id.floor_search_input)).setText("内科");
        search.findViewById(R.id.floor_search_submit).performClick();
        showsKeys(search, "心血管内科", "消化内科", "呼吸内科");
    }
}
