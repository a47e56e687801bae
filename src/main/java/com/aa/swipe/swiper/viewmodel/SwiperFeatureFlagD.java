/*
 * Reports this flag as on: isEnabled always returns true and reads no state.
 */
package com.aa.swipe.swiper.viewmodel;

public final class SwiperFeatureFlagD {

    private SwiperFeatureFlagD() {}

    public static boolean isEnabled() {
        return true;
    }
}
