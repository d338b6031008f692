/*
 * Checks AdGate against AdConfig. A placement with no configured value shows, and one configured
 * FALSE does not. After onShown, that placement is blocked for sixty seconds of main-looper time
 * while other placements stay free.
 */
package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Interstitial gating: a placement is on unless Remote Config turns it off, and shows at most once a minute. */
@RunWith(RobolectricTestRunner.class)
public class AdGateTest {

    /**
     * Removes the t1 override and re-reads the config, so later tests see the defaults again.
     */
    @After
    public void restoreDefaults() {
        AdConfig.DEFAULTS.remove("t1");
        AdConfig.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void placementWithoutAValueIsOnAndOneTurnedOffIsOff() {
        AdGate gate = new AdGate("t1");
        assertTrue(gate.isEnabled());
        assertTrue(gate.shouldShow());

        // The gate reads the new value without being rebuilt, so AdGate looks it up on each call.
        AdConfig.DEFAULTS.put("t1", Boolean.FALSE);
        AdConfig.INSTANCE.init(RuntimeEnvironment.getApplication());
        assertFalse(gate.isEnabled());
        assertFalse(gate.shouldShow());
    }

    @Test
    public void anInterstitialShownHoldsItsPlacementForAMinute() {
        AdGate gate = new AdGate("t2");
        gate.onShown();
        assertFalse(gate.shouldShow());
        // A gate for another placement is unaffected by t2 having been shown.
        assertTrue(new AdGate("t3").shouldShow());
        // At 59 seconds the placement is still blocked. One more second, 60 in all, frees it.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertFalse(gate.shouldShow());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(gate.shouldShow());
    }
}
