package hospital;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/**
 * Part of the hospital server stand-in.
 * Vaccines and feedback: the vaccines of data.json's "vaccines" due at or after a child's age, in
 * a scope (0 all, else the vaccine's scope), with their dates; feedback is kept in "feedback".
 */
final class HealthApi {
    private HealthApi() {
    }

    static void register(HospitalServer server) {
        server.on("C005001", form -> {
            LocalDate birth = LocalDate.of(Integer.parseInt(form.get("year")),
                    Integer.parseInt(form.get("month")), Integer.parseInt(form.get("day")));
            long age = ChronoUnit.MONTHS.between(birth, LocalDate.now());
            JSONArray list = new JSONArray();
            for (JSONObject vaccine : HospitalServer.each(server.data.getJSONArray("vaccines"))) {
                int month = vaccine.getInt("month");
                if (month >= age && ("0".equals(form.get("scope"))
                        || form.get("scope").equals(vaccine.getString("scope")))) {
                    list.put(new JSONObject().put("name", vaccine.getString("name"))
                            .put("date", birth.plusMonths(month).toString()));
                }
            }
            return new JSONObject().put("list", list);
        });
        server.on("C005002", form -> {
            server.data.getJSONArray("feedback").put(form.get("content"));
            return new JSONObject();
        });
    }
}
