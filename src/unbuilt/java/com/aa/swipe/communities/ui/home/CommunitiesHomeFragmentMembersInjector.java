package com.aa.swipe.communities.ui.home;

import java.text.NumberFormat;

import com.aa.swipe.network.id.UserIdProvider;

/**
 * Writes numberFormat directly on GroupSpaceHomeFragment, so that field must stay non-private in
 * this package.
 */
public final class CommunitiesHomeFragmentMembersInjector implements hi.a_2<GroupSpaceHomeFragment> {
  private final Pi.a_2<UserIdProvider> userIdProvider;

  private final Pi.a_2<NumberFormat> numberFormatProvider;

  public CommunitiesHomeFragmentMembersInjector(Pi.a_2<UserIdProvider> userIdProvider,
      Pi.a_2<NumberFormat> numberFormatProvider) {
    this.userIdProvider = userIdProvider;
    this.numberFormatProvider = numberFormatProvider;
  }

  public static void injectNumberFormat(GroupSpaceHomeFragment instance,
      NumberFormat numberFormat) {
    instance.numberFormat = numberFormat;
  }
}
