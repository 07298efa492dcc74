package hospital;

/** The hospital server stand-in's part for this area of the app. */
final class HealthApi {
    private HealthApi() {
    }

    static void register(HospitalServer server) {
    }
}
