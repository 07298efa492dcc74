/*
 * Turns a reply's JSON object into whatever result the implementation builds.
 */
package zj.health.patient.ui;

import org.json.JSONObject;

public interface RequestParse {
    Object parse(JSONObject json);
}
