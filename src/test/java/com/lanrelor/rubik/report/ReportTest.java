package com.lanrelor.rubik.report;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.*;

import com.lanrelor.rubik.report.model.PhysicalExaminationModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import zj.health.patient.ServerTest;

public class ReportTest extends ServerTest {

    private static View tab(ReportSearchActivity activity, int position) {
        String tag = "android:switcher:" + R.id.pager + ":" + position;
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static ActivityController<ReportExaminationListActivity> list(String name, String code, String type) {
        return Robolectric.buildActivity(ReportExaminationListActivity.class, new Intent()
                .putExtra("patientName", name).putExtra("patientCode", code).putExtra("type", type)).setup();
    }

    private static ListView rows(ReportExaminationListActivity activity, int count) {
        ListView listView = activity.findViewById(android.R.id.list);
        waitFor(() -> listView.getAdapter() != null && listView.getAdapter().getCount() >= count);
        return listView;
    }

    @Test
    public void searchOpensTheListOfEachKindAndRemembersTheName() {
        ReportSearchActivity activity = Robolectric.setupActivity(ReportSearchActivity.class);
        View assays = tab(activity, 0);
        assertEquals("检验单", activity.<ViewPager>findViewById(R.id.pager).getAdapter().getPageTitle(0));
        TextView name = assays.findViewById(R.id.name_input);
        TextView code = assays.findViewById(R.id.barcode_input);
        View submit = assays.findViewById(R.id.submit);
        name.setText("张三");
        code.setText("  ");
        assertFalse(submit.isEnabled());
        code.setText("100001");
        assertTrue(submit.isEnabled());
        submit.performClick();
        Intent intent = started(activity, ReportExaminationListActivity.class);
        assertEquals("J", intent.getStringExtra("type"));
        assertEquals("100001", intent.getStringExtra("patientCode"));

        ActivityController<ReportSearchActivity> again = Robolectric.buildActivity(ReportSearchActivity.class).setup();
        assertEquals("张三", ((TextView) tab(again.get(), 0).findViewById(R.id.name_input)).getText().toString());

        again.recreate();
        tab(again.get(), 1).findViewById(R.id.code_link5).performClick();
        assertEquals(4, started(again.get(), ReportHelpActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void listShowsThePatientsReportsPageByPage() {
        ReportExaminationListActivity activity = list("李四", "100002", "J").get();
        ListView listView = rows(activity, 10);
        assertEquals(View.VISIBLE, activity.topTipLayout.getVisibility());
        assertEquals("李四", activity.nameView.getText().toString());
        assertEquals(10, listView.getAdapter().getCount());
        listView.setSelection(9);
        rows(activity, 11);

        ReportExaminationListActivity unknown = list("无名", "0", "B").get();
        waitFor(() -> {
            TextView empty = unknown.findViewById(0x00ff0001);
            return empty != null && "没有查询到结果".contentEquals(empty.getText());
        });
    }

    @Test
    public void examinationDetailIsFetchedByItsNumber() {
        ReportExaminationListActivity activity = list("张三", "100001", "B").get();
        shadowOf(rows(activity, 1)).performItemClick(0);
        ReportExaminationActivity detail = open(activity, ReportExaminationActivity.class);
        waitFor(() -> detail.detailsLayout.getVisibility() == View.VISIBLE);
        assertEquals("刘医生", detail.doctorView.getText().toString());
        assertEquals("未见明显异常", detail.conclusionView.getText().toString());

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

        shadowOf(listView).performItemClick(1);
        assertEquals(View.VISIBLE, open(activity, ReportAssayActivity.class).noDataView.getVisibility());
    }

    @Test
    public void listKeepsItsPatientWhenRecreated() {
        ActivityController<ReportExaminationListActivity> controller = list("张三", "100001", "F");
        rows(controller.get(), 1);
        controller.recreate();
        ListView listView = rows(controller.get(), 1);
        assertEquals("F", controller.get().type);
        assertEquals("100001", controller.get().patientCode);
        assertEquals("胸部正位片", ((TextView) listView.getAdapter().getView(0, null, listView)
                .findViewById(R.id.check_name)).getText().toString());
    }
}
