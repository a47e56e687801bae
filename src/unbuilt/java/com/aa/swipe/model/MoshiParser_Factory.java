package com.aa.swipe.model;

import Pi.a_2;

import bi.t_2;

import ti.e_2;

public final class MoshiParser_Factory implements e_2 {
  private final a_2<t_2> moshiProvider;

  public MoshiParser_Factory(a_2<t_2> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MoshiParser get() {
    // The provider is queried on every call, so each get() builds a new MoshiParser.
    return newInstance(moshiProvider.get());
  }

  public static MoshiParser_Factory create(a_2<t_2> moshiProvider) {
    return new MoshiParser_Factory(moshiProvider);
  }

  public static MoshiParser newInstance(t_2 moshi) {
    return new MoshiParser(moshi);
  }
}
