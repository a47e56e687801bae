/*
 * Contract the fragment's component fulfills to inject a CaptureOccupationFragment.
 */
package com.aa.swipe.captureoccupation.view;

public interface OccupationCaptureInjector {
  void injectFragment(CaptureOccupationFragment fragment);
}
