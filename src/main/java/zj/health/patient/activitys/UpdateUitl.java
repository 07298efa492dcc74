/*
 * checkUpdate sends the C001001 request, and its callback compares the reply's version_name with
 * AppContext.versionName through isNewer. The manual flag picks between request and
 * requestQuietly, and it decides whether an up-to-date result is reported with a toast.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.deqingsanyuan.R;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Asks the server for the latest version; a newer one is offered in a dialog whose update button
 * opens its download in the browser. The manual check also says when there is none.
 */
public class UpdateUitl {

    public static void checkUpdate(final Activity activity, final boolean manual) {
        // The activity is passed as target too, but onSuccess is overridden, so the default cast
        // to OnLoadingDialogListener never runs here.
        AppHttpRequest request = new AppHttpRequest(activity, new RequestCallBackAdapter(activity, activity) {
            @Override
            public void onSuccess(Object result) {
                // The reply is read as a JSON object with version_name, note and url fields;
                // optString gives an empty string for any missing field.
                final JSONObject version = (JSONObject) result;
                if (isNewer(version.optString("version_name"), AppContext.versionName)) {
                    new AlertDialog.Builder(activity)
                            .setTitle(activity.getString(R.string.update_found, version.optString("version_name")))
                            .setMessage(version.optString("note"))
                            .setPositiveButton(R.string.update_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(version.optString("url"))));
                                }
                            })
                            .setNegativeButton(R.string.update_cancel, null)
                            .show();
                } else if (manual) {
                    Toast.makeText(activity, R.string.update_latest, Toast.LENGTH_SHORT).show();
                }
            }
        });
        request.apiCode = "C001001";
        if (manual) {
            request.request();
        } else {
            request.requestQuietly();
        }
    }

    /**
     * Compares dotted versions part by part as integers, padding the shorter one with zeros: 1.10
     * against 1.9 compares 10 to 9 and is newer, while 1.0 against 1 ends equal and returns false.
     */
    static boolean isNewer(String latest, String current) {
        String[] a = latest.split("\\.");
        String[] b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Every part must parse as an int; an empty or non-numeric part throws
            // NumberFormatException.
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
