package com.lanrelor.rubik.registration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One schedule of a doctor: its date, period, fee and the time pairs still free.
 */
public class ListItemRegisterDoctorSchedule implements Parcelable {
    public String id;
    public String date;
    public String period;
    public String fee;
    public List<DoctorScheduleTimePair> timePairs = new ArrayList<DoctorScheduleTimePair>();

    public ListItemRegisterDoctorSchedule(JSONObject json) {
        id = json.optString("id");
        date = json.optString("date");
        period = json.optString("period");
        fee = json.optString("fee");
        JSONArray pairs = json.optJSONArray("time_pairs");
        for (int i = 0; pairs != null && i < pairs.length(); i++) {
            timePairs.add(new DoctorScheduleTimePair(pairs.optJSONObject(i)));
        }
    }

    private ListItemRegisterDoctorSchedule(Parcel in) {
        id = in.readString();
        date = in.readString();
        period = in.readString();
        fee = in.readString();
        in.readTypedList(timePairs, DoctorScheduleTimePair.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(date);
        dest.writeString(period);
        dest.writeString(fee);
        dest.writeTypedList(timePairs);
    }

    public static final Creator<ListItemRegisterDoctorSchedule> CREATOR = new Creator<ListItemRegisterDoctorSchedule>() {
        @Override
        public ListItemRegisterDoctorSchedule createFromParcel(Parcel in) {
            return new ListItemRegisterDoctorSchedule(in);
        }

        @Override
        public ListItemRegisterDoctorSchedule[] newArray(int size) {
            return new ListItemRegisterDoctorSchedule[size];
        }
    };
}
