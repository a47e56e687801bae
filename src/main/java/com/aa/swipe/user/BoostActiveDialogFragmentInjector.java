/*
 * Declares the one method a component uses to inject a BoostActiveDialogFragment.
 */
package com.aa.swipe.user;

public interface BoostActiveDialogFragmentInjector {
  void injectBoostActiveDialogFragment(BoostActiveDialogFragment fragment);
}
