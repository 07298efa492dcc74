/*
 * Saves a ListFloorFacultyFragment's int type, long id and String key into a Bundle under names
 * prefixed by BASE_KEY, and reads them back on restore.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;

final class ListFloorFacultyFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.rubik.location.ListFloorFacultyFragment$$Icicle.";

  private ListFloorFacultyFragment$$Icicle() {
  }

  public static void saveInstanceState(ListFloorFacultyFragment target, Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
    state.putLong(BASE_KEY + "id", target.id);
    state.putString(BASE_KEY + "key", target.key);
  }

  public static void restoreInstanceState(ListFloorFacultyFragment target, Bundle state) {
    // A null Bundle leaves the fields untouched, and missing keys read back as 0, 0 and null.
    if (state == null) {
      return;
    }
    target.type = state.getInt(BASE_KEY + "type");
    target.id = state.getLong(BASE_KEY + "id");
    target.key = state.getString(BASE_KEY + "key");
  }
}
