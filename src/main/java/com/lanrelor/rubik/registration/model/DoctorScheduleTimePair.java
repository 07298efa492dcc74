/*
 * Holds one time and source read from a JSON object; a missing key becomes an empty string.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

/**
 * One free time of a schedule and its source (the number the registration takes).
 */
public class DoctorScheduleTimePair {
    public String time;
    public String source;

    public DoctorScheduleTimePair(JSONObject json) {
        time = json.optString("time");
        source = json.optString("source");
    }
}
