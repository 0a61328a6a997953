/*
 * Process-wide static holders for the ad settings and the server URL; any class reads and writes
 * them directly, and the tests replace serverUrl before each run.
 */
package unnamed;

/**
 * The ad configuration of the first config entry that the maker's server answered, shared by all
 * screens, and the address of that server.
 */
public class AdConfig {
    /**
     * Both flags start as true when the class loads.
     */
    public static boolean adsEnabled = true;
    public static boolean admobEnabled = true;

    public static String admobInterstitialId;
    public static String admobBannerId;
    public static String admobNativeId;
    public static String admobAppId;
    public static String startAppId;
    public static String moreAppsUrl;
    public static String privacyPolicyUrl;

    public static boolean configLoaded;

    /** The maker's server; the system property dslr.server points it elsewhere. */
    public static String serverUrl = System.getProperty("dslr.server", "https://203.0.113.10");
}
