package hospital;

/** The hospital server stand-in's part for this area of the app. */
final class HomeApi {
    private HomeApi() {
    }

    static void register(HospitalServer server) {
    }
}
