/*
 * Click listener that starts HospitalWebDetailActivity from the held home activity, passing no
 * extras.
 */
package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;

import com.lanrelor.rubik.location.HospitalWebDetailActivity;

class HomeActivity$$ViewInjector$8 implements View.OnClickListener {
  /**
   * The stored activity both builds and starts the intent on every click.
   */
  private final HomeActivity activity;

  HomeActivity$$ViewInjector$8(HomeActivity activity) {
    this.activity = activity;
  }

  /**
   * Opens the hospital guide. The injector binds this listener to home_item_6.
   */
  @Override public void onClick(View view) {
    activity.startActivity(new Intent(activity, HospitalWebDetailActivity.class));
  }
}
