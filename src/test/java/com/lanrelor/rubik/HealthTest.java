/*
 * Robolectric tests that drive three screens end to end against the server: the medicine list with
 * its letter jump, search and detail; vaccine scheduling from a birth date, with a scope filter
 * that survives recreation; and the more page's links, update check and feedback. Server data is
 * changed only inside try blocks and restored in finally.
 */
package com.lanrelor.rubik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.deqingsanyuan.R;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineListActivity;
import com.lanrelor.rubik.medicine.activity.byletter.MedicineLetterActivity;
import com.lanrelor.rubik.medicine.activity.detail.MedicineDetailActivity;
import com.lanrelor.rubik.more.*;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.time.LocalDate;

import zj.health.patient.ServerTest;
import zj.health.patient.activitys.WebClientActivity;
import zj.health.patient.model.*;

public class HealthTest extends ServerTest {

    /**
     * Waits until some activity has been started, then returns the data URI of that intent; an
     * action other than ACTION_VIEW fails the test.
     */
    private static Uri viewed(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData();
    }

    @Test
    public void medicinesByLetterSearchAndDetail() {
        MedicineLetterActivity activity = Robolectric.setupActivity(MedicineLetterActivity.class);
        ListView list = activity.findViewById(R.id.list_view);
        // The loaded list holds 14 medicine classes before any interaction.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getCount() == 14);
        View letters = activity.findViewById(R.id.letterlistview);
        // Aims at the middle of K's band among 26 equal letter bands: K is index 10, so y = height
        // × 10.5 / 26.
        float y = letters.getHeight() * ('K' - 'A' + 0.5f) / 26;
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        // Touching K scrolls the list so that the first K class, row 6, is at the top.
        waitFor(() -> list.getFirstVisiblePosition() == 6);
        assertEquals("抗过敏药", ((Medicine) list.getItemAtPosition(6)).className);
        // Row 6 starts the K group and carries a letter header as its first child; row 7 continues
        // the group and has just one child.
        ViewGroup firstK = (ViewGroup) list.getAdapter().getView(6, null, list);
        assertEquals("K", ((TextView) firstK.getChildAt(0)).getText().toString());
        assertEquals(1, ((ViewGroup) list.getAdapter().getView(7, null, list)).getChildCount());

        EditText search = activity.findViewById(R.id.search_text);
        // A query that matches nothing empties the list and shows the empty view; a matching query
        // brings back exactly one row and hides it.
        search.setText("无此药");
        waitFor(() -> list.getCount() == 0 && activity.findViewById(R.id.search_empty).getVisibility() == View.VISIBLE);
        search.setText("胃");
        waitFor(() -> list.getCount() == 1 && activity.findViewById(R.id.search_empty).getVisibility() == View.GONE);
        shadowOf(list).performItemClick(0);
        // Clicking the only row opens the detail screen, titled with that class and listing its
        // medicines.
        MedicineDetailActivity detail = open(activity, MedicineDetailActivity.class);
        assertEquals("胃药", text(detail, R.id.header_title));
        assertEquals("奥美拉唑肠溶胶囊", detail.<ListView>findViewById(R.id.list_view).getItemAtPosition(0));
    }

    @Test
    public void vaccinesDueForTheBirthDateAndScope() {
        ActivityController<VaccineListActivity> controller =
                Robolectric.buildActivity(VaccineListActivity.class).setup();
        showsKeys(controller.get(), new String[15]);

        // The birth date is six months back and is entered through the date dialog, whose month is
        // 0-based, hence the minus one.
        LocalDate birth = LocalDate.now().minusMonths(6);
        controller.get().findViewById(R.id.vaccine_birth).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(birth.getYear(), birth.getMonthValue() - 1, birth.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ListView list = showsKeys(controller.get(), "乙肝疫苗 第3剂", "流感疫苗", "麻腮风疫苗 第1剂",
                "水痘疫苗", "甲肝减毒活疫苗", "乙脑减毒活疫苗 第2剂", "A群C群流脑疫苗", "脊灰疫苗 第4剂", "白破疫苗");
        // The first row's value is the birth date plus six months, as LocalDate's yyyy-mm-dd text.
        assertEquals(birth.plusMonths(6).toString(), ((KeyValueModel) list.getItemAtPosition(0)).value);

        controller.get().findViewById(R.id.vaccine_scope_paid).performClick();
        showsKeys(controller.get(), "流感疫苗", "水痘疫苗");
        String shown = text(controller.get(), R.id.vaccine_birth);
        // Recreation must keep the filtered rows, the shown birth date and the checked scope.
        controller.recreate();
        showsKeys(controller.get(), "流感疫苗", "水痘疫苗");
        assertEquals(shown, text(controller.get(), R.id.vaccine_birth));
        assertTrue(((RadioButton) controller.get().findViewById(R.id.vaccine_scope_paid)).isChecked());
    }

    @Test
    public void morePageRulesUpdateWeixinAndFeedback() throws Exception {
        MoreMainActivity activity = Robolectric.setupActivity(MoreMainActivity.class);
        assertEquals("当前版本：1.0", text(activity, R.id.more_version_name));
        activity.findViewById(R.id.more_service_role).performClick();
        WebView web = open(activity, WebClientActivity.class).findViewById(R.id.webview);
        // The service-rules entry must end up loading AppConfig.rulesUrl in the web view.
        assertEquals(AppConfig.rulesUrl, shadowOf(web).getLastLoadedUrl());

        // Demo mode cuts the update check short with a toast and no dialog; the flag is reset in
        // finally so later checks run normally.
        AppConfig.isDemo = true;
        try {
            activity.findViewById(R.id.more_update).performClick();
            toast("当前版本是Demo演示版");
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            AppConfig.isDemo = false;
        }
        // The server reports 1.0, equal to the app's version, so isNewer is false and the manual
        // check only toasts.
        activity.findViewById(R.id.more_update).performClick();
        toast("已是最新版本");
        // With the app at 1.0 as shown above, 1.1 is newer: the first parts tie, then 1 > 0.
        server.data.getJSONObject("version").put("version_name", "1.1");
        try {
            activity.findViewById(R.id.more_update).performClick();
            // Waits past any ProgressDialog to the update dialog itself.
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The update button must view the url field of the server's version object.
            assertEquals(server.data.getJSONObject("version").getString("url"), viewed(activity).toString());
        } finally {
            server.data.getJSONObject("version").put("version_name", "1.0");
        }

        activity.findViewById(R.id.btn_weixin).performClick();
        assertEquals("mp.weixin.qq.com", viewed(activity).getHost());

        activity.findViewById(R.id.more_feedback).performClick();
        FeedBackActivity feedback = open(activity, FeedBackActivity.class);
        JSONArray sent = server.data.getJSONArray("feedback");
        int before = sent.length();
        // Blank feedback must only toast, and the latest dialog must stay the same one, so no new
        // dialog opens.
        Dialog shown = ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.feedback_text)).setText("  ");
        feedback.findViewById(R.id.submit).performClick();
        toast("请填写反馈内容");
        assertSame(shown, ShadowDialog.getLatestDialog());

        ((EditText) feedback.findViewById(R.id.feedback_text)).setText("挂号很方便");
        // A valid submission finishes the screen and appends exactly one entry, the text, to the
        // server's feedback array.
        feedback.findViewById(R.id.submit).performClick();
        waitFor(feedback::isFinishing);
        assertEquals(before + 1, sent.length());
        assertEquals("挂号很方便", sent.getString(before));
        toast("感谢您的反馈");
    }
}
