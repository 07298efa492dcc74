/*
 * Empty FragmentActivity subclass that adds no members to the support base class.
 */
package zj.health.patient.activitys.base;

import android.support.v4.app.FragmentActivity;

public class BaseFragmentActivity extends FragmentActivity {
}
