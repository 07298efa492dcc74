/*
 * Saves and restores RegisterDoctorScheduleActivity's doctorId, doctorName, doctorPosition and
 * deptName in a Bundle. Each value is stored under BASE_KEY plus the field name, which keeps the
 * entries apart from others in the same Bundle. saveInstanceState needs a non-null Bundle, and
 * restoreInstanceState leaves the fields unchanged when given null.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;

final class RegisterDoctorScheduleActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.registration.RegisterDoctorScheduleActivity$$Icicle.";

  private RegisterDoctorScheduleActivity$$Icicle() {
  }

  public static void saveInstanceState(RegisterDoctorScheduleActivity target, Bundle state) {
    state.putString(BASE_KEY + "doctorId", target.doctorId);
    state.putString(BASE_KEY + "doctorName", target.doctorName);
    state.putString(BASE_KEY + "doctorPosition", target.doctorPosition);
    state.putString(BASE_KEY + "deptName", target.deptName);
  }

  public static void restoreInstanceState(RegisterDoctorScheduleActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.doctorId = state.getString(BASE_KEY + "doctorId");
    target.doctorName = state.getString(BASE_KEY + "doctorName");
    target.doctorPosition = state.getString(BASE_KEY + "doctorPosition");
    target.deptName = state.getString(BASE_KEY + "deptName");
  }
}
