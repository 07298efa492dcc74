/*
 * Writes RegisterActivity's deptName, doctorPosition, doctorName and schedule fields to a Bundle
 * and reads them back. Each field is stored under this class's key prefix, which keeps it apart
 * from other entries in the same bundle.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;

final class RegisterActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.registration.RegisterActivity$$Icicle.";

  private RegisterActivity$$Icicle() {
  }

  public static void saveInstanceState(RegisterActivity target, Bundle state) {
    state.putString(BASE_KEY + "deptName", target.deptName);
    state.putString(BASE_KEY + "doctorPosition", target.doctorPosition);
    state.putString(BASE_KEY + "doctorName", target.doctorName);
    state.putParcelable(BASE_KEY + "schedule", target.schedule);
  }

  public static void restoreInstanceState(RegisterActivity target, Bundle state) {
    // A null bundle leaves the fields unchanged. A bundle without these keys sets them to null.
    if (state == null) {
      return;
    }
    target.deptName = state.getString(BASE_KEY + "deptName");
    target.doctorPosition = state.getString(BASE_KEY + "doctorPosition");
    target.doctorName = state.getString(BASE_KEY + "doctorName");
    target.schedule = state.getParcelable(BASE_KEY + "schedule");
  }
}
