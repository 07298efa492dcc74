/*
 * Builds the "more" screen: a version label plus four tappable rows, all routed through one
 * onClick that branches on the view id. The rows open the service terms in WebClientActivity, run
 * an update check (or only show a toast on demo builds), open FeedBackActivity, or open a WeChat
 * article link through a VIEW intent.
 */
package com.lanrelor.rubik.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.umed.rubik.more.R;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.UpdateUitl;
import zj.health.patient.activitys.WebClientActivity;
import zj.health.patient.activitys.base.BaseActivity;

public class MoreMainActivity extends BaseActivity implements View.OnClickListener {
    TextView versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_more);
        initViews();
    }

    private void initViews() {
        versionText = ButterKnife.findById(this, R.id.more_version_name);

        ButterKnife.findById(this, R.id.more_service_role).setOnClickListener(this);
        ButterKnife.findById(this, R.id.more_update).setOnClickListener(this);
        ButterKnife.findById(this, R.id.more_feedback).setOnClickListener(this);
        ButterKnife.findById(this, R.id.btn_weixin).setOnClickListener(this);

        new HeaderView(this).hideBack().setTitle(R.string.more_title);
        // The label is filled from a formatted string resource with AppContext.versionName as its
        // argument.
        versionText.setText(getString(R.string.version_info, AppContext.versionName));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.more_service_role) {
            startActivity(new Intent(this, WebClientActivity.class));

        } else if (id == R.id.more_update) {
            // Demo builds never call UpdateUitl.checkUpdate; they only show a long toast.
            if (AppConfig.isDemo) {
                Toast.makeText(this, "当前版本是Demo演示版", Toast.LENGTH_LONG).show();
            } else {
                UpdateUitl.checkUpdate(this, true);
            }

        } else if (id == R.id.more_feedback) {
            startActivity(new Intent(this, FeedBackActivity.class));

        }else if (id == R.id.btn_weixin) {
            // The action string equals Intent.ACTION_VIEW, so the system chooses which installed
            // app handles the http URL.
            Intent intent=new Intent("android.intent.action.VIEW",
                    Uri.parse(weixinUrl));
            startActivity(intent);
        }
    }
    /**
     * Though declared after onClick, the field is set when the activity is constructed, so it
     * already holds the URL before any click.
     */
    private final String weixinUrl ="http://mp.weixin.qq.com/s?__biz=MjM5NTEzODI4NQ==&mid=207662355&idx=5&sn=fd3cd150cc0d76f49eda889d5c64d6c4&scene=4#wechat_redirect";
}
