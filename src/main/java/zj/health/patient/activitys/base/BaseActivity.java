/*
 * Empty Activity subclass, extended by WebClientActivity and the loading screens.
 */
package zj.health.patient.activitys.base;

import android.app.Activity;

public class BaseActivity extends Activity {
}
