/*
 * Lets a fragment component inject the fields of a CaptureIntentFragment.
 */
package com.aa.swipe.onboarding.intent.view;

public interface IntentActivityInjector {
  void inject(CaptureIntentFragment eventTrackCallback);
}
