/*
 * Declares the single method a component exposes for injecting a UserCircleImageView.
 */
package com.aa.swipe.ui.user;

public interface UserCircleImageViewInjector {
  void inject(UserCircleImageView view);
}
