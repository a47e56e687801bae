/*
 * Declares one method that fills a SeeWhoLikedYouFragment's dependencies.
 */
package com.aa.swipe.swly;

public interface WhoLikedYouFragmentComponent {
  void inject(SeeWhoLikedYouFragment seeWhoLikedYouFragment);
}
