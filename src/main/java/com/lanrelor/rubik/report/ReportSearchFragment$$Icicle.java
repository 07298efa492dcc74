/*
 * Saves and restores ReportSearchFragment's int type under BASE_KEY plus "type". A null Bundle
 * leaves type unchanged, and a Bundle without the key restores it as 0.
 */
package com.lanrelor.rubik.report;

import android.os.Bundle;

final class ReportSearchFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.report.ReportSearchFragment$$Icicle.";

  private ReportSearchFragment$$Icicle() {
  }

  public static void saveInstanceState(ReportSearchFragment target, Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
  }

  public static void restoreInstanceState(ReportSearchFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.type = state.getInt(BASE_KEY + "type");
  }
}
