/*
 * Checks report lookup: ReportSearchActivity's three-page pager of search forms, the patient's
 * paged report list, and the assay and examination detail screens. tab moves the pager and waits
 * for the page's fragment view. list builds ReportExaminationListActivity from the name, code and
 * type extras. rows waits until the list holds at least a given number of rows. The type letters
 * J, B and F select the kind of report.
 */
package com.lanrelor.rubik.report;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.*;

import com.lanrelor.rubik.report.model.*;
import com.lanrelor.rubik.report.task.*;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import zj.health.patient.ServerTest;
import zj.health.patient.adapter.*;

public class ReportTest extends ServerTest {

    /**
     * The tag follows FragmentPagerAdapter's android:switcher:<pager id>:<position> naming. The
     * wait needs both the fragment and its view, since the fragment is attached before its view
     * exists.
     */
    private static View tab(ReportSearchActivity activity, int position) {
        String tag = "android:switcher:" + R.id.pager + ":" + position;
        activity.<ViewPager>findViewById(R.id.pager).setCurrentItem(position);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static ActivityController<ReportExaminationListActivity> list(String name, String code, String type) {
        return Robolectric.buildActivity(ReportExaminationListActivity.class, new Intent()
                .putExtra("patientName", name).putExtra("patientCode", code).putExtra("type", type)).setup();
    }

    /**
     * Waiting for at least count rows lets a caller wait for a later page. For example, 11 waits
     * for the page after the first 10 rows.
     */
    private static ListView rows(ReportExaminationListActivity activity, int count) {
        ListView listView = activity.findViewById(android.R.id.list);
        waitFor(() -> listView.getAdapter() != null && listView.getAdapter().getCount() >= count);
        return listView;
    }

    @Test
    public void searchOpensTheListOfEachKindAndRemembersTheName() {
        ActivityController<ReportSearchActivity> controller = Robolectric.buildActivity(ReportSearchActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Each entry pairs a page title with the type letter its submit must send.
        String[] kinds = {"检验单 J", "B超检查单 B", "放射检查单 F"};
        for (int i = 0; i < 3; i++) {
            View form = tab(controller.get(), i);
            TextView code = form.findViewById(R.id.barcode_input);
            View submit = form.findViewById(R.id.submit);
            ((TextView) form.findViewById(R.id.name_input)).setText("张三" + i);
            // A code of only spaces keeps submit disabled, so the input is trimmed before the
            // check.
            code.setText("  ");
            assertFalse(submit.isEnabled());
            code.setText("100001");
            assertTrue(submit.isEnabled());
            submit.performClick();
            Intent intent = started(controller.get(), ReportExaminationListActivity.class);
            assertEquals(kinds[i] + " 张三" + i + " 100001", pager.getAdapter().getPageTitle(i) + " "
                    + intent.getStringExtra("type") + " " + intent.getStringExtra("patientName") + " "
                    + intent.getStringExtra("patientCode"));
        }

        // A fresh activity shows the names typed into the first two tabs, so they are stored
        // beyond the activity.
        ReportSearchActivity again = Robolectric.setupActivity(ReportSearchActivity.class);
        assertEquals("张三0", ((TextView) tab(again, 0).findViewById(R.id.name_input)).getText().toString());
        assertEquals("张三1", ((TextView) tab(again, 1).findViewById(R.id.name_input)).getText().toString());

        controller.recreate();
        // The help links carry a type index: code_link1 on the first tab sends 0.
        tab(controller.get(), 0).findViewById(R.id.code_link1).performClick();
        assertEquals(0, started(controller.get(), ReportHelpActivity.class).getIntExtra("type", -1));
        tab(controller.get(), 1).findViewById(R.id.code_link5).performClick();
        ReportHelpActivity help = open(controller.get(), ReportHelpActivity.class);
        assertEquals("门诊号印在挂号单上。", text(help, R.id.report_help_text));
    }

    @Test
    public void listShowsThePatientsReportsPageByPage() {
        ReportExaminationListActivity activity = list("李四", "100002", "J").get();
        ListView listView = rows(activity, 10);
        assertEquals(View.VISIBLE, activity.topTipLayout.getVisibility());
        assertEquals("李四 100002", text(activity, R.id.name, R.id.medicard));
        assertEquals(10, listView.getAdapter().getCount());
        // Selecting the last of the first 10 rows loads the next page, after which at least 11
        // rows exist.
        listView.setSelection(9);
        rows(activity, 11);
        // Parsing an empty JSON object gives an empty list for both tasks, which print as [].
        assertEquals("[] []", new PhysicalAssayListTask(activity, null).parseList(new JSONObject()) + " "
                + new PhysicalExaminationTask(activity, null, "B").parseList(new JSONObject()));

        ReportExaminationListActivity unknown = list("无名", "0", "B").get();
        // An unknown patient gets an empty view under that id with the no-result text. The lookup
        // is repeated on each check because the view may not exist yet.
        waitFor(() -> {
            TextView empty = unknown.findViewById(0x00ff0001);
            return empty != null && "没有查询到结果".contentEquals(empty.getText());
        });
    }

    @Test
    public void examinationDetailIsFetchedByItsNumber() {
        String[] details = {"B 刘医生 B2001 肝胆B超 2026-12-03 B超所见：形态正常，未见异常回声。 未见明显异常",
                "F 刘医生 F3001 胸部正位片 2026-12-04 放射所见：形态正常，未见异常回声。 未见明显异常"};
        for (String expected : details) {
            // Each expected string starts with its type letter, which substring(0, 1) passes as
            // the type extra.
            ReportExaminationListActivity activity = list("张三", "100001", expected.substring(0, 1)).get();
            shadowOf(rows(activity, 1)).performItemClick(0);
            ReportExaminationActivity detail = open(activity, ReportExaminationActivity.class);
            waitFor(() -> detail.detailsLayout.getVisibility() == View.VISIBLE);
            assertEquals(expected, detail.type + " " + text(detail, R.id.report_check_doctor, R.id.report_code,
                    R.id.report_name, R.id.report_date, R.id.report_result, R.id.report_conclusion));
        }

        // A report model with no data must end on noDataView.
        ReportExaminationActivity none = Robolectric.buildActivity(ReportExaminationActivity.class, new Intent()
                .putExtra("type", "F").putExtra("report", new PhysicalExaminationModel())).setup().get();
        waitFor(() -> none.noDataView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void assayRowOpensItsItemsWithStatusIcons() {
        ReportExaminationListActivity activity = list("张三", "100001", "J").get();
        ListView listView = rows(activity, 2);
        shadowOf(listView).performItemClick(0);
        ReportAssayActivity assay = open(activity, ReportAssayActivity.class);
        assertEquals(5, assay.infoList.getChildCount());
        assertEquals(7, assay.assayItemList.getChildCount());
        // The expected icons row by row: two high, two low, none on the fifth row, then negative
        // and positive.
        int[] icons = {R.drawable.ico_report_height, R.drawable.ico_report_height,
                R.drawable.ico_report_lower, R.drawable.ico_report_lower, 0,
                R.drawable.ico_report_negative, R.drawable.ico_report_positive};
        for (int i = 0; i < icons.length; i++) {
            ImageView state = assay.assayItemList.getChildAt(i).findViewById(R.id.item_state);
            if (icons[i] == 0) {
                assertNull(state.getDrawable());
            } else {
                assertEquals(icons[i], image(state));
            }
        }
        // Rebinding the first row with an empty model clears its icon, so the view holder resets
        // the state rather than keeping the old drawable.
        View row = assay.assayItemList.getChildAt(0);
        ((FactoryAdapter$ViewHolderFactory) row.getTag()).bind(new PhysicalAssayDetailMode(new JSONObject()));
        assertNull(row.<ImageView>findViewById(R.id.item_state).getDrawable());

        // The second assay row has no items, so its screen shows noDataView.
        shadowOf(listView).performItemClick(1);
        assertEquals(View.VISIBLE, open(activity, ReportAssayActivity.class).noDataView.getVisibility());
    }

    @Test
    public void listKeepsItsPatientWhenRecreated() {
        ActivityController<ReportExaminationListActivity> controller = list("张三", "100001", "F");
        rows(controller.get(), 1);
        // The patient code and type must survive recreation, and the reloaded first row must again
        // be the chest film.
        controller.recreate();
        ListView listView = rows(controller.get(), 1);
        assertEquals("F", controller.get().type);
        assertEquals("100001", controller.get().patientCode);
        assertEquals("胸部正位片", ((TextView) listView.getAdapter().getView(0, null, listView)
                .findViewById(R.id.check_name)).getText().toString());
    }
}
