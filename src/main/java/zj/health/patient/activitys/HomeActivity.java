/*
 * Home screen with an auto-looping image pager, a row of page dots and tiles whose click handlers
 * HomeActivity$$ViewInjector attaches. onCreate inflates the layout, binds the views, loads page
 * items through HomePageConfig into the adapter and builds the dots. onResume restarts the loop
 * and picks the login button image from AppContext.isLogin, and onPause stops the loop. A back
 * press needs a second press within 3000 ms to finish the activity, and an incoming intent whose
 * "exit" extra is true also finishes it.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.HomePageConfig;
import com.lanrelor.rubik.adapter.HomePagerAdapter;
import com.lanrelor.rubik.deqingsanyuan.R;
import com.lanrelor.rubik.symptom.SymptomCheckActivity;
import com.yaming.widget.loop.viewpager.AutoLoopViewPager;

import butterknife.ButterKnife;
import zj.health.patient.utils.Toaster;

public class HomeActivity extends Activity {
    /**
     * Time in ms of the last back press that showed the exit tip. It starts at 0, so the first
     * press shows the tip.
     */
    private long lastExitTime;
    AutoLoopViewPager pager;
    TextView noteText;
    TableRow dotRow;
    ImageView firstDot;
    ImageButton loginButton;

    private HomePagerAdapter adapter;
    private SparseArray pageItems = new SparseArray();

    private long exitDelay = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home);
        // Must follow setContentView, because binding looks up views in the inflated layout and
        // throws if any of them is missing.
        ButterKnife.inject(this);
        pager.setNoteText(noteText);
        pager.setFocused(R.drawable.bg_dot_focused);
        pager.setNormal(R.drawable.bg_dot_normal);
        // The same SparseArray goes to HomePageConfig.load and then to the adapter, so both work
        // on one instance.
        HomePageConfig.load(this, pageItems);
        adapter = new HomePagerAdapter(this, pageItems);
        pager.setAdapter(adapter);
        if (pageItems != null) {
            dotRow.removeAllViews();
            // The dot count is fixed at three, independent of pageItems. Each dot is 15 by 15
            // pixels with a left margin of 7, and only the first is drawn focused, to match the
            // starting page.
            for (int i = 0; i < 3; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                if (i == 0) {
                    imageView.setImageResource(R.drawable.bg_dot_focused);
                } else {
                    imageView.setImageResource(R.drawable.bg_dot_normal);
                }
                TableRow.LayoutParams params = new TableRow.LayoutParams(15, 15);
                params.leftMargin = 7;
                params.gravity = Gravity.CENTER_VERTICAL;
                dotRow.addView(imageView, params);
                // Each dot is also added to pager.dotViews, alongside the focused and normal
                // drawables set on the pager above.
                pager.dotViews.add(imageView);
            }

        }
        adapter.refresh();
        pager.setChange(true);


        // 自动更新
        UpdateUitl.checkUpdate(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loop restarts only when pager.autoLoop is set, while onPause stops it
        // unconditionally.
        if (pager.autoLoop) {
            pager.startLoop();
        }
        // Checked on every resume, so the button image is current after returning from
        // LoginActivity or UserCenterActivity.
        if (AppContext.isLogin) {
            loginButton.setImageResource(R.drawable.btn_user_logined_selector);
        } else {
            loginButton.setImageResource(R.drawable.btn_user_unlogin_selector);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // getBooleanExtra defaults to false, so only an intent carrying exit=true finishes the
        // activity; a null intent is ignored.
        if (intent != null && intent.getBooleanExtra("exit", false)) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pager.stopLoop();
    }

    public void selftest(View v) {
        startActivity(new Intent(this, SymptomCheckActivity.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: with lastExitTime 10000, a press at 11500 is 1500 ms later and finishes. A
            // press at 14000 is 4000 ms later, so it stores 14000, shows the tip and consumes the
            // event.
            if (System.currentTimeMillis() - lastExitTime >= 3000) {
                lastExitTime = System.currentTimeMillis();
                Toaster.show(this, R.string.exit_tip);
                return true;
            } else {
                finish();
            }
        }
        // Other keys, and the back press that finishes, return false and are left to default
        // handling.
        return false;
    }
}
