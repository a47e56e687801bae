/*
 * Declares the single method a component uses to set an InterstitialFragment's fields.
 */
package com.elvodex.interstitial;

public interface InterstitialFragmentInjector {
  void inject(InterstitialFragment unusedInterstitialFragment);
}
