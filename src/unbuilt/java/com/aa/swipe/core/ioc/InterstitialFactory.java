package com.aa.swipe.core.ioc;

import com.elvodex.interstitial.InterstitialEvaluation;

/**
 * No inputs and no state. get() is the same as calling provideInterstitial() directly.
 */
public final class InterstitialFactory implements ti.e_2 {
    @Override
    public InterstitialEvaluation get() {
        return provideInterstitial();
    }

    public static InterstitialEvaluation provideInterstitial() {
        return ti.d_2.c(AppModule.INSTANCE.provideInterstitial());
    }
}
