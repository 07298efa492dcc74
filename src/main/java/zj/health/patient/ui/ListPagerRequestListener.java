/*
 * startRequest and cancelRequest let a caller such as PagedItemFragment begin and abandon fetches,
 * and hasNextPage gates any further ones.
 */
package zj.health.patient.ui;

import org.json.JSONObject;

/**
 * The callbacks of a request: single replies go through parseResponse and onSuccess, pages of a
 * list through parseList and showList.
 */
public interface ListPagerRequestListener {
    void onStart();

    void onSuccess(Object result);

    Object parseResponse(JSONObject json);

    void cancelRequest();

    boolean hasNextPage();

    Object parseList(JSONObject json);

    void showList(Object list);

    void startRequest();
}
