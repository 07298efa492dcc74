/*
 * Binds items into the platform two-line row, with the key in text1 and the value in text2. Both
 * text views are looked up once per new row and captured by the holder.
 */
package zj.health.patient.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import zj.health.patient.model.KeyValueModel;

public class DetailKeyValueAdapter extends FactoryAdapter {

    public DetailKeyValueAdapter(Activity activity, ArrayList items) {
        super(activity, items);
    }

    @Override
    protected int getLayout() {
        return android.R.layout.simple_list_item_2;
    }

    /** The label and value an item shows; a subclass shows its own items. */
    protected KeyValueModel row(Object item) {
        // Items that aren't KeyValueModel throw ClassCastException unless row is overridden.
        return (KeyValueModel) item;
    }

    @Override
    protected FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        final TextView keyView = view.findViewById(android.R.id.text1);
        final TextView valueView = view.findViewById(android.R.id.text2);
        return new FactoryAdapter$ViewHolderFactory() {
            @Override
            public void bind(Object item) {
                // Runs on every bind, recycled rows included, so the text is always replaced.
                KeyValueModel model = row(item);
                keyView.setText(model.key);
                valueView.setText(model.value);
            }
        };
    }
}
