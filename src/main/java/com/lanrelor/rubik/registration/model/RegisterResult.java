/*
 * Keeps the id of a registration reply, or an empty string if absent.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

public class RegisterResult {
    public String id;

    public RegisterResult(JSONObject json) {
        id = json.optString("id");
    }
}
