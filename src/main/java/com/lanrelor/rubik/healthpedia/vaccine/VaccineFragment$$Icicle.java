/*
 * Copies the four long fields month, scope, year and day of a VaccineFragment into a Bundle and
 * back, each under BASE_KEY plus the field name, so that the values outlive a state save and
 * restore.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;

final class VaccineFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.healthpedia.vaccine.VaccineFragment$$Icicle.";

  private VaccineFragment$$Icicle() {
  }

  public static void saveInstanceState(VaccineFragment target, Bundle state) {
    state.putLong(BASE_KEY + "month", target.month);
    state.putLong(BASE_KEY + "scope", target.scope);
    state.putLong(BASE_KEY + "year", target.year);
    state.putLong(BASE_KEY + "day", target.day);
  }

  public static void restoreInstanceState(VaccineFragment target, Bundle state) {
    // A null Bundle leaves the fields as they are, and a key missing from the Bundle makes getLong
    // return 0.
    if (state == null) {
      return;
    }
    target.month = state.getLong(BASE_KEY + "month");
    target.scope = state.getLong(BASE_KEY + "scope");
    target.year = state.getLong(BASE_KEY + "year");
    target.day = state.getLong(BASE_KEY + "day");
  }
}
