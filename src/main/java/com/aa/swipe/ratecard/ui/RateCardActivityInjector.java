/*
 * Declares the one call a generated component uses to fill a RateCardActivity.
 */
package com.aa.swipe.ratecard.ui;

public interface RateCardActivityInjector {
  void inject(RateCardActivity theInjectedActivity);
}
