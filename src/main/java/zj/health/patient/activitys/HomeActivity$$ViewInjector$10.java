/*
 * Click listener that starts MoreMainActivity from the home activity it holds, passing no extras.
 */
package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;

import com.lanrelor.rubik.more.MoreMainActivity;

class HomeActivity$$ViewInjector$10 implements View.OnClickListener {
  /**
   * The activity serves both as the intent's context and as the starter.
   */
  private final HomeActivity activity;

  HomeActivity$$ViewInjector$10(HomeActivity activity) {
    this.activity = activity;
  }

  /**
   * Opens the more page. The injector binds this listener to home_more.
   */
  @Override public void onClick(View view) {
    activity.startActivity(new Intent(activity, MoreMainActivity.class));
  }
}
