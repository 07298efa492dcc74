package hospital;

import static hospital.HospitalServer.each;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the hospital server stand-in.
 * Sign-in and registration: data.json's "users" sign in by phone and password; "departments" hold
 * doctors and their schedules; "registrations" holds those made, each taking its schedule's time
 * pair (by source) out of the free ones.
 */
final class RegistrationApi {
    private RegistrationApi() {
    }

    static void register(HospitalServer server) {
        server.on("C002001", form -> {
            for (JSONObject user : each(server.data.getJSONArray("users"))) {
                if (user.getString("phone").equals(form.get("phone"))
                        && user.getString("password").equals(form.get("password"))) {
                    return new JSONObject().put("user", new JSONObject(user,
                            new String[]{"real_name", "id_card", "phone", "treate_card", "user_sex"}));
                }
            }
            throw new HospitalServer.Refusal("手机号或密码错误");
        });
        server.on("C002002", form -> new JSONObject().put("list", server.data.getJSONArray("departments")));
        server.on("C002003", form -> {
            JSONArray list = new JSONArray();
            for (JSONObject[] found : schedules(server)) {
                if (found[1].getString("id").equals(form.get("doct_id"))) {
                    list.put(new JSONObject(found[2].toString()).put("time_pairs", free(server, found[2])));
                }
            }
            return new JSONObject().put("list", list);
        });
        server.on("C002004", form -> {
            for (JSONObject[] found : schedules(server)) {
                JSONObject schedule = found[2];
                if (!schedule.getString("id").equals(form.get("id"))) {
                    continue;
                }
                for (JSONObject pair : each(free(server, schedule))) {
                    if (pair.getString("source").equals(form.get("source"))) {
                        JSONArray registrations = server.data.getJSONArray("registrations");
                        JSONObject registration = new JSONObject(form)
                                .put("id", String.valueOf(registrations.length() + 1))
                                .put("schedule_id", schedule.getString("id"))
                                .put("time", pair.getString("time"))
                                .put("dept_name", found[0].getString("name"))
                                .put("doctor_name", found[1].getString("name"))
                                .put("date", schedule.getString("date"))
                                .put("period", schedule.getString("period"));
                        registration.remove("api");
                        registrations.put(registration);
                        return new JSONObject().put("id", registration.getString("id"));
                    }
                }
                throw new HospitalServer.Refusal("该时段已被预约，请另选时段");
            }
            throw new HospitalServer.Refusal("没有该排班");
        });
        server.on("C002005", form -> {
            for (JSONObject registration : each(server.data.getJSONArray("registrations"))) {
                if (registration.getString("id").equals(form.get("id"))) {
                    return new JSONObject().put("register", registration);
                }
            }
            throw new HospitalServer.Refusal("没有该挂号记录");
        });
        server.on("C002006", form -> {
            JSONArray list = new JSONArray();
            for (JSONObject registration : each(server.data.getJSONArray("registrations"))) {
                if (registration.getString("phone").equals(form.get("phone"))) {
                    list.put(registration);
                }
            }
            return new JSONObject().put("list", list);
        });
    }

    /** Each schedule as {department, doctor, schedule}. */
    private static List<JSONObject[]> schedules(HospitalServer server) throws JSONException {
        List<JSONObject[]> all = new ArrayList<>();
        for (JSONObject department : each(server.data.getJSONArray("departments"))) {
            for (JSONObject doctor : each(department.getJSONArray("doctors"))) {
                for (JSONObject schedule : each(doctor.getJSONArray("schedules"))) {
                    all.add(new JSONObject[]{department, doctor, schedule});
                }
            }
        }
        return all;
    }

    /** The schedule's time pairs that no registration has taken. */
    private static JSONArray free(HospitalServer server, JSONObject schedule) throws JSONException {
        JSONArray free = new JSONArray();
        for (JSONObject pair : each(schedule.getJSONArray("time_pairs"))) {
            boolean taken = false;
            for (JSONObject registration : each(server.data.getJSONArray("registrations"))) {
                taken |= registration.getString("schedule_id").equals(schedule.getString("id"))
                        && registration.getString("source").equals(pair.getString("source"));
            }
            if (!taken) {
                free.put(pair);
            }
        }
        return free;
    }
}
