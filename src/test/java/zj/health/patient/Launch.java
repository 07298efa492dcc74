/*
 * Native graphics mode lets root.draw render real pixels into the bitmap. If drawing fails with a
 * runtime or linkage error, the texts are still printed and only the picture is skipped.
 */
package zj.health.patient;

import android.app.Activity;
import android.graphics.*;
import android.view.*;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.*;

/** The start, selected by -Dtest=Launch: opens -Dscreen (the launcher by default), prints its texts, writes a PNG. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends ServerTest {

    @Test
    public void start() throws Exception {
        // Class.forName fails the test for an unknown name, and asSubclass throws
        // ClassCastException for a class that is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(System.getProperty("screen",
                "zj.health.patient.activitys.HomeActivity")).asSubclass(Activity.class)).setup().get();
        long until = System.currentTimeMillis() + 2000;
        // The condition only turns true after two seconds of wall-clock time, so work queued by
        // the screen gets that long to finish.
        waitFor(() -> System.currentTimeMillis() > until);
        View root = activity.getWindow().getDecorView();
        print(root);
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // createBitmap throws IllegalArgumentException for a zero width or height, which the
            // catch reports as no picture.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("[picture: target/screen.png]");
        } catch (RuntimeException | LinkageError e) {
            System.out.println("[no picture: " + e + "]");
        }
    }

    /**
     * isShown is false when the view or any ancestor is hidden, so a hidden group's whole subtree
     * is skipped. Non-empty texts print depth-first in child order.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
