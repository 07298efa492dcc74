/*
 * Builds the header and then finds the WebView, both after setContentView, because HeaderView
 * looks its views up when it is constructed.
 */
package zj.health.patient.activitys;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.deqingsanyuan.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * A web page of the hospital's: the "url" extra, titled by the "title" extra; the service rules
 * when none is given.
 */
public class WebClientActivity extends BaseActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_web_client);
        // Either extra may be missing, and each falls back on its own default.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        new HeaderView(this).showBack().setTitle(title != null ? title : getString(R.string.web_rules_title));
        webView = findViewById(R.id.webview);
        // A plain WebViewClient keeps tapped links loading inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url != null ? url : AppConfig.rulesUrl);
    }
}
