/*
 * The loading flag guards requests: it is set before each startRequest and cleared only in
 * onLoadFinish. Until that runs, no further page is requested and isItemClickEnabled reports
 * false.
 */
package zj.health.patient.ui;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.widget.AbsListView;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * A list filled page by page: the request listener fetches the first page when the list is
 * created and the next one when the list is scrolled to its end, while there is one.
 */
public abstract class PagedItemFragment extends ListFragment implements AbsListView.OnScrollListener {
    private FactoryAdapter adapter;
    private ListPagerRequestListener requestListener;
    private boolean loading;

    protected abstract List createItems();

    protected abstract ListPagerRequestListener createRequestListener();

    protected abstract FactoryAdapter createAdapter(List items);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // createItems runs first and the adapter wraps that list; later pages are appended into it
        // by addItems.
        adapter = createAdapter(createItems());
        getListView().setOnScrollListener(this);
        requestListener = createRequestListener();
        loading = true;
        requestListener.startRequest();
    }

    protected final void showEmptyMessage(int resId) {
        setEmptyText(getString(resId));
    }

    protected void onLoadFinish(ArrayList items) {
        loading = false;
        if (items != null) {
            adapter.addItems(items);
        }
        // Attaches the adapter on the first load only; later pages just append through addItems.
        if (getListAdapter() == null) {
            setListAdapter(adapter);
        }
    }

    protected final boolean isItemClickEnabled() {
        return !loading;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        // Fires once the last row is visible: with 20 rows, the first visible at 15 and 5 visible,
        // 15+5 >= 20 requests the next page.
        if (!loading && totalCount > 0 && firstVisible + visibleCount >= totalCount
                && requestListener.hasNextPage()) {
            loading = true;
            requestListener.startRequest();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is null if the fragment is destroyed before its activity was created.
        if (requestListener != null) {
            requestListener.cancelRequest();
        }
    }
}
