/*
 * Reports the rate card feature as enabled: isEnabled always returns true, and the private
 * constructor blocks instances.
 */
package com.aa.swipe.ratecard.ui;

public final class RateCardFeatureFlags {
    private RateCardFeatureFlags() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
