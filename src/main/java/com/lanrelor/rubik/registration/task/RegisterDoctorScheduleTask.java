/*
 * A request callback that owns its C002003 request: callers add fields to httpRequest and send it.
 * The reply's data comes to parseResponse, and the schedule list it returns is then passed to
 * onSuccess.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import zj.health.patient.RequestCallBackAdapter;

public class RegisterDoctorScheduleTask extends RequestCallBackAdapter {
    public AppHttpRequest httpRequest;

    public RegisterDoctorScheduleTask(Activity activity, Object target) {
        super(activity, target);
        httpRequest = new AppHttpRequest(activity, this);
        httpRequest.apiCode = "C002003";
    }

    @Override
    public Object parseResponse(JSONObject json) {
        ArrayList<ListItemRegisterDoctorSchedule> list = new ArrayList<ListItemRegisterDoctorSchedule>();
        JSONArray array = json.optJSONArray("list");
        // A missing list array gives an empty list, not null; each entry becomes one
        // ListItemRegisterDoctorSchedule.
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new ListItemRegisterDoctorSchedule(array.optJSONObject(i)));
        }
        return list;
    }
}
