/*
 * Click listener that starts RegisterNoteActivity from the held home activity, passing no extras.
 */
package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;

import com.lanrelor.rubik.registration.RegisterNoteActivity;

class HomeActivity$$ViewInjector$7 implements View.OnClickListener {
  /**
   * The activity serves both as the intent's context and as the starter.
   */
  private final HomeActivity activity;

  HomeActivity$$ViewInjector$7(HomeActivity activity) {
    this.activity = activity;
  }

  /**
   * Opens the registration notes. The injector binds this listener to home_item_1.
   */
  @Override public void onClick(View view) {
    activity.startActivity(new Intent(activity, RegisterNoteActivity.class));
  }
}
