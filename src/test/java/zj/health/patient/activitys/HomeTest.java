/*
 * Tests the home screen and the screens opened from it against the shared server: the update check
 * and header pager, tile and login-button navigation, closing by back key or exit intent, the
 * department list, the website page and the symptom check. Each test clicks views or sends keys,
 * then waits with the ServerTest helpers for the server's answer, a toast or a started intent.
 */
package zj.health.patient.activitys;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.*;

import com.lanrelor.resource.*;
import com.lanrelor.rubik.WebsiteActivity;
import com.lanrelor.rubik.deqingsanyuan.R;
import com.lanrelor.rubik.doctor.DepartmentListActivity;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineListActivity;
import com.lanrelor.rubik.location.HospitalWebDetailActivity;
import com.lanrelor.rubik.more.MoreMainActivity;
import com.lanrelor.rubik.registration.RegisterNoteActivity;
import com.lanrelor.rubik.report.ReportSearchActivity;
import com.lanrelor.rubik.symptom.SymptomCheckActivity;
import com.lanrelor.rubik.user.*;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import zj.health.patient.ServerTest;

public class HomeTest extends ServerTest {

    /**
     * functionDisabled is static and one test sets it to true, so without this reset later tests
     * would run with functions disabled.
     */
    @After
    public void enableFunctions() {
        AppConfig.functionDisabled = false;
    }

    @Test
    public void headerPagesMoveOnWithDotsAndNoteAndUpdateIsChecked() throws Exception {
        // Makes the server report version 9.0, which must surface as an update dialog whose title
        // carries it. The finally block puts 1.0 back even if the wait times out, because the
        // server's data is shared by all tests.
        server.data.getJSONObject("version").put("version_name", "9.0");
        HomeActivity activity;
        try {
            activity = Robolectric.setupActivity(HomeActivity.class);
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && "发现新版本 9.0".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        } finally {
            server.data.getJSONObject("version").put("version_name", "1.0");
        }
        String[] notes = {"预约挂号，少排队", "报告查询，随时看", "医院导航，不迷路"};
        assertEquals(notes[0], activity.noteText.getText().toString());
        assertEquals(3, activity.dotRow.getChildCount());
        // Each 4 s of idled main-looper time must advance the pager exactly one page, and after
        // page 2 it wraps to 0. The note text follows the page, and of the three dots only the
        // current page's uses bg_dot_focused.
        for (int page : new int[] {1, 2, 0}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals(page, activity.pager.getCurrentItem());
            assertEquals(notes[page], activity.noteText.getText().toString());
            for (int i = 0; i < 3; i++) {
                assertEquals(i == page ? R.drawable.bg_dot_focused : R.drawable.bg_dot_normal,
                        image((ImageView) activity.dotRow.getChildAt(i)));
            }
        }
    }

    @Test
    public void eachTileAndTheLoginButtonOpenTheirScreens() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        // Parallel to screens: clicking tiles[i] must start screens[i]. started() consumes each
        // intent, so after the loop intent holds the last one, from home_item_7, whose url and
        // title extras are then checked.
        int[] tiles = {R.id.home_item_8, R.id.home_item_2, R.id.home_item_3, R.id.home_item_5,
                R.id.home_item_1, R.id.home_item_6, R.id.home_item_10, R.id.home_more, R.id.home_item_7};
        Class<?>[] screens = {VaccineListActivity.class, ReportSearchActivity.class,
                SymptomCheckActivity.class, DepartmentListActivity.class, RegisterNoteActivity.class,
                HospitalWebDetailActivity.class, WebsiteActivity.class, MoreMainActivity.class,
                WebClientActivity.class};
        Intent intent = null;
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            intent = started(activity, screens[i].asSubclass(Activity.class));
        }
        assertEquals(AppConfig.articlesUrl, intent.getStringExtra("url"));
        assertEquals("健康资讯", intent.getStringExtra("title"));

        assertEquals(R.drawable.btn_user_unlogin_selector, image(activity.loginButton));
        activity.loginButton.performClick();
        started(activity, LoginActivity.class);

        AppContext.isLogin = true;
        // Login is simulated by setting isLogin, then pausing and resuming the activity so the
        // button icon can reflect the new state.
        controller.pause().resume();
        assertEquals(R.drawable.btn_user_logined_selector, image(activity.loginButton));
        activity.loginButton.performClick();
        started(activity, UserCenterActivity.class);

        AppConfig.functionDisabled = true;
        activity.loginButton.performClick();
        // Every earlier intent was already consumed, so null here means the disabled click started
        // nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        toast("该功能暂未开放");
    }

    @Test
    public void backTwiceOrAnExitIntentCloses() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is handled and only shows the exit toast; the second press finishes
        // the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        toast("再按一次退出程序");
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());

        // A fresh activity is needed because the first is already finishing. A new intent without
        // the exit extra leaves it open, and one with exit set to true finishes it.
        ActivityController<HomeActivity> other = Robolectric.buildActivity(HomeActivity.class).setup();
        other.newIntent(new Intent());
        assertFalse(other.get().isFinishing());
        other.newIntent(new Intent().putExtra("exit", true));
        assertTrue(other.get().isFinishing());
    }

    @Test
    public void departmentsComeFromTheServer() {
        DepartmentListActivity activity = Robolectric.setupActivity(DepartmentListActivity.class);
        ListView list = activity.findViewById(R.id.department_list);
        // The list fills only once the answer arrives; it must hold two departments, the second
        // named 外科.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        TextView name = list.getAdapter().getView(1, null, list).findViewById(android.R.id.text1);
        assertEquals("外科", name.getText().toString());
    }

    @Test
    public void satisfactionPageIsTheWebsite() {
        WebsiteActivity activity = Robolectric.setupActivity(WebsiteActivity.class);
        assertEquals(AppConfig.websiteUrl, shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("满意度调查", text(activity, R.id.header_title));
    }

    @Test
    public void symptomCheckGivesTheDepartment() {
        SymptomCheckActivity activity = Robolectric.setupActivity(SymptomCheckActivity.class);
        TextView input = activity.findViewById(R.id.symptom_input);
        TextView result = activity.findViewById(R.id.symptom_result);
        // Input of only spaces counts as empty and gives a toast. A known symptom then shows its
        // department and an unknown one the not-found text, and both are set asynchronously.
        input.setText("  ");
        activity.findViewById(R.id.symptom_submit).performClick();
        toast("请输入症状");
        input.setText("头痛");
        activity.findViewById(R.id.symptom_submit).performClick();
        waitFor(() -> "建议就诊科室：神经内科".contentEquals(result.getText()));
        input.setText("打喷嚏");
        activity.findViewById(R.id.symptom_submit).performClick();
        waitFor(() -> "没有找到对应的科室".contentEquals(result.getText()));
    }
}
