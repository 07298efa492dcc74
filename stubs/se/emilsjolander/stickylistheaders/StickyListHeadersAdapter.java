/*
 * Stand-in for the adapter interface of the StickyListHeaders library (se.emilsjolander), which
 * Maven Central serves only as an Android library archive: a list adapter whose rows also have
 * headers, one for each run of rows with the same header id.
 */
package se.emilsjolander.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {
    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
