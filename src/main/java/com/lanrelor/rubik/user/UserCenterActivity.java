/*
 * Shows the stored real name and phone and signs the user out. Logout puts null under every key of
 * LoginActivity.USER_KEYS in AppConfig, clears AppContext.isLogin and closes the screen, undoing
 * what LoginActivity's success callback stored.
 */
package com.lanrelor.rubik.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.deqingsanyuan.R;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class UserCenterActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_center);
        new HeaderView(this).setTitle(R.string.user_center_title);
        AppConfig config = AppConfig.getInstance(this);
        ((TextView) ButterKnife.findById(this, R.id.user_name)).setText(config.get("real_name"));
        ((TextView) ButterKnife.findById(this, R.id.user_phone)).setText(config.getPhone());
        ButterKnife.findById(this, R.id.user_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AppConfig config = AppConfig.getInstance(this);
        // Iterates the same key list that login writes, so login and logout stay in step without a
        // second list.
        for (String key : LoginActivity.USER_KEYS) {
            config.put(key, null);
        }
        AppContext.isLogin = false;
        finish();
    }
}
