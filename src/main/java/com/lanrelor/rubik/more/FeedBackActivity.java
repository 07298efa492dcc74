/*
 * Feedback form. A tap on submit sends the trimmed text as content under code C005002, and a
 * successful response thanks the user and closes the screen.
 */
package com.lanrelor.rubik.more;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.umed.rubik.more.R;
import com.yaming.httpclient.adapter.AppHttpRequest;

import zj.health.patient.HeaderView;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.Toaster;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    EditText feedbackText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_feedback);
        new HeaderView(this).showBack().setTitle(R.string.more_feedback);
        feedbackText = findViewById(R.id.feedback_text);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String content = feedbackText.getText().toString().trim();
        // Blank or whitespace-only input stops here with a toast, and nothing is sent.
        if (content.length() == 0) {
            Toaster.show(this, R.string.feedback_empty);
            return;
        }
        // A new request is built on every tap, so tapping again before a response sends the
        // feedback again.
        AppHttpRequest request = new AppHttpRequest(this, new RequestCallBackAdapter(this, this) {
            @Override
            public void onSuccess(Object result) {
                Toaster.show(context, R.string.feedback_thanks);
                // finish is called through the callback's context, after the toast has been shown.
                context.finish();
            }
        });
        request.apiCode = "C005002";
        request.add("content", content);
        request.request();
    }
}
