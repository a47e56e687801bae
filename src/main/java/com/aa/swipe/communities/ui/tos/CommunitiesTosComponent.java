package com.aa.swipe.communities.ui.tos;

/**
 * The fragment component is cast to this to inject the communities terms interstitial.
 */
public interface CommunitiesTosComponent {
  void inject(CommunitiesTosInterstitialFragment fragment);
}
