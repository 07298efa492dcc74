/*
 * Immutable key and value pair, built directly or from a JSON array of objects.
 */
package zj.health.patient.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class KeyValueModel {
    public final String key;
    public final String value;

    public KeyValueModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /** A row for each object of the list (none for null): its fields key and value. */
    public static ArrayList<KeyValueModel> rows(JSONArray list, String key, String value) {
        ArrayList<KeyValueModel> rows = new ArrayList<KeyValueModel>();
        for (int i = 0; list != null && i < list.length(); i++) {
            // A non-object entry gives null here and the next line throws; missing fields become
            // empty strings.
            JSONObject item = list.optJSONObject(i);
            rows.add(new KeyValueModel(item.optString(key), item.optString(value)));
        }
        return rows;
    }
}
