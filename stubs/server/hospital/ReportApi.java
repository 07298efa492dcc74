package hospital;

import static hospital.HospitalServer.each;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Part of the hospital server stand-in.
 * Reports: each patient in data.json's "patients" holds assays and B and F examinations, found by
 * name and patient id for the lists and by number and name for the details.
 */
final class ReportApi {
    private ReportApi() {
    }

    static void register(HospitalServer server) {
        JSONArray patients = server.data.optJSONArray("patients");
        server.on("C006006", form -> HospitalServer.page(reports(patients, form, "assays"), form));
        server.on("C006002", form -> HospitalServer.page(reports(patients, form, "B"), form));
        server.on("C006004", form -> HospitalServer.page(reports(patients, form, "F"), form));
        server.on("C006001", form -> orEmpty(find(patients, form, "assays", "assay_no")));
        server.on("C006003", form -> check(find(patients, form, "B", "check_no")));
        server.on("C006005", form -> check(find(patients, form, "F", "check_no")));
    }

    /** The patient's reports of one kind, each with the patient's name. */
    private static JSONArray reports(JSONArray patients, Map<String, String> form, String kind)
            throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject patient : each(patients)) {
            if (patient.getString("name").equals(form.get("name"))
                    && patient.getString("patient_id").equals(form.get("patient_id"))) {
                for (JSONObject report : each(patient.getJSONArray(kind))) {
                    list.put(withName(report, patient));
                }
            }
        }
        return list;
    }

    /** The report of that kind whose number the form gives, for the patient it names. */
    private static JSONObject find(JSONArray patients, Map<String, String> form, String kind,
                                   String numberKey) throws JSONException {
        for (JSONObject patient : each(patients)) {
            for (JSONObject report : each(patient.getJSONArray(kind))) {
                if (patient.getString("name").equals(form.get("name"))
                        && report.getString(numberKey).equals(form.get(numberKey))) {
                    return withName(report, patient);
                }
            }
        }
        return null;
    }

    private static JSONObject withName(JSONObject report, JSONObject patient) throws JSONException {
        return new JSONObject(report.toString()).put("patient_name", patient.getString("name"));
    }

    private static JSONObject check(JSONObject report) throws JSONException {
        return report == null ? new JSONObject() : new JSONObject().put("check", report);
    }

    private static JSONObject orEmpty(JSONObject report) {
        return report == null ? new JSONObject() : report;
    }
}
