/*
 * Builds a schedule from its JSON object: it reads the flat fields and turns each time_pairs entry
 * into a DoctorScheduleTimePair. When parcelled, the object writes only the JSON it came from, as
 * a string. CREATOR parses that string back through the same constructor, so every field is
 * rebuilt from the JSON.
 */
package com.lanrelor.rubik.registration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One schedule of a doctor: its date, period, fee and the time pairs still free. It is parcelled
 * as the JSON it was read from.
 */
public class ListItemRegisterDoctorSchedule implements Parcelable {
    public String id;
    public String date;
    public String period;
    public String fee;
    public List<DoctorScheduleTimePair> timePairs = new ArrayList<DoctorScheduleTimePair>();
    /**
     * Source of every field and of the parcel; changes made to the public fields after
     * construction do not reach the parcel.
     */
    private final JSONObject json;

    public ListItemRegisterDoctorSchedule(JSONObject json) {
        this.json = json;
        id = json.optString("id");
        date = json.optString("date");
        period = json.optString("period");
        fee = json.optString("fee");
        JSONArray pairs = json.optJSONArray("time_pairs");
        // A missing time_pairs array leaves timePairs empty.
        for (int i = 0; pairs != null && i < pairs.length(); i++) {
            timePairs.add(new DoctorScheduleTimePair(pairs.optJSONObject(i)));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json.toString());
    }

    public static final Creator<ListItemRegisterDoctorSchedule> CREATOR = new Creator<ListItemRegisterDoctorSchedule>() {
        @Override
        public ListItemRegisterDoctorSchedule createFromParcel(Parcel in) {
            try {
                return new ListItemRegisterDoctorSchedule(new JSONObject(in.readString()));
            } catch (JSONException e) {
                // A string that is not valid JSON ends unparcelling with an IllegalStateException.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public ListItemRegisterDoctorSchedule[] newArray(int size) {
            return new ListItemRegisterDoctorSchedule[size];
        }
    };
}
