/*
 * Reports this flag as on; isEnabled always returns true with no inputs.
 */
package com.aa.swipe.swiper.viewmodel;

public final class SwiperFeatureFlagQ {

    private SwiperFeatureFlagQ() {}

    public static boolean isEnabled() {
        return true;
    }
}
