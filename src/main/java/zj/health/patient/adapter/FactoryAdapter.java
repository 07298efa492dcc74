/*
 * getView creates a holder only when a row is first inflated and keeps it in the view's tag;
 * recycled rows reuse that holder and are just rebound. addItems appends into the very list passed
 * to the constructor, so the caller's list grows too.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter whose rows are inflated from one layout and filled by a view holder that the
 * subclass makes for each new row.
 */
public abstract class FactoryAdapter extends BaseAdapter {
    protected final Context context;
    protected final List items;

    public FactoryAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    protected abstract int getLayout();

    protected abstract FactoryAdapter$ViewHolderFactory createViewHolder(View view);

    public void addItems(List more) {
        // The list must support addAll; the notification afterwards redraws the attached list.
        items.addAll(more);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they don't stay stable across inserts.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayout(), parent, false);
            // The tag is the holder's only store, so nothing else may overwrite it.
            convertView.setTag(createViewHolder(convertView));
        }
        ((FactoryAdapter$ViewHolderFactory) convertView.getTag()).bind(getItem(position));
        return convertView;
    }
}
