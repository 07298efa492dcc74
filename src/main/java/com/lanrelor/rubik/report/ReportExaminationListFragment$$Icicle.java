/*
 * Saves and restores ReportExaminationListFragment's patientName, patientCode and type in a
 * Bundle, under keys prefixed with BASE_KEY. Saving needs a non-null Bundle, and restoring from
 * null leaves the fields unchanged. A key absent from the Bundle restores as null.
 */
package com.lanrelor.rubik.report;

import android.os.Bundle;

final class ReportExaminationListFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.report.ReportExaminationListFragment$$Icicle.";

  private ReportExaminationListFragment$$Icicle() {
  }

  public static void saveInstanceState(ReportExaminationListFragment target, Bundle state) {
    state.putString(BASE_KEY + "patientName", target.patientName);
    state.putString(BASE_KEY + "patientCode", target.patientCode);
    state.putString(BASE_KEY + "type", target.type);
  }

  public static void restoreInstanceState(ReportExaminationListFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.patientName = state.getString(BASE_KEY + "patientName");
    target.patientCode = state.getString(BASE_KEY + "patientCode");
    target.type = state.getString(BASE_KEY + "type");
  }
}
