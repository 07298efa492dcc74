/*
 * Screen where the user picks a birth date and a scope. Each change replaces the VaccineFragment
 * in list_container with one built from the current four fields. Month is stored 1-based, while
 * Calendar and DatePickerDialog use 0-based months, so it is converted at each boundary. On
 * recreation the fields come back through Bundles.b and the fragment manager keeps the existing
 * fragment, so only the button text is redrawn.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.deqingsanyuan.R;

import java.util.Calendar;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * The vaccines due for a child: the birth date (today until one is picked) and the scope (0 all,
 * 1 free, 2 paid) chosen here, the list shown by a VaccineFragment.
 */
public class VaccineListActivity extends BaseFragmentActivity implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener, RadioGroup.OnCheckedChangeListener {
    long year;
    long month;
    long day;
    long scope;
    Button birthButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_vaccine_list);
        new HeaderView(this).showBack().setTitle(R.string.vaccine_title);
        birthButton = findViewById(R.id.vaccine_birth);
        birthButton.setOnClickListener(this);
        RadioGroup scopeGroup = findViewById(R.id.vaccine_scope);
        if (savedInstanceState == null) {
            Calendar today = Calendar.getInstance();
            year = today.get(Calendar.YEAR);
            // For example, in March Calendar.MONTH gives 2, which is stored as 3.
            month = today.get(Calendar.MONTH) + 1;
            day = today.get(Calendar.DAY_OF_MONTH);
            showList();
        } else {
            Bundles.b(this, savedInstanceState);
            // There is no showList here, because the restored fragment already shows this date and
            // scope.
            showBirth();
        }
        ((RadioButton) scopeGroup.getChildAt((int) scope)).setChecked(true);
        // The listener is attached only after the saved or default scope (0 on a fresh start) has
        // been checked above, so that first check does not trigger showList.
        scopeGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.a(this, outState);
    }

    @Override
    public void onClick(View v) {
        // Converts back to the dialog's 0-based month, so a stored 3 becomes 2.
        new DatePickerDialog(this, this, (int) year, (int) month - 1, (int) day).show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        this.year = year;
        this.month = month + 1;
        this.day = day;
        showList();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int checked = group.indexOfChild(group.findViewById(checkedId));
        // Re-selecting the current scope leaves the list alone. checked is the button's position
        // in the group, the same index onCreate uses to check it.
        if (checked != scope) {
            scope = checked;
            showList();
        }
    }

    private void showBirth() {
        birthButton.setText(getString(R.string.vaccine_birth, year, month, day));
    }

    private void showList() {
        showBirth();
        // replace keeps a single fragment in the container. Every date pick builds a new fragment,
        // even for the same date.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.list_container, VaccineFragment.newInstance(year, month, day, scope))
                .commit();
    }
}
