/*
 * Single-method contract for injecting a DistanceInterrupterDialogFragment instance.
 */
package com.aa.swipe.distance.interrupter.view;

public interface FragmentInjector {
  void injectFragment(
      DistanceInterrupterDialogFragment fragment);

}
