/*
 * Shows one registration's fields as label/value rows. onCreate sends a C002005 request with the
 * id extra set by the registration list. showDetail then builds a KeyValueModel for each name in
 * KEYS from the reply's register object.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;
import android.widget.ListView;

import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import java.util.ArrayList;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.DetailKeyValueAdapter;
import zj.health.patient.model.KeyValueModel;

public class UserRegisterDetailActivity extends BaseActivity {
    /**
     * Reply field names, read in this order. The i-th name is labelled by the i-th entry of
     * register_detail_labels, so both must keep the same order, and the array needs at least as
     * many entries as KEYS.
     */
    private static final String[] KEYS = {"dept_name", "doctor_name", "date", "period", "time",
            "source", "name"};
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_view);
        new HeaderView(this).setTitle(R.string.register_detail_title);
        listView = ButterKnife.findById(this, R.id.list_view);
        AppHttpRequest request = new AppHttpRequest(this, new RequestCallBackAdapter(this, this) {
            @Override
            public void onSuccess(Object result) {
                showDetail(((JSONObject) result).optJSONObject("register"));
            }
        });
        request.apiCode = "C002005";
        request.add("id", getIntent().getStringExtra("id"));
        request.requestQuietly();
    }

    private void showDetail(JSONObject register) {
        String[] labels = getResources().getStringArray(R.array.register_detail_labels);
        ArrayList<KeyValueModel> items = new ArrayList<KeyValueModel>();
        for (int i = 0; i < KEYS.length; i++) {
            // optString gives an empty string for a missing field, so an absent value shows as a
            // blank row.
            items.add(new KeyValueModel(labels[i], register.optString(KEYS[i])));
        }
        listView.setAdapter(new DetailKeyValueAdapter(this, items));
    }
}
