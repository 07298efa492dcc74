/*
 * Covers sign-in, the registration notes, the department and schedule lists, the registration form
 * and the user's registration list. signedIn sets the login flag and stores the name, ID card and
 * phone that the form prefills. schedules opens a doctor's schedule list from intent extras. The
 * form test goes from validation, through picking a time and submitting, to the detail page, and
 * then shows that a second submit of the same slot is refused. Static flags such as
 * AppContext.isLogin and RegisterNoteActivity.isBoundTreatCardMode are shared between tests, so
 * each test sets what it needs.
 */
package com.lanrelor.rubik.registration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.*;
import android.widget.*;

import com.lanrelor.resource.*;
import com.lanrelor.rubik.user.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import zj.health.patient.ServerTest;
import zj.health.patient.model.KeyValueModel;

public class RegistrationTest extends ServerTest {

    /**
     * These stored values are the ones the registration form shows in its name, ID card and phone
     * fields.
     */
    private static void signedIn() {
        AppContext.isLogin = true;
        AppConfig config = AppConfig.getInstance(AppContext.getContext());
        config.put("real_name", "张三");
        config.put("id_card", "330521198001010019");
        config.put("phone", "13800000001");
    }

    /**
     * The controller is returned, not just the activity, so a caller can recreate it. The wait
     * covers the list adapter being set only after setup returns.
     */
    private static ActivityController<RegisterDoctorScheduleActivity> schedules(String id, String name, String dept) {
        ActivityController<RegisterDoctorScheduleActivity> controller = Robolectric.buildActivity(
                RegisterDoctorScheduleActivity.class, new Intent().putExtra("doctorId", id)
                        .putExtra("doctorName", name).putExtra("deptName", dept)).setup();
        waitFor(() -> controller.get().listView.getAdapter() != null);
        return controller;
    }

    @Test
    public void signInShowsTheUserUntilSignOut() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // An empty submit only toasts. A wrong password toasts and keeps the screen open. The
        // right one finishes it and sets the login flag.
        login.findViewById(R.id.login_submit).performClick();
        toast("请输入手机号和密码");
        TextView password = login.findViewById(R.id.login_password);
        ((TextView) login.findViewById(R.id.login_phone)).setText("13800000001");
        password.setText("654321");
        login.findViewById(R.id.login_submit).performClick();
        toast("手机号或密码错误");
        assertFalse(login.isFinishing());
        password.setText("123456");
        login.findViewById(R.id.login_submit).performClick();
        waitFor(login::isFinishing);
        assertTrue(AppContext.isLogin);

        UserCenterActivity center = Robolectric.setupActivity(UserCenterActivity.class);
        // Several ids are joined with spaces, as the expected strings throughout these tests show.
        assertEquals("张三 13800000001", text(center, R.id.user_name, R.id.user_phone));
        center.findViewById(R.id.user_logout).performClick();
        assertFalse(AppContext.isLogin);
        // Signing out clears the stored profile as well as the flag.
        assertNull(AppConfig.getValue("real_name"));
    }

    @Test
    public void notesPageAsksForSignInAndTogglesItsMoreNotes() {
        AppContext.isLogin = false;
        RegisterNoteActivity note = Robolectric.setupActivity(RegisterNoteActivity.class);
        // While signed out, both submit buttons start LoginActivity with the extra from set to 1.
        // Once signed in, the first one opens the department list instead.
        for (int id : new int[]{R.id.register_note_submit_1, R.id.register_note_submit_2}) {
            note.findViewById(id).performClick();
            assertEquals(1, started(note, LoginActivity.class).getIntExtra("from", 0));
        }
        AppContext.isLogin = true;
        note.findViewById(R.id.register_note_submit_1).performClick();
        started(note, RegisterDepartListActivity.class);

        // Each click on openIcon flips moreView between VISIBLE and GONE.
        note.openIcon.performClick();
        assertEquals(View.VISIBLE, note.moreView.getVisibility());
        note.openIcon.performClick();
        assertEquals(View.GONE, note.moreView.getVisibility());
    }

    @Test
    public void doctorOpensSchedulesAndOnlyOneWithFreeTimesOpensTheForm() {
        RegisterDepartListActivity departs = Robolectric.setupActivity(RegisterDepartListActivity.class);
        waitFor(() -> departs.listView.getExpandableListAdapter() != null);
        // Flat position 3 in the expandable list must be a doctor row. Its intent carries D02, the
        // department and the position.
        departs.listView.performItemClick(null, 3, 0);
        Intent intent = started(departs, RegisterDoctorScheduleActivity.class);
        assertEquals("D02", intent.getStringExtra("doctorId"));
        assertEquals("外科 副主任医师", intent.getStringExtra("deptName") + " " + intent.getStringExtra("doctorPosition"));

        RegisterDoctorScheduleActivity list = schedules("D01", "王医生", "内科").get();
        // Row 1 has no numbers left, so it toasts and starts nothing; row 0 opens the form.
        shadowOf(list.listView).performItemClick(1);
        toast("号已挂完");
        assertNull(shadowOf(list).getNextStartedActivity());
        shadowOf(list.listView).performItemClick(0);
        started(list, RegisterActivity.class);
    }

    @Test
    public void formRegistersTheChosenTimeOnce() {
        signedIn();
        RegisterDoctorScheduleActivity list = schedules("D01", "王医生", "内科").get();
        shadowOf(list.listView).performItemClick(0);
        RegisterActivity form = open(list, RegisterActivity.class);
        assertEquals("内科 王医生 12 元 2026-12-21   上午 张三 330521198001010019 13800000001",
                text(form, R.id.register_submit_doctor_depart, R.id.register_submit_doctor_name,
                        R.id.register_submit_doctor_price, R.id.register_submit_doctor_time,
                        R.id.register_submit_name, R.id.register_submit_idcard, R.id.register_submit_phone));
        // The submit button tracks the name field: empty disables it, text enables it again.
        form.nameEdit.setText("");
        assertFalse(form.submitButton.isEnabled());
        form.nameEdit.setText("张三");
        assertTrue(form.submitButton.isEnabled());

        // This number differs from the accepted one only in its last, check digit, so it is
        // rejected. The 15-digit number that follows passes, because the next toast is about the
        // 10-digit phone.
        form.idCardEdit.setText("330521198001010018");
        form.submitButton.performClick();
        toast("身份证号码不正确");
        form.idCardEdit.setText("330521800101001");
        form.phoneEdit.setText("2380000000");
        form.submitButton.performClick();
        toast("手机号码不正确");
        form.phoneEdit.setText("13800000001");

        // The date button opens a popup window, and child 1 of its content is the 08:30-09:00
        // slot.
        form.admitDateButton.performClick();
        ((ViewGroup) shadowOf(form.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1).performClick();
        assertEquals("08:30-09:00", form.admitDateButton.getText().toString());
        form.submitButton.performClick();
        ListView detail = open(form, UserRegisterDetailActivity.class).findViewById(R.id.list_view);
        waitFor(() -> detail.getAdapter() != null);
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < detail.getCount(); i++) {
            values.append(' ').append(((KeyValueModel) detail.getItemAtPosition(i)).value);
        }
        // The detail rows are read in list order, with each KeyValueModel's value appended after a
        // space.
        assertEquals(" 内科 王医生 2026-12-21 上午 08:30-09:00 2 张三", values.toString());

        // Submitting the same slot again is refused with a toast. Back then asks for confirmation,
        // and only the positive button finishes the form.
        form.submitButton.performClick();
        toast("该时段已被预约，请另选时段");
        form.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(form::isFinishing);
    }

    @Test
    public void scheduleListAndFormKeepTheirDoctorWhenRecreated() {
        signedIn();
        ActivityController<RegisterDoctorScheduleActivity> list = schedules("D02", "李医生", "外科");
        // After recreate the new instance loads again, so the adapter is awaited once more.
        list.recreate();
        waitFor(() -> list.get().listView.getAdapter() != null);
        // The flag is set only around the click so that it starts
        // RegisterWithBoundTreatecardActivity instead of RegisterActivity. The intent it started
        // is then used to build that form.
        RegisterNoteActivity.isBoundTreatCardMode = true;
        shadowOf(list.get().listView).performItemClick(0);
        RegisterNoteActivity.isBoundTreatCardMode = false;
        ActivityController<RegisterWithBoundTreatecardActivity> form = Robolectric.buildActivity(
                RegisterWithBoundTreatecardActivity.class,
                started(list.get(), RegisterWithBoundTreatecardActivity.class)).setup();
        form.recreate();
        // The recreated form must still show the doctor's department, name, price, time and
        // serial.
        assertEquals("外科 李医生 10 元 2026-12-23   上午 08:00-08:30", text(form.get(),
                R.id.register_submit_doctor_depart, R.id.register_submit_doctor_name,
                R.id.register_submit_doctor_price, R.id.register_submit_doctor_time, R.id.register_serial));
        form.get().submitButton.performClick();
        started(form.get(), UserRegisterDetailActivity.class);
    }

    @Test
    public void userRegistrationsOpenTheirDetail() {
        signedIn();
        SequenceNumListActivity list = Robolectric.setupActivity(SequenceNumListActivity.class);
        waitFor(() -> list.listView.getAdapter() != null);
        shadowOf(list.listView).performItemClick(0);
        // The first registration row passes its id "1" as a string extra.
        assertEquals("1", started(list, UserRegisterDetailActivity.class).getStringExtra("id"));
    }
}
