package com.aa.swipe.capturelocation.view;

/**
 * The location fragment base calls this once, through inject(); the fragment component implements it.
 */
public interface LocationInjector {
  void injectLocation(CaptureLocationFragment fragment);
}
