package zj.health.patient.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import zj.health.patient.model.KeyValueModel;

/**
 * Rows of a label and its value.
 */
public class DetailKeyValueAdapter extends FactoryAdapter {

    public DetailKeyValueAdapter(Activity activity, ArrayList<KeyValueModel> items) {
        super(activity, items);
    }

    @Override
    protected int getLayout() {
        return android.R.layout.simple_list_item_2;
    }

    @Override
    protected FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        final TextView keyView = (TextView) view.findViewById(android.R.id.text1);
        final TextView valueView = (TextView) view.findViewById(android.R.id.text2);
        return new FactoryAdapter$ViewHolderFactory() {
            @Override
            public void bind(Object item) {
                KeyValueModel model = (KeyValueModel) item;
                keyView.setText(model.key);
                valueView.setText(model.value);
            }
        };
    }
}
