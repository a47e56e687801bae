package com.aa.swipe.spotlight.sendnote.view;

import com.aa.swipe.network.id.UserIdProvider;

public final class SendNoteActivityMembersInjector implements hi.a_2<SendNoteActivity> {
  private final Pi.a_2<UserIdProvider> userIdProvider;

  public SendNoteActivityMembersInjector(Pi.a_2<UserIdProvider> userIdProvider) {
    this.userIdProvider = userIdProvider;
  }

  /**
   * This writes the field directly, so SendNoteActivity.userIdProvider must be visible to this
   * package.
   */
  public static void injectUserIdProvider(SendNoteActivity instance, UserIdProvider userIdProvider) {
    instance.userIdProvider = userIdProvider;
  }
}
