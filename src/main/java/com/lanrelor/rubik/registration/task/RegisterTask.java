/*
 * A request callback that owns its C002004 request. setParams copies fields into the request
 * before it is sent, and the reply's data becomes a RegisterResult passed to onSuccess.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.model.RegisterResult;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import java.util.Map;

import zj.health.patient.RequestCallBackAdapter;

public class RegisterTask extends RequestCallBackAdapter {
    public AppHttpRequest httpRequest;

    public RegisterTask(Activity activity, Object target) {
        super(activity, target);
        httpRequest = new AppHttpRequest(activity, this);
        httpRequest.apiCode = "C002004";
    }

    public void setParams(Map<String, String> params) {
        // Each entry goes through add, so a null value is sent as an empty string and a repeated
        // name replaces the earlier value.
        for (Map.Entry<String, String> param : params.entrySet()) {
            httpRequest.add(param.getKey(), param.getValue());
        }
    }

    @Override
    public Object parseResponse(JSONObject json) {
        return new RegisterResult(json);
    }
}
