package com.aa.swipe.user;

/**
 * The fragment's component is cast to this before injecting EliteInterstitialFragment.
 */
public interface UserFragmentInjector {
  void injectUserFragment(EliteInterstitialFragment fragment);
}
