/*
 * Click handler that HomeActivity$$ViewInjector attaches to the home_item_5 view; each click
 * starts DepartmentListActivity from the held activity, with no checks.
 */
package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;

import com.lanrelor.rubik.doctor.DepartmentListActivity;

class HomeActivity$$ViewInjector$5 implements View.OnClickListener {
  private final HomeActivity activity;

  HomeActivity$$ViewInjector$5(HomeActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.startActivity(new Intent(activity, DepartmentListActivity.class));
  }
}
