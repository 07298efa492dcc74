/*
 * List adapter for a doctor's schedules, built on DetailKeyValueAdapter. row maps each
 * ListItemRegisterDoctorSchedule to a KeyValueModel whose key is the date and period joined by
 * three spaces. Its value is the fee placed into the fee string resource.
 */
package com.lanrelor.rubik.registration.adapter;

import android.app.Activity;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;

import java.util.ArrayList;

import zj.health.patient.adapter.DetailKeyValueAdapter;
import zj.health.patient.model.KeyValueModel;

public class ListItemRegisterDoctorShceduleAdapter extends DetailKeyValueAdapter {

    public ListItemRegisterDoctorShceduleAdapter(Activity activity,
                                                 ArrayList<ListItemRegisterDoctorSchedule> items) {
        super(activity, items);
    }

    @Override
    protected KeyValueModel row(Object item) {
        ListItemRegisterDoctorSchedule schedule = (ListItemRegisterDoctorSchedule) item;
        return new KeyValueModel(schedule.date + "   " + schedule.period,
                context.getString(R.string.fee, schedule.fee));
    }
}
