/*
 * Lets a fragment component inject the fields of a FriendshipFragment.
 */
package com.aa.swipe.onboarding.intent.view;

public interface IntentViewInjector {
  void inject(FriendshipFragment eventTrackCallback);
}
