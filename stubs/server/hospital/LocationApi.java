package hospital;

/** The hospital server stand-in's part for this area of the app. */
final class LocationApi {
    private LocationApi() {
    }

    static void register(HospitalServer server) {
    }
}
