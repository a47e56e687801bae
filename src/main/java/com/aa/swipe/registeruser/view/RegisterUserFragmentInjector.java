/*
 * Declares the one call a generated component uses to fill a RegisterUserFragment.
 */
package com.aa.swipe.registeruser.view;

public interface RegisterUserFragmentInjector {
  void inject(RegisterUserFragment theInjectedFragment);
}
