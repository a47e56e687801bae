/*
 * Declares the one method a component uses to inject a BoostSummaryDialogFragment.
 */
package com.aa.swipe.user;

public interface BoostSummaryDialogFragmentInjector {
  void injectBoostSummaryDialogFragment(BoostSummaryDialogFragment fragment);
}
