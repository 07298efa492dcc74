/*
 * Builds a form body from apiCode and the added fields, sends it on a new thread, and comes back
 * to the main thread through a Handler on the main looper. There the progress dialog, if any, is
 * dismissed first, and a cancelled request stops. A reply whose code is 0 passes its data to
 * deliver, which calls the listener's parseResponse and then onSuccess; subclasses override
 * deliver. Any failure to connect or parse becomes a reply that holds only a msg.
 */
package com.yaming.httpclient.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.deqingsanyuan.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import zj.health.patient.ui.ListPagerRequestListener;

/**
 * One request to the hospital server: a POST of api=apiCode and the added fields, sent on a
 * background thread. The reply's data reaches the listener on the main thread; a reply whose code
 * is not 0 shows its msg instead.
 */
public class AppHttpRequest {
    public String apiCode;
    protected final Context context;
    protected final ListPagerRequestListener listener;
    /**
     * Insertion order is kept, so fields are sent in the order they were added.
     */
    protected final Map<String, String> params = new LinkedHashMap<>();
    private boolean cancelled;

    public AppHttpRequest(Context context, ListPagerRequestListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void add(String name, Object value) {
        // Every value is sent as text; null becomes an empty string, and a repeated name replaces
        // the earlier value.
        params.put(name, value == null ? "" : String.valueOf(value));
    }

    public void request() {
        listener.onStart();
        // A progress dialog is shown only for an Activity context; post dismisses it when the
        // reply is handled.
        post(params, context instanceof Activity
                ? ProgressDialog.show(context, null, context.getString(R.string.loading)) : null);
    }

    public void requestQuietly() {
        listener.onStart();
        post(params, null);
    }

    public final void cancel() {
        // The reply is still received and the dialog dismissed; only the handling of the reply is
        // skipped.
        cancelled = true;
    }

    protected void deliver(JSONObject data) {
        listener.onSuccess(listener.parseResponse(data));
    }

    protected final void post(Map<String, String> fields, final ProgressDialog dialog) {
        // apiCode and field names go in unencoded; only values are URL-encoded. For example,
        // apiCode C002006 and phone "1 2" give api=C002006&phone=1+2.
        final StringBuilder body = new StringBuilder("api=").append(apiCode);
        try {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                body.append('&').append(field.getKey()).append('=')
                        .append(URLEncoder.encode(field.getValue(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is always supported in Java, so this line is not reached.
            throw new IllegalStateException(e);
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject reply;
                try {
                    reply = new JSONObject(postForm(body.toString()));
                } catch (Exception e) {
                    // This reply has no code, so optInt below gives -1 and the fixed message is
                    // shown as a toast.
                    reply = new JSONObject(Collections.singletonMap("msg", "网络连接失败"));
                }
                final JSONObject result = reply;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (cancelled) {
                            return;
                        }
                        if (result.optInt("code", -1) == 0) {
                            JSONObject data = result.optJSONObject("data");
                            // A missing data object becomes an empty one, so deliver never
                            // receives null.
                            deliver(data == null ? new JSONObject() : data);
                        } else {
                            Toast.makeText(context, result.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    private static String postForm(String body) throws java.io.IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.server).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads until read returns -1 at the end of the stream. The bytes are decoded as UTF-8
            // only once all are read, so a character split across buffers stays whole.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
