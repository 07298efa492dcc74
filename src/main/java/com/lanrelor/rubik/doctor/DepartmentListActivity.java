package com.lanrelor.rubik.doctor;

import android.os.Bundle;
import android.widget.ListView;

import com.lanrelor.rubik.deqingsanyuan.R;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.DetailKeyValueAdapter;
import zj.health.patient.model.KeyValueModel;

/** The hospital's departments, each with its note, as the server lists them. */
public class DepartmentListActivity extends BaseActivity {
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_department_list);
        new HeaderView(this).showBack().setTitle(R.string.home_depart);
        listView = (ListView) findViewById(R.id.department_list);
        AppHttpRequest request = new AppHttpRequest(this, new RequestCallBackAdapter(this, this) {
            @Override
            public void onSuccess(Object result) {
                JSONArray list = ((JSONObject) result).optJSONArray("list");
                ArrayList<KeyValueModel> items = new ArrayList<KeyValueModel>();
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject department = list.optJSONObject(i);
                    items.add(new KeyValueModel(department.optString("name"), department.optString("note")));
                }
                listView.setAdapter(new DetailKeyValueAdapter(DepartmentListActivity.this, items));
            }
        });
        request.apiCode = "C001002";
        request.request();
    }
}
