/*
 * Collects the patient's details to register for one doctor schedule and submits them. Schedule,
 * doctor and department come from intent extras on first creation, or from Bundles on recreation;
 * name, treat card, ID card and phone are prefilled from AppConfig. A shared TextWatcher enables
 * the submit button only while isFormComplete holds. The schedule's time pairs decide the slot UI:
 * more than one gives a popup whose choice sets source, and exactly one is shown in a fixed label.
 * Submit checks the ID card and then the phone, sends the fields through RegisterTask, and the
 * result arrives in onDataLoaded, which opens the registration detail screen. Back and the
 * header's left button both ask for confirmation before finishing.
 */
package com.lanrelor.rubik.registration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.model.DoctorScheduleTimePair;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.lanrelor.rubik.registration.model.RegisterResult;
import com.lanrelor.rubik.registration.task.RegisterTask;
import com.yaming.valid.ValidUtils;
import com.yaming.widget.titlepup.TitlePopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.utils.Toaster;

public class RegisterActivity extends BaseLoadingActivity implements View.OnClickListener {
    String deptName;
    /**
     * The source value of the chosen time slot, sent as the "source" parameter; it stays null when
     * the schedule has no time pairs.
     */
    String source;
    String doctorPosition;
    String doctorName;
    /**
     * Supplies the fee, date, period, id and time pairs that the screen shows and submits.
     */
    ListItemRegisterDoctorSchedule schedule;
    CheckBox maleCheck;
    CheckBox femaleCheck;
    EditText treatCardEdit;
    EditText nameEdit;
    EditText phoneEdit;
    EditText idCardEdit;
    Button submitButton;
    private TextView serialText;
    private TextView departText;
    private TextView doctorNameText;
    private TextView priceText;
    private TextView timeText;
    Button admitDateButton;
    private LinearLayout genderArea;

    private AppConfig appConfig;

    private TitlePopup timePopup;

    @Override
    public final void onDataLoaded(Object result) {
        // Unchecked cast: RegisterTask must deliver a RegisterResult.
        this.showRegisterResult((RegisterResult) result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register);
        new HeaderView(this).setTitle(R.string.register_top_title2);

        // Extras are read only on first creation; after recreation the fields are restored through
        // Bundles.b, paired with Bundles.a in onSaveInstanceState.
        if (savedInstanceState == null) {
            schedule = getIntent().getExtras().getParcelable("schedule");
            doctorName = getIntent().getExtras().getString("doctorName");
            doctorPosition = getIntent().getExtras().getString("doctorPosition");
            deptName = getIntent().getExtras().getString("deptName");
        } else {
            Bundles.b(this, savedInstanceState);
        }

        appConfig = AppConfig.getInstance(this);

        findViewById(R.id.header_left_small).setOnClickListener(this);

        departText = ButterKnife.findById(this, R.id.register_submit_doctor_depart);
        doctorNameText = ButterKnife.findById(this, R.id.register_submit_doctor_name);
        priceText = ButterKnife.findById(this, R.id.register_submit_doctor_price);
        timeText = ButterKnife.findById(this, R.id.register_submit_doctor_time);
        admitDateButton = ButterKnife.findById(this, R.id.register_submit_doctor_admit_date);
        nameEdit = ButterKnife.findById(this, R.id.register_submit_name);
        maleCheck = ButterKnife.findById(this, R.id.check_male);
        femaleCheck = ButterKnife.findById(this, R.id.check_femal);
        genderArea = ButterKnife.findById(this, R.id.gender_area);
        // The gender row's visibility follows the static flag in RegisterNoteActivity, read once
        // at creation.
        if (RegisterNoteActivity.isGenderVisible) {
            genderArea.setVisibility(View.VISIBLE);
        } else {
            genderArea.setVisibility(View.GONE);
        }
        // The two check boxes act as a pair: checking one clears the other, yet both may be left
        // unchecked.
        maleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked && femaleCheck.isChecked()) {
                    femaleCheck.setChecked(false);
                }
            }
        });
        femaleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked && maleCheck.isChecked()) {
                    maleCheck.setChecked(false);
                }
            }
        });
        treatCardEdit = ButterKnife.findById(this, R.id.register_submit_treat_card);
        idCardEdit = ButterKnife.findById(this, R.id.register_submit_idcard);
        phoneEdit = ButterKnife.findById(this, R.id.register_submit_phone);
        serialText = ButterKnife.findById(this, R.id.register_serial);
        submitButton = ButterKnife.findById(this, R.id.submit);

        ButterKnife.findById(this, R.id.register_submit_doctor_admit_date).setOnClickListener(this);
        ButterKnife.findById(this, R.id.submit).setOnClickListener(this);

        // 科室名称
        departText.setText(deptName);
        // 医生姓名
        doctorNameText.setText(doctorName);
        // 挂号费
        priceText.setText(getString(R.string.fee, schedule.fee));
        // Date and period are joined by three spaces in a single label.
        timeText.setText(schedule.date + "   " + schedule.period);

        // The watcher is attached before setText, so prefilling fires afterTextChanged; the last
        // setText on phoneEdit recomputes the button state with every field already filled.
        nameEdit.addTextChangedListener(textWatcher);
        nameEdit.setText(appConfig.get("real_name"));
        treatCardEdit.setText(appConfig.get("treate_card"));
        treatCardEdit.addTextChangedListener(textWatcher);
        idCardEdit.addTextChangedListener(textWatcher);
        idCardEdit.setText(appConfig.get("id_card"));
        phoneEdit.addTextChangedListener(textWatcher);
        phoneEdit.setText(appConfig.getPhone());

        // Only the stored value "1" checks the male box; any other value, null included, leaves it
        // unchecked and does not touch the female box.
        String sex = AppConfig.getValue("user_sex");
        if ("1".equals(sex)) {
            maleCheck.setChecked(true);
        } else {
            maleCheck.setChecked(false);
        }


        // The treat card note appears only when a treat card is required, the same flag
        // isFormComplete uses.
        if (RegisterNoteActivity.isTreatCardRequired) {
            findViewById(R.id.treate_card_note).setVisibility(View.VISIBLE);
        }
        setupTimeOptions();

        // With no time pairs there is no popup, so the date button is made unclickable.
        if (schedule.timePairs.isEmpty()) {
            admitDateButton.setClickable(false);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        Bundles.a(this, savedInstanceState);
    }

    /**
     * Only afterTextChanged does any work: after every edit to any watched field, the submit
     * button's enabled state is recomputed.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            submitButton.setEnabled(isFormComplete());
        }
    };

    /**
     * A null or empty list leaves timePopup null and source unset.
     */
    private void setupTimeOptions() {

        List<DoctorScheduleTimePair> times = schedule.timePairs;
        if (times != null) {
            if (times.size() > 1) {
                timePopup = new TitlePopup(this, R.layout.layout_register_time);
                timePopup.columnCount = 4;
                timePopup.listViewId = R.id.list_view;
                timePopup.itemLayoutId = R.layout.list_item_symptom_age;
                timePopup.itemTextId = R.id.symptom_list_item_age;

                // Tapping an item closes the popup, copies its text to the date button and reads
                // source from the view's tag, which must be a DoctorScheduleTimePair as set in
                // tags below.
                timePopup.action = new Action() {
                    @Override
                    public void onAction(View view) {
                        TextView textView = (TextView) view;
                        timePopup.dismiss();
                        admitDateButton.setText(textView.getText().toString());
                        source = ((DoctorScheduleTimePair) textView.getTag()).source;
                    }
                };
                // 标签
                String[] titles = new String[times.size()];
                // Titles and tags are built in the same order, so index i of each refers to the
                // same time pair.
                for (int i = 0; i < times.size(); i++) {
                    DoctorScheduleTimePair time_pair = times.get(i);
                    String show_time = time_pair.time;
                    if (!RegisterNoteActivity.isSimpleTime && !TextUtils.isEmpty(show_time)) {
                        if (show_time.length() > 4) {
                            show_time = show_time.substring(0, 5);
                        }
                        titles[i] = time_pair.time;
                    } else {
                        titles[i] = time_pair.time;
                    }
                }
                timePopup.setItems(titles);
                timePopup.tags = times.toArray();
                String s = times.get(0).time;
                if (RegisterNoteActivity.isSimpleTime) {
                    s = times.get(0).source;
                } else {
                    if (!TextUtils.isEmpty(s)) {
                        if (s.length() > 4) {
                            s = s.substring(0, 5);
                        }
                        s = times.get(0).source + "  " + s;
                    } else {
                        s = times.get(0).source;
                    }
                }
                // The first slot is preselected: if the user never opens the popup, the submission
                // uses the first pair's source.
                admitDateButton.setText(times.get(0).time);
                source = times.get(0).source;
            } else if (times.size() == 1) {
                serialText.setVisibility(View.VISIBLE);
                admitDateButton.setVisibility(View.GONE);
                String s = times.get(0).time;
                if (RegisterNoteActivity.isSimpleTime) {
                    s = times.get(0).source;
                } else {
                    if (!TextUtils.isEmpty(s)) {
                        if (s.length() > 4) {
                            s = s.substring(0, 5);
                        }
                        s = times.get(0).source + "  " + s;
                    } else {
                        s = times.get(0).source;
                    }
                }
                serialText.setText(times.get(0).time);
                source = times.get(0).source;
            }
        }
    }

    // Name, ID card and phone are required; the treat card only when the note page demands it
    private boolean isFormComplete() {
        // TextUtils.isEmpty treats null and zero-length text as empty; text made only of spaces
        // counts as filled.
        return !TextUtils.isEmpty(nameEdit.getText()) && !TextUtils.isEmpty(idCardEdit.getText())
                && !TextUtils.isEmpty(phoneEdit.getText())
                && (!RegisterNoteActivity.isTreatCardRequired || !TextUtils.isEmpty(treatCardEdit.getText()));
    }

    /**
     * Opens the detail screen with type 1 and the new registration id; this form stays on the back
     * stack.
     */
    public final void showRegisterResult(RegisterResult result) {

        Intent intent = new Intent(this, UserRegisterDetailActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("id", result.id);
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.register_submit_doctor_admit_date) {
            // The popup exists only when there are several slots; with one the button is hidden
            // and with none it is unclickable.
            timePopup.setWidth(120);
            timePopup.show(v, v);
        } else if (v.getId() == R.id.submit) {
            // The ID card is validated before the phone, and the first failure shows a toast and
            // stops. The name is not rechecked, since submit is enabled only when the form is
            // complete.
            if (schedule != null) {
                if (!ValidUtils.isIdCard(idCardEdit)) {
                    Toaster.show(this, R.string.valid_idcard);
                    return;
                }
                if (!ValidUtils.isPhone(phoneEdit.getText().toString())) {
                    Toaster.show(this, R.string.valid_phone);
                    return;
                }

                RegisterTask task = new RegisterTask(this, this);

                Map<String, String> params = new HashMap<String, String>();
                params.put("id", schedule.id);
                params.put("name",
                        nameEdit.getText().toString());
                params.put("phone", phoneEdit.getText().toString());
                params.put("id_card",
                        idCardEdit.getText().toString());
                // card_no is sent even when empty, as it is whenever a treat card is not required.
                params.put("card_no", treatCardEdit.getText().toString());
                params.put("source", source);

                task.setParams(params);
                // The response arrives in onDataLoaded.
                task.httpRequest.request();
            }
        } else if (v.getId() == R.id.header_left_small) {
            showQuitDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the form directly; only the dialog's positive
        // button calls finish.
        showQuitDialog();
    }

    private void showQuitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.tip);
        builder.setMessage(R.string.register_quit);
        builder.setNegativeButton(R.string.tip_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.tip_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        builder.create().show();
    }
}
