/*
 * Stand-in for the hospital's server, for the tests and the start: a small HTTP server on
 * 127.0.0.1 that answers each API code the app posts by computing from data.json beside it and
 * from what earlier requests stored. Web pages the app shows are served under /page/.
 */
package hospital;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HospitalServer {
    /** Answers one API code: the form's fields in, the reply's data out. */
    public interface Api {
        JSONObject answer(Map<String, String> form) throws JSONException;
    }

    /** A request the server refuses; its message goes back as msg. */
    public static class Refusal extends RuntimeException {
        public Refusal(String message) {
            super(message);
        }
    }

    public final JSONObject data;
    private final Map<String, Api> apis = new HashMap<>();
    private final HttpServer http;

    private HospitalServer() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(
                Paths.get("stubs/server/hospital/data.json")), StandardCharsets.UTF_8));
        ReportApi.register(this);
        RegistrationApi.register(this);
        LocationApi.register(this);
        HealthApi.register(this);
        HomeApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static HospitalServer start() {
        try {
            return new HospitalServer();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void on(String apiCode, Api api) {
        apis.put(apiCode, api);
    }

    /** One page of a list, as page_no and page_size ask, with the page count. */
    public static JSONObject page(JSONArray all, Map<String, String> form) throws JSONException {
        int size = Integer.parseInt(form.get("page_size"));
        int no = Integer.parseInt(form.get("page_no"));
        JSONArray list = new JSONArray();
        for (int i = (no - 1) * size; i < Math.min(all.length(), no * size); i++) {
            list.put(all.get(i));
        }
        return new JSONObject().put("list", list).put("page_count", (all.length() + size - 1) / size);
    }

    static List<JSONObject> each(JSONArray array) throws JSONException {
        List<JSONObject> all = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            all.add(array.getJSONObject(i));
        }
        return all;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=UTF-8";
        if (path.startsWith("/page/")) {
            type = "text/html; charset=UTF-8";
            String page = data.optJSONObject("pages").optString(path.substring(6), null);
            if (page == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            body = ("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8);
        } else {
            body = reply(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject reply(String form) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JSONObject reply = new JSONObject();
        try {
            Api api = apis.get(fields.get("api"));
            if (api == null) {
                throw new Refusal("未知接口 " + fields.get("api"));
            }
            reply.put("code", 0).put("msg", "").put("data", api.answer(fields));
        } catch (Refusal | JSONException e) {
            try {
                reply.put("code", 1).put("msg", e.getMessage());
            } catch (JSONException ignored) {
            }
        }
        return reply;
    }
}
