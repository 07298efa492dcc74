package hospital;

/** The hospital server stand-in's part for this area of the app. */
final class RegistrationApi {
    private RegistrationApi() {
    }

    static void register(HospitalServer server) {
    }
}
