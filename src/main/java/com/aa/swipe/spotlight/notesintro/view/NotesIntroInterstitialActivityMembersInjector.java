/*
 * Sets a NotesIntroInterstitialActivity's userIdProvider field from a Provider of UserIdProvider;
 * injectMembers calls get once per injection and passes the result to the static setter, which can
 * also be called alone.
 */
package com.aa.swipe.spotlight.notesintro.view;

import com.aa.swipe.network.id.UserIdProvider;

public final class NotesIntroInterstitialActivityMembersInjector implements
    dagger.MembersInjector<NotesIntroInterstitialActivity> {
  private final javax.inject.Provider<UserIdProvider> userIdProvider;

  public NotesIntroInterstitialActivityMembersInjector(
      javax.inject.Provider<UserIdProvider> userIdProvider) {
    this.userIdProvider = userIdProvider;
  }

  @Override
  public void injectMembers(NotesIntroInterstitialActivity instance) {
    injectUserIdProvider(instance, userIdProvider.get());
  }

  public static void injectUserIdProvider(NotesIntroInterstitialActivity instance,
      UserIdProvider userIdProvider) {
    instance.userIdProvider = userIdProvider;
  }
}
