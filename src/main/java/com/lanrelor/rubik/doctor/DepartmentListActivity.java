/*
 * Lists the hospital's departments. On create it sends request C002002, and on success it shows
 * the response's list array in the ListView, built with the name and note keys.
 */
package com.lanrelor.rubik.doctor;

import android.os.Bundle;
import android.widget.ListView;

import com.lanrelor.rubik.deqingsanyuan.R;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.HeaderView;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.DetailKeyValueAdapter;
import zj.health.patient.model.KeyValueModel;

public class DepartmentListActivity extends BaseActivity {
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_department_list);
        new HeaderView(this).showBack().setTitle(R.string.home_depart);
        listView = findViewById(R.id.department_list);
        // listView is bound before the request is built, so the success callback can always use
        // it. The adapter is set once for each successful response.
        AppHttpRequest request = new AppHttpRequest(this, new RequestCallBackAdapter(this, this) {
            @Override
            public void onSuccess(Object result) {
                listView.setAdapter(new DetailKeyValueAdapter(DepartmentListActivity.this,
                        KeyValueModel.rows(((JSONObject) result).optJSONArray("list"), "name", "note")));
            }
        });
        request.apiCode = "C002002";
        // RegisterDepartListActivity sends the same code with requestQuietly; this screen uses
        // request.
        request.request();
    }
}
