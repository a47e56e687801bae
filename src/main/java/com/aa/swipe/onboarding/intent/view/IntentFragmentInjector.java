/*
 * Lets a fragment component inject the fields of an EducationFragment.
 */
package com.aa.swipe.onboarding.intent.view;

public interface IntentFragmentInjector {
  void inject(EducationFragment eventTrackCallback);
}
