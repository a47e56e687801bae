/*
 * Contract through which a component injects members into CaptureSeekingFragment.
 */
package com.aa.swipe.captureseeking.view;

public interface SeekingCaptureInjector {
  void injectFragment(CaptureSeekingFragment fragment);
}
