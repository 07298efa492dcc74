/*
 * Click listener that forwards the clicked view to the home activity's selftest method.
 */
package zj.health.patient.activitys;

import android.view.View;

class HomeActivity$$ViewInjector$4 implements View.OnClickListener {
  private final HomeActivity activity;

  HomeActivity$$ViewInjector$4(HomeActivity activity) {
    this.activity = activity;
  }

  /**
   * Opens the symptom check through the activity. The injector binds this listener to home_item_3.
   */
  @Override public void onClick(View view) {
    // Passes the tapped view through unchanged.
    activity.selftest(view);
  }
}
