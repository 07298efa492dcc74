/*
 * Base for Robolectric tests that drive the app's screens against one shared HospitalServer. Each
 * test starts logged out, with AppConfig pointed at the server and the stored user fields set to
 * null. Server answers arrive asynchronously, so the static helpers poll the main looper until a
 * condition holds. They then read texts, drawable ids, toasts, list rows and started intents.
 */
package zj.health.patient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.*;

import com.lanrelor.resource.*;

import hospital.HospitalServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import zj.health.patient.model.KeyValueModel;

@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /**
     * Static, so one server serves every test in the run, and data a test changes stays changed
     * unless that test restores it.
     */
    protected static HospitalServer server;

    @Before
    public void pointAtServer() {
        if (server == null) {
            server = HospitalServer.start();
        }
        AppConfig.setServer(server.url());
        AppContext.isLogin = false;
        for (String key : new String[] {"real_name", "id_card", "phone", "treate_card", "user_sex"}) {
            AppConfig.getInstance(AppContext.getContext()).put(key, null);
        }
    }

    public static void waitFor(BooleanSupplier condition) {
        // Gives up with an AssertionError after 10 s. Each pass waits 20 ms and idles the main
        // looper again, so callbacks posted from other threads get to run.
        long deadline = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            LockSupport.parkNanos(20_000_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static String text(Activity activity, int... ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(' ').append(((TextView) activity.findViewById(id)).getText());
        }
        // Drops the leading space, so views showing a and b give "a b". With no ids the builder is
        // empty and substring(1) throws.
        return text.substring(1);
    }

    public static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    public static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the activity's list to show rows with these keys (null: any), in this order. */
    public static ListView showsKeys(Activity activity, String... keys) {
        // A one-element array lets the lambda hand the found list back to the caller.
        ListView[] list = new ListView[1];
        waitFor(() -> {
            list[0] = activity.findViewById(android.R.id.list);
            boolean shown = list[0] != null && list[0].getAdapter() != null && list[0].getCount() == keys.length;
            for (int i = 0; shown && i < keys.length; i++) {
                shown = keys[i] == null || keys[i].equals(((KeyValueModel) list[0].getItemAtPosition(i)).key);
            }
            return shown;
        });
        return list[0];
    }

    public static Intent started(Activity from, Class<? extends Activity> screen) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // This call removes the intent, so successive calls check screens in the order they were
        // started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }
}
