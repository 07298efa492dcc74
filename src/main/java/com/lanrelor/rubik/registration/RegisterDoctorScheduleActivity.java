/*
 * Loads a doctor's time-divided schedules and lets the patient choose one to register. onCreate
 * sets up the views, reads the doctor id, name, position and department from extras or restores
 * them through Bundles, then sends RegisterDoctorScheduleTask with the doctor id. The data arrives
 * in onDataLoaded, and showSchedules fills the adapter and switches the empty view on or off.
 * Tapping a schedule forwards the doctor details and that schedule to a form screen chosen by a
 * static flag in RegisterNoteActivity, unless the schedule has no time pairs left.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.registration.adapter.ListItemRegisterDoctorShceduleAdapter;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.lanrelor.rubik.registration.task.RegisterDoctorScheduleTask;

import java.util.ArrayList;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

/**
 * 号源分时段列表
 */
public class RegisterDoctorScheduleActivity extends BaseLoadViewActivity implements
        AdapterView.OnItemClickListener {
    ListView listView;
    TextView emptyView;
    String doctorId;
    String doctorName;
    String doctorPosition;
    String deptName;
    private ListItemRegisterDoctorShceduleAdapter adapter;

    @Override
    public final void onDataLoaded(Object data) {
        // Unchecked cast: the task must deliver an ArrayList of schedules.
        showSchedules((ArrayList<ListItemRegisterDoctorSchedule>) data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_doctor_schedule);

        // initViews uses no extras, so it can run before they are read.
        initViews();

        if (savedInstanceState == null) {
            doctorId = getIntent().getStringExtra("doctorId");
            doctorName = getIntent().getStringExtra("doctorName");
            doctorPosition = getIntent().getStringExtra("doctorPosition");
            deptName = getIntent().getStringExtra("deptName");
        } else {
            Bundles.b(this, savedInstanceState);
        }

        RegisterDoctorScheduleTask registerDoctorScheduleTask = new RegisterDoctorScheduleTask(
                this, this);
        registerDoctorScheduleTask.httpRequest
                .add("doct_id", doctorId);
        // The request is sent on every creation, recreation included, using the doctorId just read
        // or restored.
        registerDoctorScheduleTask.httpRequest.requestQuietly();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.a(this, outState);
    }

    @Override
    protected final int getLoadingViewId() {
        return R.id.register_doctor_loading;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.list_view;
    }

    private void initViews() {
        listView = ButterKnife.findById(this, R.id.list_view);
        emptyView = ButterKnife.findById(this, R.id.emptyview);
        emptyView.setText(R.string.tip_no_searh_result);
        new HeaderView(this).setTitle(R.string.register_doctor_schedule);
        listView.setOnItemClickListener(this);
    }

    /**
     * An adapter is set even when the result is null; the empty view shows for null or for zero
     * items.
     */
    public final void showSchedules(ArrayList<ListItemRegisterDoctorSchedule> result) {
        adapter = new ListItemRegisterDoctorShceduleAdapter(this, result);
        listView.setAdapter(adapter);
        if (result == null || result.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListItemRegisterDoctorSchedule schedule = (ListItemRegisterDoctorSchedule) adapter
                .getItem(position);
        // 表单
        Intent intent = new Intent(this, RegisterActivity.class);
        // When bound treat card mode is on, the plain RegisterActivity intent is replaced by one
        // for RegisterWithBoundTreatecardActivity, carrying the same extras.
        if (RegisterNoteActivity.isBoundTreatCardMode) {
            intent = new Intent(this, RegisterWithBoundTreatecardActivity.class);
        }
        intent.putExtra("doctorName", doctorName);
        intent.putExtra("doctorPosition", doctorPosition);
        intent.putExtra("deptName", deptName);
        intent.putExtra("schedule", schedule);
        // A schedule with no time pairs shows a toast instead of navigating, so neither form
        // screen is opened from here with an empty slot list.
        if (schedule.timePairs.isEmpty()) {
            Toast.makeText(this, "号已挂完", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(intent);
        }
    }
}
