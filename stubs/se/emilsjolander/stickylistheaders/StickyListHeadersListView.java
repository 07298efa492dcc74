/*
 * Stand-in for the list view of the StickyListHeaders library (se.emilsjolander), which Maven
 * Central serves only as an Android library archive: a ListView that shows a header row above
 * each row whose header id differs from the row before it. Positions are the adapter's own.
 */
package se.emilsjolander.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

public class StickyListHeadersListView extends ListView {

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(final StickyListHeadersAdapter adapter) {
        super.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                // Unlike the library, which keeps the current header pinned at the top while the
                // list scrolls, this stub only draws headers inline, so they scroll away with
                // their rows.
                if (position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1)) {
                    row.addView(adapter.getHeaderView(position, null, row));
                }
                row.addView(adapter.getView(position, null, row));
                return row;
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
                adapter.registerDataSetObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                adapter.unregisterDataSetObserver(observer);
            }
        });
    }
}
