/*
 * Click handler that HomeActivity$$ViewInjector attaches to the home_item_2 view; each click
 * starts ReportSearchActivity from the held activity, with no checks.
 */
package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;

import com.lanrelor.rubik.report.ReportSearchActivity;

class HomeActivity$$ViewInjector$3 implements View.OnClickListener {
  private final HomeActivity activity;

  HomeActivity$$ViewInjector$3(HomeActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.startActivity(new Intent(activity, ReportSearchActivity.class));
  }
}
