/*
 * Assigns a UserIdProvider to a DistanceInterrupterDialogFragment's userIdProvider field.
 * injectMembers takes the value from the held Provider's get() on every call, while the static
 * injectUserIdProvider does the same assignment with a value the caller already has.
 */
package com.aa.swipe.distance.interrupter.view;

import com.aa.swipe.network.id.UserIdProvider;

import javax.inject.Provider;

public final class UserIdMembersInjector implements dagger.MembersInjector<DistanceInterrupterDialogFragment> {
  private final Provider<UserIdProvider> userIdProvider;

  public UserIdMembersInjector(Provider<UserIdProvider> userIdProvider) {
    this.userIdProvider = userIdProvider;
  }

  @Override
  public void injectMembers(DistanceInterrupterDialogFragment instance) {
    injectUserIdProvider(instance, userIdProvider.get());
  }

  public static void injectUserIdProvider(DistanceInterrupterDialogFragment instance,
      UserIdProvider userIdProvider) {
    instance.userIdProvider = userIdProvider;
  }
}
