package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

/**
 * The reply to a registration: the id the server stored it under.
 */
public class RegisterResult {
    public String id;

    public RegisterResult(JSONObject json) {
        id = json.optString("id");
    }
}
