/*
 * Medicine class built from JSON: its id, its name, the first character of letter and the names
 * listed under medicines.
 */
package zj.health.patient.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Medicine {
    public final int classId;
    public final String className;
    public final char letter;
    public final List<String> medicines = new ArrayList<>();

    public Medicine(JSONObject json) {
        classId = json.optInt("id");
        className = json.optString("name");
        // charAt(0) throws when letter is missing or empty, because optString then returns an
        // empty string.
        letter = json.optString("letter").charAt(0);
        JSONArray names = json.optJSONArray("medicines");
        for (int i = 0; names != null && i < names.length(); i++) {
            medicines.add(names.optString(i));
        }
    }
}
