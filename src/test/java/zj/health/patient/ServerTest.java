package zj.health.patient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lanrelor.resource.AppConfig;

import hospital.HospitalServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * Runs the app against the hospital server stand-in, started once on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static HospitalServer server;

    @Before
    public void pointAtServer() {
        if (server == null) {
            server = HospitalServer.start();
        }
        AppConfig.setServer(server.url());
    }

    /** Runs the main thread's work until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The intent that the activity started last, checked to open the given screen. */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen that the activity started last, as the system would. */
    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }
}
