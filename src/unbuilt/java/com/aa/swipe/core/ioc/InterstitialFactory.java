/*
 * Supplies an InterstitialEvaluation from the dependency-free
 * AppModule.INSTANCE.provideInterstitial, rejecting a null result with NullPointerException.
 */
package com.aa.swipe.core.ioc;

import com.elvodex.interstitial.InterstitialEvaluation;

public final class InterstitialFactory implements dagger.internal.Factory {
    @Override
    public InterstitialEvaluation get() {
        return provideInterstitial();
    }

    public static InterstitialEvaluation provideInterstitial() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInterstitial());
    }
}
