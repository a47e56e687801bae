/*
 * Sets RegisterUserFragment's locationClient. injectMembers resolves locationClientProvider on
 * every call and passes the value to the static injectLocationClient. That helper assigns the
 * field directly with no null check, so the field must be visible from this package.
 */
package com.aa.swipe.registeruser.view;

import com.aa.swipe.location.LocationClient;
import com.aa.swipe.network.id.UserIdProvider;

public final class RegisterUserFragmentMembersInjector implements dagger.MembersInjector<RegisterUserFragment> {
  private final javax.inject.Provider<UserIdProvider> userIdProvider;

  private final javax.inject.Provider<LocationClient> locationClientProvider;

  public RegisterUserFragmentMembersInjector(javax.inject.Provider<UserIdProvider> userIdProvider,
      javax.inject.Provider<LocationClient> locationClientProvider) {
    this.userIdProvider = userIdProvider;
    this.locationClientProvider = locationClientProvider;
  }

  @Override
  public void injectMembers(RegisterUserFragment instance) {
    injectLocationClient(instance, locationClientProvider.get());
  }

  public static void injectLocationClient(RegisterUserFragment instance,
      LocationClient locationClient) {
    instance.locationClient = locationClient;
  }
}
