/*
 * List fragment that fetches and shows the vaccines for one birth date and scope through request
 * C005001. newInstance sets the four fields, then passes the fragment and its arguments bundle to
 * Bundles.a. onCreate hands Bundles.b the saved state, or the arguments when there is none, and
 * onSaveInstanceState calls Bundles.a again. The request starts in onActivityCreated and is
 * cancelled in onDestroy.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.deqingsanyuan.R;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.adapter.DetailKeyValueAdapter;
import zj.health.patient.model.KeyValueModel;

public class VaccineFragment extends ListFragment {
    /**
     * month is 1-based, as VaccineListActivity passes it.
     */
    long year;
    long month;
    long day;
    long scope;
    private AppHttpRequest request;

    static VaccineFragment newInstance(long year, long month, long day, long scope) {
        VaccineFragment fragment = new VaccineFragment();
        fragment.year = year;
        fragment.month = month;
        fragment.day = day;
        fragment.scope = scope;
        Bundle args = new Bundle();
        Bundles.a(fragment, args);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When both exist, the saved state takes precedence over the arguments.
        Bundles.b(this, savedInstanceState != null ? savedInstanceState : getArguments());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.a(this, outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This text is shown when the adapter set on success has no rows.
        setEmptyText(getString(R.string.vaccine_none));
        request = new AppHttpRequest(getActivity(), new RequestCallBackAdapter(getActivity(), this) {
            @Override
            public void onSuccess(Object result) {
                setListAdapter(new DetailKeyValueAdapter(context,
                        KeyValueModel.rows(((JSONObject) result).optJSONArray("list"), "name", "date")));
            }
        });
        request.apiCode = "C005001";
        request.add("year", year);
        request.add("month", month);
        request.add("day", day);
        request.add("scope", scope);
        // The request is kept in a field so onDestroy can cancel it. A new one is sent every time
        // onActivityCreated runs, including after recreation.
        request.requestQuietly();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // request is still null if onDestroy comes before onActivityCreated has ever run.
        if (request != null) {
            request.cancel();
        }
    }
}
