/*
 * Component contract for injecting members into a CaptureRootsFragment instance.
 */
package com.aa.swipe.captureroots.view;

public interface RootsCaptureInjector {
  void injectFragment(CaptureRootsFragment fragment);
}
