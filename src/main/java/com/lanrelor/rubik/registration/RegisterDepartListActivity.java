/*
 * Department and doctor picker. Request C002002 returns departments, each with a doctors array,
 * and these fill two parallel lists behind an expandable list. Group i of departs owns
 * doctors.get(i). A child tap looks up the doctor by those indexes and opens
 * RegisterDoctorScheduleActivity with the doctor's id, name and position and the department's
 * name.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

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

public class RegisterDepartListActivity extends BaseActivity implements ExpandableListView.OnChildClickListener {
    ExpandableListView listView;
    /**
     * departs and doctors are kept index-aligned. showDeparts appends to both, so each successful
     * response adds its departments after any already present.
     */
    private final List<Map<String, String>> departs = new ArrayList<Map<String, String>>();
    private final List<List<Map<String, String>>> doctors = new ArrayList<List<Map<String, String>>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_depart_list);
        new HeaderView(this).setTitle(R.string.register_depart_title);
        listView = ButterKnife.findById(this, R.id.list_view);
        listView.setOnChildClickListener(this);
        AppHttpRequest request = new AppHttpRequest(this, new RequestCallBackAdapter(this, this) {
            @Override
            public void onSuccess(Object result) {
                showDeparts(((JSONObject) result).optJSONArray("list"));
            }
        });
        request.apiCode = "C002002";
        request.requestQuietly();
    }

    private void showDeparts(JSONArray list) {
        for (int i = 0; i < list.length(); i++) {
            JSONObject depart = list.optJSONObject(i);
            departs.add(row(depart, "name"));
            List<Map<String, String>> children = new ArrayList<Map<String, String>>();
            JSONArray array = depart.optJSONArray("doctors");
            for (int j = 0; j < array.length(); j++) {
                // Only id, name and position are copied for each doctor.
                children.add(row(array.optJSONObject(j), "id", "name", "position"));
            }
            doctors.add(children);
        }
        // The same from/to pair serves both groups and children. Group rows carry only name, and
        // the child layout's two lines show name and position.
        String[] from = {"name", "position"};
        int[] to = {android.R.id.text1, android.R.id.text2};
        listView.setAdapter(new SimpleExpandableListAdapter(this, departs,
                android.R.layout.simple_expandable_list_item_1, from, to, doctors,
                android.R.layout.simple_list_item_2, from, to));
        // Every department is expanded at once, so all doctors show without a tap.
        for (int i = 0; i < departs.size(); i++) {
            listView.expandGroup(i);
        }
    }

    private static Map<String, String> row(JSONObject json, String... keys) {
        Map<String, String> row = new HashMap<String, String>();
        for (String key : keys) {
            // optString gives the value's string form, or an empty string when the key is absent.
            row.put(key, json.optString(key));
        }
        return row;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int group, int child, long id) {
        Map<String, String> doctor = doctors.get(group).get(child);
        Intent intent = new Intent(this, RegisterDoctorScheduleActivity.class);
        intent.putExtra("doctorId", doctor.get("id"));
        intent.putExtra("doctorName", doctor.get("name"));
        intent.putExtra("doctorPosition", doctor.get("position"));
        intent.putExtra("deptName", departs.get(group).get("name"));
        startActivity(intent);
        // Returning true marks the click as handled.
        return true;
    }
}
