package com.elvodex.spotlight.main.view;

/**
 * The fragment component's injector of the spotlight tab: SpotlightFragmentBase casts its generated component to it.
 */
public interface SpotlightFragmentComponent {
  void injectSpotlightFragment(SpotlightFragment fragment);
}
