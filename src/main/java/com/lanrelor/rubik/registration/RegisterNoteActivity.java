/*
 * Provides the mobile registration entry page: a notes screen with two entry buttons and a section
 * that expands and collapses. Its public static flags configure the other registration screens:
 * whether a treat card is required, whether the bound-card form is used, how times are shown,
 * whether the sequence button appears and whether the gender row is visible. Both entry buttons go
 * through ensureLoggedIn, which opens the login screen and blocks navigation when the user is not
 * logged in.
 */
package com.lanrelor.rubik.registration;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.yaming.utils.ViewUtils;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class RegisterNoteActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These flags are process-wide and read when the other screens are created or clicked, so
     * changing one affects screens opened after the change.
     */
    public static boolean isTreatCardRequired = false;
    public static boolean isBoundTreatCardMode = false;
    public static boolean isSimpleTime = false;
    public static boolean isSequenceEnabled = false;
    public static boolean isGenderVisible = true;
    View moreView;
    ImageView openIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_note);
        initViews();
    }
    /**
     * AppContext.isLogin is read at click time; when it is false the login screen starts and false
     * is returned, so the caller does not open its target and the user must tap again after
     * logging in.
     */
    private boolean ensureLoggedIn() {
        boolean logged = AppContext.isLogin;
        if (!logged) {
            Intent intent = new Intent();
            // The login activity is resolved by the class name held in
            // AppConfig.loginActivityName, with "from" set to 1.
            intent.setComponent(new ComponentName(this, AppConfig.loginActivityName));
            intent.putExtra("from", 1);
            startActivity(intent);
        }
        return logged;
    }

    private void initViews() {

        // The sequence button is made visible only when its flag is on; otherwise the layout's own
        // visibility stands.
        if (isSequenceEnabled) {
            findViewById(R.id.register_note_submit_2).setVisibility(View.VISIBLE);
        }
        moreView = ButterKnife.findById(this, R.id.register_note_more);
        openIcon = ButterKnife.findById(this, R.id.register_note_open);

        ButterKnife.findById(this, R.id.register_note_submit_1).setOnClickListener(this);
        ((Button) ButterKnife.findById(this, R.id.register_note_submit_1)).setText("专家预约");
        ButterKnife.findById(this, R.id.register_note_submit_2).setOnClickListener(this);
        ButterKnife.findById(this, R.id.register_note_open).setOnClickListener(this);

        new HeaderView(this).hideBack().setTitle("手机挂号");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.register_note_submit_1) {
            if (ensureLoggedIn()) {
                startActivity(new Intent(this, RegisterDepartListActivity.class));
            }
        } else if (v.getId() == R.id.register_note_submit_2) {
            if (ensureLoggedIn()) {
                startActivity(new Intent(this, SequenceNumListActivity.class));
            }
        } else if (v.getId() == R.id.register_note_open) {
            // When the section is visible it is hidden and the open icon shown; otherwise it is
            // shown and the close icon displayed.
            if (moreView.getVisibility() == View.VISIBLE) {
                ViewUtils.setGone(moreView, true);
                openIcon.setImageResource(R.drawable.btn_register_note_open_selector);
            } else {
                ViewUtils.setGone(moreView, false);
                openIcon.setImageResource(R.drawable.btn_register_note_close_selector);
            }
        }

    }
}
