/*
 * Component entry point that injects a StreaksInterstitialFragment2; the fragment base calls it
 * once from inject().
 */
package com.aa.swipe.streaks.interstitial.view;

public interface StreaksInterstitialInjector {
   void injectStreaksInterstitial(StreaksInterstitialFragment2 fragment);
}
