package com.aa.swipe.distance.interrupter.view;

import com.aa.swipe.network.id.UserIdProvider;

import Pi.a_2;

public final class UserIdMembersInjector implements hi.a_2<DistanceInterrupterDialogFragment> {
  private final a_2<UserIdProvider> userIdProvider;

  public UserIdMembersInjector(a_2<UserIdProvider> userIdProvider) {
    this.userIdProvider = userIdProvider;
  }

  /**
   * This assigns the field directly, so the fragment's userIdProvider must stay non-private and in
   * this package.
   */
  public static void injectUserIdProvider(DistanceInterrupterDialogFragment instance,
      UserIdProvider userIdProvider) {
    instance.userIdProvider = userIdProvider;
  }
}
