/*
 * Empty support Fragment subclass that adds no behaviour of its own.
 */
package zj.health.patient.activitys.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
