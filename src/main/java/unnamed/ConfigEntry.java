/*
 * A plain mutable holder with one public field and one setter per config key of a single server
 * entry; setters store values as given, and readers use the fields directly. Mode fields name the
 * source that fills a slot, and the tests use "fb", "admob", "appnext" and "off". Id fields hold
 * the ad unit for the slot of the same name. Because a slot's mode and id are separate keys,
 * adding a slot means adding a field and a setter in both groups.
 */
package unnamed;

/** One entry of the ad configuration that the maker's server answers: a field per config key. */
public class ConfigEntry {
    /**
     * The only boolean key; a new entry starts with false, and AppConfigTest expects false from
     * the default data.
     */
    public boolean checkLocalAd;
    /**
     * Kept as a string, unlike checkLocalAd, since the setter takes the value as given and parses
     * nothing.
     */
    public String checkGamezopBtn;
    public String gamezopUrl;
    /**
     * Mode keys for each slot follow, e.g. startTwoNativeMode, which is "fb" in AppConfigTest's
     * data.
     */
    public String startAppMode;
    /**
     * Network-wide ids, separate from the per-slot ids further down.
     */
    public String admobInterId;
    public String admobAppId;
    public String admobBannerId;
    public String admobNativeId;
    public String startOneNativeMode;
    public String mainNativeMode;
    public String startOneBannerMode;
    public String startTwoBannerMode;
    public String startTwoNativeMode;
    public String splashMode;
    public String cameraShowingMode;
    public String tapToStartMode;
    public String tapToStartTwoMode;
    public String tapToStartBackMode;
    public String extraMode;
    public String animStartMode;
    public String viewGalleryMode;
    public String exitYesMode;
    public String exitNativeMode;
    public String mainBannerMode;
    /**
     * Per-slot ids follow, paired with the modes by name: startTwoNativeMode with
     * startTwoNativeAdId ("fb-starttwo-native" in AppConfigTest), and tapToStartTwoMode with
     * tapToStartTwoInterId.
     */
    public String startOneNativeAdId;
    public String mainNativeAdId;
    public String startAppId;
    public String startOneBannerAdId;
    public String startTwoBannerAdId;
    public String mainBannerAdId;
    public String exitNativeAdId;
    public String splashInterId;
    public String cameraShowingInterId;
    public String tapToStartInterId;
    public String tapToStartBackInterId;
    public String animStartInterId;
    public String viewGalleryInterId;
    public String startTwoNativeAdId;
    public String tapToStartTwoInterId;
    public String exitYesInterId;
    /**
     * Link fields; AppConfigTest expects the more-apps link to reach AdConfig.moreAppsUrl as well.
     */
    public String moreApps;
    public String privacyPolicy;

    /**
     * Every setter stores its argument unchanged, with no null check, trimming or validation, so
     * null or empty input ends up in the field as it is.
     */
    public void setCheckLocalAd(boolean checkLocalAd) {
        this.checkLocalAd = checkLocalAd;
    }

    public void setCheckGamezopBtn(String checkGamezopBtn) {
        this.checkGamezopBtn = checkGamezopBtn;
    }

    public void setGamezopUrl(String gamezopUrl) {
        this.gamezopUrl = gamezopUrl;
    }

    /**
     * Mode setters from here down to setMainBannerMode; each one sets only the mode, and the
     * slot's id has its own setter below.
     */
    public void setStartAppMode(String startAppMode) {
        this.startAppMode = startAppMode;
    }

    public void setAdmobInterId(String admobInterId) {
        this.admobInterId = admobInterId;
    }

    public void setAdmobAppId(String admobAppId) {
        this.admobAppId = admobAppId;
    }

    public void setAdmobBannerId(String admobBannerId) {
        this.admobBannerId = admobBannerId;
    }

    public void setAdmobNativeId(String admobNativeId) {
        this.admobNativeId = admobNativeId;
    }

    public void setStartOneNativeMode(String startOneNativeMode) {
        this.startOneNativeMode = startOneNativeMode;
    }

    public void setMainNativeMode(String mainNativeMode) {
        this.mainNativeMode = mainNativeMode;
    }

    public void setStartOneBannerMode(String startOneBannerMode) {
        this.startOneBannerMode = startOneBannerMode;
    }

    public void setStartTwoBannerMode(String startTwoBannerMode) {
        this.startTwoBannerMode = startTwoBannerMode;
    }

    public void setStartTwoNativeMode(String startTwoNativeMode) {
        this.startTwoNativeMode = startTwoNativeMode;
    }

    public void setSplashMode(String splashMode) {
        this.splashMode = splashMode;
    }

    public void setCameraShowingMode(String cameraShowingMode) {
        this.cameraShowingMode = cameraShowingMode;
    }

    public void setTapToStartMode(String tapToStartMode) {
        this.tapToStartMode = tapToStartMode;
    }

    public void setTapToStartTwoMode(String tapToStartTwoMode) {
        this.tapToStartTwoMode = tapToStartTwoMode;
    }

    public void setTapToStartBackMode(String tapToStartBackMode) {
        this.tapToStartBackMode = tapToStartBackMode;
    }

    public void setExtraMode(String extraMode) {
        this.extraMode = extraMode;
    }

    public void setAnimStartMode(String animStartMode) {
        this.animStartMode = animStartMode;
    }

    public void setViewGalleryMode(String viewGalleryMode) {
        this.viewGalleryMode = viewGalleryMode;
    }

    public void setExitYesMode(String exitYesMode) {
        this.exitYesMode = exitYesMode;
    }

    public void setExitNativeMode(String exitNativeMode) {
        this.exitNativeMode = exitNativeMode;
    }

    public void setMainBannerMode(String mainBannerMode) {
        this.mainBannerMode = mainBannerMode;
    }

    /**
     * Id setters for each slot; a slot needs both its mode setter and one of these to be complete.
     */
    public void setStartOneNativeAdId(String startOneNativeAdId) {
        this.startOneNativeAdId = startOneNativeAdId;
    }

    public void setMainNativeAdId(String mainNativeAdId) {
        this.mainNativeAdId = mainNativeAdId;
    }

    public void setStartAppId(String startAppId) {
        this.startAppId = startAppId;
    }

    public void setStartOneBannerAdId(String startOneBannerAdId) {
        this.startOneBannerAdId = startOneBannerAdId;
    }

    public void setStartTwoBannerAdId(String startTwoBannerAdId) {
        this.startTwoBannerAdId = startTwoBannerAdId;
    }

    public void setMainBannerAdId(String mainBannerAdId) {
        this.mainBannerAdId = mainBannerAdId;
    }

    public void setExitNativeAdId(String exitNativeAdId) {
        this.exitNativeAdId = exitNativeAdId;
    }

    /**
     * Interstitial ids, named after the key in the mode group: splashMode goes with
     * setSplashInterId, and exitYesMode goes with setExitYesInterId.
     */
    public void setSplashInterId(String splashInterId) {
        this.splashInterId = splashInterId;
    }

    public void setCameraShowingInterId(String cameraShowingInterId) {
        this.cameraShowingInterId = cameraShowingInterId;
    }

    public void setTapToStartInterId(String tapToStartInterId) {
        this.tapToStartInterId = tapToStartInterId;
    }

    public void setTapToStartBackInterId(String tapToStartBackInterId) {
        this.tapToStartBackInterId = tapToStartBackInterId;
    }

    public void setAnimStartInterId(String animStartInterId) {
        this.animStartInterId = animStartInterId;
    }

    public void setViewGalleryInterId(String viewGalleryInterId) {
        this.viewGalleryInterId = viewGalleryInterId;
    }

    public void setStartTwoNativeAdId(String startTwoNativeAdId) {
        this.startTwoNativeAdId = startTwoNativeAdId;
    }

    public void setTapToStartTwoInterId(String tapToStartTwoInterId) {
        this.tapToStartTwoInterId = tapToStartTwoInterId;
    }

    public void setExitYesInterId(String exitYesInterId) {
        this.exitYesInterId = exitYesInterId;
    }

    /**
     * Plain link strings, stored as given.
     */
    public void setMoreApps(String moreApps) {
        this.moreApps = moreApps;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }
}
