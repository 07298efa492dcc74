package com.lanrelor.rubik.registration.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;

import java.util.ArrayList;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

/**
 * Rows of a doctor's schedules: date and period, then the fee.
 */
public class ListItemRegisterDoctorShceduleAdapter extends FactoryAdapter {

    public ListItemRegisterDoctorShceduleAdapter(Activity activity,
                                                 ArrayList<ListItemRegisterDoctorSchedule> items) {
        super(activity, items);
    }

    @Override
    protected int getLayout() {
        return android.R.layout.simple_list_item_2;
    }

    @Override
    protected FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        final TextView dateView = (TextView) view.findViewById(android.R.id.text1);
        final TextView feeView = (TextView) view.findViewById(android.R.id.text2);
        return new FactoryAdapter$ViewHolderFactory() {
            @Override
            public void bind(Object item) {
                ListItemRegisterDoctorSchedule schedule = (ListItemRegisterDoctorSchedule) item;
                dateView.setText(schedule.date + "   " + schedule.period);
                feeView.setText(context.getString(R.string.fee, schedule.fee));
            }
        };
    }
}
