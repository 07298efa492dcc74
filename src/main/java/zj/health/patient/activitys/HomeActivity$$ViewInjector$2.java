/*
 * Click listener that starts VaccineListActivity from the held home activity, with no extras.
 */
package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;

import com.lanrelor.rubik.healthpedia.vaccine.VaccineListActivity;

class HomeActivity$$ViewInjector$2 implements View.OnClickListener {
  /**
   * Held so that each click can both build the intent and start it from this activity.
   */
  private final HomeActivity activity;

  HomeActivity$$ViewInjector$2(HomeActivity activity) {
    this.activity = activity;
  }

  /**
   * Opens the vaccine list. The injector binds this listener to home_item_8.
   */
  @Override public void onClick(View view) {
    activity.startActivity(new Intent(activity, VaccineListActivity.class));
  }
}
