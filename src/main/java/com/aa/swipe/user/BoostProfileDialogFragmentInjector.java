/*
 * Declares the one method a component uses to inject a BoostProfileDialogFragment.
 */
package com.aa.swipe.user;

public interface BoostProfileDialogFragmentInjector {
  void injectBoostProfileDialogFragment(BoostProfileDialogFragment fragment);
}
