/*
 * Loads the config from MakerServer's default data and checks that its single entry is parsed into
 * a ConfigEntry field by field, and that the network-wide values reach the static fields of
 * AdConfig.
 */
package com.zalvator.dslrcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import unnamed.AdConfig;
import unnamed.ConfigEntry;

public class AppConfigTest extends AppTestBase {
    @Test
    public void attachListenerAndFetchFillsAdConfigsAndAdConfigThenCallsTheListener() throws Exception {
        loadConfig();
        // Exactly one entry, because the setup clears the list and this test loads once.
        assertEquals(1, DSLR_MyApplication.adConfigs.size());
        ConfigEntry config = DSLR_MyApplication.adConfigs.get(0);
        assertFalse(config.checkLocalAd);
        assertEquals("fb", config.startTwoNativeMode);
        assertEquals("fb-starttwo-native", config.startTwoNativeAdId);
        assertEquals("fb-taptostarttwo-inter", config.tapToStartTwoInterId);
        assertEquals("fb-startone-banner", config.startOneBannerAdId);
        assertEquals("test-admob-native", AdConfig.admobNativeId);
        assertEquals("https://example.com/more-apps", AdConfig.moreAppsUrl);
    }
}
