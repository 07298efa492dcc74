/*
 * Saves the long fields day, year, scope and month of a VaccineListActivity into a Bundle and
 * restores them. Each key is BASE_KEY plus the field name, so the order of the puts and gets does
 * not matter.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;

final class VaccineListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.healthpedia.vaccine.VaccineListActivity$$Icicle.";

  private VaccineListActivity$$Icicle() {
  }

  public static void saveInstanceState(VaccineListActivity target, Bundle state) {
    state.putLong(BASE_KEY + "day", target.day);
    state.putLong(BASE_KEY + "year", target.year);
    state.putLong(BASE_KEY + "scope", target.scope);
    state.putLong(BASE_KEY + "month", target.month);
  }

  public static void restoreInstanceState(VaccineListActivity target, Bundle state) {
    // A null Bundle leaves the fields unchanged, and any key that is absent reads back as 0.
    if (state == null) {
      return;
    }
    target.day = state.getLong(BASE_KEY + "day");
    target.year = state.getLong(BASE_KEY + "year");
    target.scope = state.getLong(BASE_KEY + "scope");
    target.month = state.getLong(BASE_KEY + "month");
  }
}
