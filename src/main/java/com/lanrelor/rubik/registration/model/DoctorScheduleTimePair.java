package com.lanrelor.rubik.registration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One free time of a schedule and its source (the number the registration takes).
 */
public class DoctorScheduleTimePair implements Parcelable {
    public String time;
    public String source;

    public DoctorScheduleTimePair(JSONObject json) {
        time = json.optString("time");
        source = json.optString("source");
    }

    private DoctorScheduleTimePair(Parcel in) {
        time = in.readString();
        source = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(source);
    }

    public static final Creator<DoctorScheduleTimePair> CREATOR = new Creator<DoctorScheduleTimePair>() {
        @Override
        public DoctorScheduleTimePair createFromParcel(Parcel in) {
            return new DoctorScheduleTimePair(in);
        }

        @Override
        public DoctorScheduleTimePair[] newArray(int size) {
            return new DoctorScheduleTimePair[size];
        }
    };
}
