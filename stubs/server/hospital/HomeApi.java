package hospital;

/**
 * The hospital server stand-in's part for the home screen: the latest version of the app and the
 * department the symptom table gives for a symptom ("" for none).
 */
final class HomeApi {
    private HomeApi() {
    }

    static void register(HospitalServer server) {
        server.on("C001001", form -> server.data.getJSONObject("version"));
        server.on("C001003", form -> new org.json.JSONObject().put("department",
                server.data.getJSONObject("symptoms").optString(form.getOrDefault("symptom", ""))));
    }
}
