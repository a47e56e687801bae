/*
 * Fills a GroupSpaceHomeFragment's user id provider and number format from two providers. The
 * first is set directly and the second through the static helper, which other code can also call
 * to set that one field.
 */
package com.aa.swipe.communities.ui.home;

import java.text.NumberFormat;

import com.aa.swipe.network.id.UserIdProvider;

public final class CommunitiesHomeFragmentMembersInjector implements dagger.MembersInjector<GroupSpaceHomeFragment> {
  private final javax.inject.Provider<UserIdProvider> userIdProvider;

  private final javax.inject.Provider<NumberFormat> numberFormatProvider;

  public CommunitiesHomeFragmentMembersInjector(javax.inject.Provider<UserIdProvider> userIdProvider,
      javax.inject.Provider<NumberFormat> numberFormatProvider) {
    this.userIdProvider = userIdProvider;
    this.numberFormatProvider = numberFormatProvider;
  }

  public static void injectNumberFormat(GroupSpaceHomeFragment instance,
      NumberFormat numberFormat) {
    instance.numberFormat = numberFormat;
  }

  @Override
  public void injectMembers(GroupSpaceHomeFragment instance) {
    instance.userIdProvider = userIdProvider.get();
    injectNumberFormat(instance, numberFormatProvider.get());
  }
}
