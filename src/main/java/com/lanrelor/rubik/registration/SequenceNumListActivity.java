/*
 * Lists the registrations for the phone number stored in AppConfig and opens a registration's
 * detail on tap. onCreate sends a C002006 request without a progress dialog, and its success
 * callback hands the reply's list array to showRegistrations. showRegistrations turns each entry
 * into a row map and binds the rows to a two-line list. The rows field is shared with onItemClick,
 * which reads the id of the tapped row by its position and passes it as the id extra to
 * UserRegisterDetailActivity.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.lanrelor.resource.AppConfig;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * The signed-in user's registrations; each opens its detail.
 */
public class SequenceNumListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    ListView listView;
    /**
     * Row maps in list order; the adapter is built over this same list, so a tapped position
     * indexes it directly.
     */
    private final List<Map<String, String>> rows = new ArrayList<Map<String, String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_view);
        new HeaderView(this).setTitle(R.string.register_list_title);
        listView = ButterKnife.findById(this, R.id.list_view);
        listView.setOnItemClickListener(this);
        AppHttpRequest request = new AppHttpRequest(this, new RequestCallBackAdapter(this, this) {
            @Override
            public void onSuccess(Object result) {
                showRegistrations(((JSONObject) result).optJSONArray("list"));
            }
        });
        request.apiCode = "C002006";
        request.add("phone", AppConfig.getInstance(this).getPhone());
        request.requestQuietly();
    }

    private void showRegistrations(JSONArray list) {
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            Map<String, String> row = new HashMap<String, String>();
            row.put("id", item.optString("id"));
            // The first line joins dept_name and doctor_name with two spaces, so A and B give "A
            // B". A missing field adds an empty string.
            row.put("doctor", item.optString("dept_name") + "  " + item.optString("doctor_name"));
            row.put("time", item.optString("date") + "  " + item.optString("period") + "  "
                    + item.optString("time"));
            rows.add(row);
        }
        listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"doctor", "time"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(this, UserRegisterDetailActivity.class)
                .putExtra("id", rows.get(position).get("id")));
    }
}
