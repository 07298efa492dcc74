/*
 * Shows a medicine list grouped under sticky letter headers, with a side letter index and a search
 * box. onCreate builds the views and then starts a background task that loads the medicines
 * through MedicineListModel and hands the list to the base class's onLoadFinish. onDataLoaded
 * casts its result and passes it to showMedicines, which builds the adapter and connects the
 * search filter, the list and item clicks to it. Touching a letter jumps to that letter's section
 * once an adapter exists, and tapping a medicine opens the detail screen with its class id and
 * name.
 */
package com.lanrelor.rubik.medicine.activity.byletter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lanrelor.rubik.medicine.R;
import com.lanrelor.rubik.medicine.activity.detail.MedicineDetailActivity;
import com.lanrelor.rubik.medicine.adapter.MedicineLetterAdapter;
import com.yaming.android.log.AsyncTaskCompat;
import com.yaming.widget.LetterListView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import butterknife.ButterKnife;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.Medicine;

public class MedicineLetterActivity extends BaseLoadViewActivity implements
        AdapterView.OnItemClickListener, LetterListView.OnTouchingLetterChangedListener {
    LetterListView letterListView;
    StickyListHeadersListView stickyListView;
    /**
     * A single AsyncTask instance can be executed only once, and initViews runs it once for each
     * onCreate; the anonymous class keeps a reference to this activity.
     */
    private AsyncTask loadTask = new AsyncTask<Void, Void, List<Medicine>>() {

        @Override
        protected List<Medicine> doInBackground(Void... params) {
            return new MedicineListModel(MedicineLetterActivity.this).handler(null);
        }

        @Override
        protected void onPostExecute(List<Medicine> result) {
            onLoadFinish(result);
        }
    };
    private MedicineLetterAdapter adapter;
    private CustomSearchView searchView;

    @Override
    public final void onDataLoaded(Object result) {
        // Unchecked cast: the loaded result must be a List<Medicine>, as doInBackground returns.
        showMedicines((List<Medicine>) result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected final int getLoadingViewId() {
        return R.id.pb_loading;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.list_view;
    }

    private void initViews() {
        // The layout must be set before ButterKnife injects and finds views, otherwise every
        // lookup below finds nothing.
        setContentView(R.layout.layout_search_sticky_listview);
        ButterKnife.inject(this);

        stickyListView = ButterKnife.findById(this, R.id.list_view);
        letterListView = ButterKnife.findById(this, R.id.letterlistview);

        new HeaderView(this).setTitle(R.string.medicine_title);

        searchView = new CustomSearchView(this)
                .setHint(R.string.medicine_search_tip).setEmptyText(R.string.medicine_search_tip);

        letterListView.setOnTouchingLetterChangedListener(this);

        // Loading starts only after the list and search view exist, so showMedicines can use both
        // when the data arrives.
        AsyncTaskCompat.execute(loadTask);
    }

    public final void showMedicines(List<Medicine> medicines) {
        adapter = new MedicineLetterAdapter(this, medicines);
        // Each new adapter replaces the search view's filter, so searching always filters the list
        // that is currently shown.
        searchView.setFilter(adapter.getFilter());
        stickyListView.setAdapter(adapter);
        // Item clicks are wired only once data is shown, so no click can reach onItemClick before
        // the list has an adapter.
        stickyListView.setOnItemClickListener(this);
    }

    @Override
    public final void onTouchingLetterChanged(int id) {
        // Letters touched before the data has loaded are ignored, because without an adapter there
        // are no section positions to look up.
        if (adapter != null) {
            int position = adapter.getPositionForSection(id);
            stickyListView.setSelection(position);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the list view at the clicked position and is cast to Medicine.
        Medicine medicine = (Medicine) stickyListView.getItemAtPosition(position);
        Intent intent = new Intent(this, MedicineDetailActivity.class);
        intent.putExtra("class_id", medicine.classId);
        intent.putExtra("class_name", medicine.className);
        startActivity(intent);
    }

}
