/*
 * Paged faculty list built on PagedItemFragment. It supplies an empty ArrayList, a
 * DetailKeyValueAdapter over it, and a listener that owns one AppHttpPageRequest for code C004001.
 * The listener's start, next-page and cancel calls go straight to that request, and each page's
 * list array becomes name and place rows passed to onLoadFinish. type, id and key come from the
 * arguments on first creation and through Bundles.b afterwards.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.adapter.DetailKeyValueAdapter;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.KeyValueModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * Faculties with their places, from the server (C004001): those on floor id, or for type 1 those
 * matching key.
 */
public class ListFloorFacultyFragment extends PagedItemFragment {
    int type;
    long id;
    String key;

    public static ListFloorFacultyFragment newInstance(Bundle args) {
        ListFloorFacultyFragment fragment = new ListFloorFacultyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Missing arguments read as 0, 0 and null.
            type = getArguments().getInt("type");
            id = getArguments().getLong("id");
            key = getArguments().getString("key");
        } else {
            Bundles.b(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.a(this, outState);
    }

    @Override
    protected List createItems() {
        return new ArrayList();
    }

    @Override
    protected FactoryAdapter createAdapter(List items) {
        // The cast relies on createItems returning an ArrayList.
        return new DetailKeyValueAdapter(getActivity(), (ArrayList) items);
    }

    @Override
    protected ListPagerRequestListener createRequestListener() {
        return new RequestCallBackAdapter(getActivity(), this) {
            // The request is created with this listener as its callback while the listener itself
            // is being constructed.
            final AppHttpPageRequest request = new AppHttpPageRequest(context, this);

            {
                // Parameters are added once, when the listener is built, so every page request
                // sends the field values from that moment. Later changes to type, id or key do not
                // reach it.
                request.apiCode = "C004001";
                request.add("type", type);
                request.add("id", id);
                request.add("key", key);
            }

            @Override
            public void startRequest() {
                request.request();
            }

            @Override
            public boolean hasNextPage() {
                return request.hasNext();
            }

            @Override
            public void cancelRequest() {
                request.cancel();
            }

            @Override
            public Object parseList(JSONObject json) {
                return KeyValueModel.rows(json.optJSONArray("list"), "name", "place");
            }

            @Override
            public void showList(Object list) {
                // An empty page shows the empty message and is still passed on to onLoadFinish.
                if (((ArrayList) list).isEmpty()) {
                    showEmptyMessage(R.string.floor_no_faculty);
                }
                onLoadFinish((ArrayList) list);
            }
        };
    }
}
