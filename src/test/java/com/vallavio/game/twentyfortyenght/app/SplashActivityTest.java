/*
 * Launches SplashActivity with the launcher intent and advances the main looper's clock in fixed
 * steps, to find when the splash hands over to HomeActivity: after the native ad's countdown,
 * straight away on a tap on the ad, or after one second when ads are off. Choreographer frames are
 * paused for every test and resumed afterwards. The c15 default is set back to true and AdConfig
 * reinitialised, because AdConfig is static and one test turns it off.
 */
package com.vallavio.game.twentyfortyenght.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.vallavio.game.twentyfortyenght.R;
import com.vallavio.game.twentyfortyenght.view.SplashSkipCircleProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ui.AdConfig;

/** The splash screen, from the launcher's intent to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void framesDoNotRunTheClock() {
        // The countdown's view animation would otherwise move the clock on by its whole length at once
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void adsBackOn() {
        ShadowChoreographer.setPaused(false);
        AdConfig.DEFAULTS.put("c15", Boolean.TRUE);
        AdConfig.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    private SplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /**
     * Every way out of the splash must start HomeActivity with FLAG_ACTIVITY_CLEAR_TOP set and
     * finish the splash itself.
     */
    private static void assertOpensHome(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void showsNativeAdWithCountdownThenHome() {
        SplashActivity splash = launch();
        // By 300 ms the ad is shown: the container and the skip ring are visible, and the native
        // view, the first child of splash_ad_frame, shows the fallback advertiser text.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_ad_container).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_skip).getVisibility());
        MaxNativeAdView ad = (MaxNativeAdView) ((ViewGroup) splash.findViewById(R.id.splash_ad_frame)).getChildAt(0);
        assertEquals(splash.getString(R.string.native_ad_advertiser_fallback), ad.getAdvertiserTextView().getText().toString());
        // At 4800 ms in total nothing has started, and at 5400 ms home has opened, so the
        // hand-over falls between those two times.
        ShadowLooper.idleMainLooper(4500, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertOpensHome(splash);
    }

    // The countdown's ring draws a progress set from another thread
    @Test
    public void ringDrawsProgressSetOffTheMainThread() {
        SplashSkipCircleProgressBar ring = SplashActivity.accessGetProgressBar(launch());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // animatedProgress must be exactly 40 without any looper idle in between, so the value set
        // through this method is applied without waiting for a posted task.
        ring.setProgressNotInUiThread(40);
        assertEquals(40f, ring.animatedProgress, 0f);
    }

    @Test
    public void tapOnTheAdSkipsToHome() {
        SplashActivity splash = launch();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // A click on the ad container opens home immediately, with no further idle.
        splash.findViewById(R.id.splash_ad_container).performClick();
        assertOpensHome(splash);
    }

    @Test
    public void withAdsOffHomeOpensAfterOneSecond() {
        // With the c15 default off before launch, no ad is shown. Nothing has started at 900 ms;
        // at 1000 ms home opens while the ad container is still INVISIBLE.
        AdConfig.DEFAULTS.put("c15", Boolean.FALSE);
        AdConfig.INSTANCE.init(RuntimeEnvironment.getApplication());
        SplashActivity splash = launch();
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.splash_ad_container).getVisibility());
        assertOpensHome(splash);
    }
}
