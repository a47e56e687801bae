/*
 * Declares one method that fills a SeeWhoLikedYouActivity's dependencies.
 */
package com.aa.swipe.swly;

public interface WhoLikedYouActivityComponent {
  void inject(SeeWhoLikedYouActivity mainActivity);
}
