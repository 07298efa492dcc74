/*
 * Click handler for the home screen's login button. When AppConfig.functionDisabled is set it only
 * shows a short function_tip toast; otherwise it opens LoginActivity if AppContext.isLogin is
 * false and UserCenterActivity if it is true.
 */
package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.deqingsanyuan.R;
import com.lanrelor.rubik.user.LoginActivity;
import com.lanrelor.rubik.user.UserCenterActivity;

class HomeActivity$$ViewInjector$1 implements View.OnClickListener {
  private final HomeActivity activity;

  HomeActivity$$ViewInjector$1(HomeActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    // The disabled check runs first, so no screen opens while functions are disabled, whatever the
    // login state.
    if (AppConfig.functionDisabled) {
      Toast.makeText(activity, R.string.function_tip, Toast.LENGTH_SHORT).show();
    } else if (!AppContext.isLogin) {
      activity.startActivity(new Intent(activity, LoginActivity.class));
    } else {
      activity.startActivity(new Intent(activity, UserCenterActivity.class));
    }
  }
}
