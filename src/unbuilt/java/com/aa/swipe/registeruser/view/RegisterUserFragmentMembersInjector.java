package com.aa.swipe.registeruser.view;

import com.aa.swipe.location.LocationClient;
import com.aa.swipe.network.id.UserIdProvider;

public final class RegisterUserFragmentMembersInjector implements hi.a_2<RegisterUserFragment> {
  private final Pi.a_2<UserIdProvider> userIdProvider;

  private final Pi.a_2<LocationClient> locationClientProvider;

  public RegisterUserFragmentMembersInjector(Pi.a_2<UserIdProvider> userIdProvider,
      Pi.a_2<LocationClient> locationClientProvider) {
    this.userIdProvider = userIdProvider;
    this.locationClientProvider = locationClientProvider;
  }

  /**
   * Writes the field directly, so RegisterUserFragment.locationClient must stay visible to this
   * package. Any value, null included, is stored unchecked.
   */
  public static void injectLocationClient(RegisterUserFragment instance,
      LocationClient locationClient) {
    instance.locationClient = locationClient;
  }
}
