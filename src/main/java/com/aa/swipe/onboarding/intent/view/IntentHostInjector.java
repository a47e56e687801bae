/*
 * Lets a fragment component inject the fields of an IntentHostFragment.
 */
package com.aa.swipe.onboarding.intent.view;

public interface IntentHostInjector {
  void inject(IntentHostFragment eventTrackCallback);
}
