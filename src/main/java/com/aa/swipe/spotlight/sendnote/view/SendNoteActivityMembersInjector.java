/*
 * Sets SendNoteActivity's userIdProvider field: injectMembers takes one UserIdProvider from the
 * stored provider per call and passes it to the static setter, which writes the field directly.
 */
package com.aa.swipe.spotlight.sendnote.view;

import com.aa.swipe.network.id.UserIdProvider;

public final class SendNoteActivityMembersInjector implements dagger.MembersInjector<SendNoteActivity> {
  private final javax.inject.Provider<UserIdProvider> userIdProvider;

  public SendNoteActivityMembersInjector(javax.inject.Provider<UserIdProvider> userIdProvider) {
    this.userIdProvider = userIdProvider;
  }

  @Override
  public void injectMembers(SendNoteActivity instance) {
    injectUserIdProvider(instance, userIdProvider.get());
  }

  public static void injectUserIdProvider(SendNoteActivity instance, UserIdProvider userIdProvider) {
    instance.userIdProvider = userIdProvider;
  }
}
