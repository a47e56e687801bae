/*
 * Declares the single method a component uses to set an InterstitialTags instance's fields.
 */
package com.elvodex.interstitial;

public interface SurveyInterstitialInjector {
  void inject(InterstitialTags unusedInterstitialTags);
}
