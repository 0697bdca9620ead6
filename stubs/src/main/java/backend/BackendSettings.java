package backend;

/**
 * Settings of the stand-in backend (see {@link StandInBackend}), read from system properties so that a test, the
 * launcher and a shell share them:
 * <ul>
 * <li>{@code novelenders.backend.port}: the port it listens on at 127.0.0.1; 0 takes any free port. Default 8870, the
 * port that the {@code app_official_url} / {@code app_dev_url} strings name.</li>
 * <li>{@code novelenders.backend.secret}: the secret that both the server and the stand-in of the app's native
 * library ({@code nativelib.NativeLib}) make the AES passwords from.</li>
 * <li>{@code novelenders.backend.version}: the version number ({@code version_num}) that {@code app_upgrade} offers;
 * an app whose version code is lower is offered the upgrade. Default 0: no upgrade is offered.</li>
 * </ul>
 */
public final class BackendSettings {
    public static final String PORT_PROPERTY = "novelenders.backend.port";
    public static final String SECRET_PROPERTY = "novelenders.backend.secret";
    public static final String VERSION_PROPERTY = "novelenders.backend.version";
    public static final int DEFAULT_PORT = 8870;
    private static final String DEFAULT_SECRET = "novelenders-stand-in-backend";

    /** The text the app appends to the sorted parameter values before hashing them into "sign". */
    static final String SIGN_SECRET = "YOUR_API_SIGN_SECRET";

    private BackendSettings() {
    }

    public static int port() {
        return Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
    }

    public static int offeredVersion() {
        return Integer.getInteger(VERSION_PROPERTY, 0);
    }

    public static String secret() {
        String secret = System.getProperty(SECRET_PROPERTY);
        return secret == null || secret.isEmpty() ? DEFAULT_SECRET : secret;
    }
}
