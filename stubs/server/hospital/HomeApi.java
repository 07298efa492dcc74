package hospital;

/** The hospital server stand-in's part for the home screen: the latest version of the app. */
final class HomeApi {
    private HomeApi() {
    }

    static void register(HospitalServer server) {
        server.on("C001001", form -> server.data.getJSONObject("version"));
    }
}
