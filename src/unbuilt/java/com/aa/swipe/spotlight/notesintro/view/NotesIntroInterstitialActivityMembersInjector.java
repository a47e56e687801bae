package com.aa.swipe.spotlight.notesintro.view;

import com.aa.swipe.network.id.UserIdProvider;

public final class NotesIntroInterstitialActivityMembersInjector implements
    hi.a_2<NotesIntroInterstitialActivity> {
  private final Pi.a_2<UserIdProvider> userIdProvider;

  public NotesIntroInterstitialActivityMembersInjector(
      Pi.a_2<UserIdProvider> userIdProvider) {
    this.userIdProvider = userIdProvider;
  }

  /**
   * This sets the field directly, so userIdProvider in NotesIntroInterstitialActivity must be
   * visible to this package.
   */
  public static void injectUserIdProvider(NotesIntroInterstitialActivity instance,
      UserIdProvider userIdProvider) {
    instance.userIdProvider = userIdProvider;
  }
}
