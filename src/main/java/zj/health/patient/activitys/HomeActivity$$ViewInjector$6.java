/*
 * Click listener that opens WebClientActivity on the configured articles address, titled with the
 * home_article string.
 */
package zj.health.patient.activitys;

import android.content.Intent;
import android.view.View;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.deqingsanyuan.R;

class HomeActivity$$ViewInjector$6 implements View.OnClickListener {
  private final HomeActivity activity;

  HomeActivity$$ViewInjector$6(HomeActivity activity) {
    this.activity = activity;
  }

  /**
   * Opens the articles page. The injector binds this listener to home_item_7.
   */
  @Override public void onClick(View view) {
    // WebClientActivity reads these url and title extras; without them it would fall back to the
    // rules page and its title.
    activity.startActivity(new Intent(activity, WebClientActivity.class).putExtra("url", AppConfig.articlesUrl)
        .putExtra("title", activity.getString(R.string.home_article)));
  }
}
