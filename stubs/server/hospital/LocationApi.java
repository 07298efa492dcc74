package hospital;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the hospital server stand-in.
 * The hospital guide: C004001 lists data.json's "faculties" on floor id, or for type 1 those whose
 * name holds key.
 */
final class LocationApi {
    private LocationApi() {
    }

    static void register(HospitalServer server) {
        server.on("C004001", form -> {
            JSONArray list = new JSONArray();
            boolean search = "1".equals(form.get("type"));
            for (JSONObject faculty : HospitalServer.each(server.data.getJSONArray("faculties"))) {
                if (search ? faculty.getString("name").contains(form.get("key"))
                        : faculty.getString("floor").equals(form.get("id"))) {
                    list.put(faculty);
                }
            }
            return HospitalServer.page(list, form);
        });
    }
}
