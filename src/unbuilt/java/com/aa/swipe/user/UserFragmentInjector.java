package com.aa.swipe.user;

/**
 * The fragment's component is cast to this before injecting UserFragment.
 */
public interface UserFragmentInjector {
  void injectUserFragment(UserFragment fragment);
}
