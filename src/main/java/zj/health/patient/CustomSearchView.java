/*
 * Wires an activity's search box to a Filter and toggles an empty-results view. Every text change
 * runs the filter on the new text, and the filter's completion callback shows the empty view only
 * when zero items match. Until setFilter is called, typing does nothing.
 */
package zj.health.patient;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

import com.lanrelor.rubik.deqingsanyuan.R;

public class CustomSearchView implements TextWatcher, Filter.FilterListener {
    private final EditText searchText;
    private final TextView emptyView;
    private Filter filter;

    public CustomSearchView(Activity activity) {
        // The activity's layout must already contain search_text and search_empty, so construct
        // this after setContentView.
        searchText = activity.findViewById(R.id.search_text);
        emptyView = activity.findViewById(R.id.search_empty);
        searchText.addTextChangedListener(this);
    }

    /**
     * Returns this so setup calls can be chained.
     */
    public CustomSearchView setHint(int resId) {
        searchText.setHint(resId);
        return this;
    }

    public CustomSearchView setEmptyText(int resId) {
        emptyView.setText(resId);
        return this;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (filter != null) {
            filter.filter(s.toString(), this);
        }
    }

    @Override
    public void onFilterComplete(int count) {
        emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
