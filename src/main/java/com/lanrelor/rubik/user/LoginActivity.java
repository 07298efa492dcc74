/*
 * Signs the user in with phone and password. onClick rejects an empty field with a toast, then
 * sends a C002001 request with a progress dialog. On success, the user fields named in USER_KEYS
 * are copied from the reply into AppConfig, AppContext.isLogin is set, and the screen closes.
 */
package com.lanrelor.rubik.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.deqingsanyuan.R;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.Toaster;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Profile fields copied from the login reply. UserCenterActivity clears the same keys on
     * logout, so a key added here is stored at login and cleared at logout.
     */
    static final String[] USER_KEYS = {"real_name", "id_card", "phone", "treate_card", "user_sex"};
    EditText phoneEdit;
    EditText passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_login);
        new HeaderView(this).setTitle(R.string.login_title);
        phoneEdit = ButterKnife.findById(this, R.id.login_phone);
        passwordEdit = ButterKnife.findById(this, R.id.login_password);
        ButterKnife.findById(this, R.id.login_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only emptiness is checked, with no trimming, so a field of spaces is sent as typed.
        if (TextUtils.isEmpty(phoneEdit.getText()) || TextUtils.isEmpty(passwordEdit.getText())) {
            Toaster.show(this, R.string.login_empty);
            return;
        }
        AppHttpRequest request = new AppHttpRequest(this, new RequestCallBackAdapter(this, this) {
            @Override
            public void onSuccess(Object result) {
                JSONObject user = ((JSONObject) result).optJSONObject("user");
                AppConfig config = AppConfig.getInstance(context);
                for (String key : USER_KEYS) {
                    // A field missing from the user object is stored as an empty string.
                    config.put(key, user.optString(key));
                }
                AppContext.isLogin = true;
                finish();
            }
        });
        request.apiCode = "C002001";
        request.add("phone", phoneEdit.getText().toString());
        request.add("password", passwordEdit.getText().toString());
        request.request();
    }
}
