// Stands in for Play services' version constant (GOOGLE_PLAY_SERVICES_VERSION_CODE).
package v2;

public final class PlayServicesVersion {
    public static final int VERSION_CODE = 12451000;
}
