/*
 * Click handler that HomeActivity$$ViewInjector attaches to the home_item_10 view; each click
 * starts WebsiteActivity from the held activity, with no checks.
 */
package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;

import com.lanrelor.rubik.WebsiteActivity;

class HomeActivity$$ViewInjector$9 implements View.OnClickListener {
  private final HomeActivity activity;

  HomeActivity$$ViewInjector$9(HomeActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.startActivity(new Intent(activity, WebsiteActivity.class));
  }
}
