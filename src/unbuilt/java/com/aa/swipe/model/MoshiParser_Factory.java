/*
 * Dagger factory that wraps a Moshi provider and builds a MoshiParser around the instance it
 * returns; create and newInstance let callers skip the constructor or the provider.
 */
package com.aa.swipe.model;

import javax.inject.Provider;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

public final class MoshiParser_Factory implements Factory {
  private final Provider<Moshi> moshiProvider;

  public MoshiParser_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MoshiParser get() {
    // Builds a new MoshiParser on each call, using whatever Moshi instance the provider returns at
    // that moment.
    return newInstance(moshiProvider.get());
  }

  public static MoshiParser_Factory create(Provider<Moshi> moshiProvider) {
    return new MoshiParser_Factory(moshiProvider);
  }

  public static MoshiParser newInstance(Moshi moshi) {
    return new MoshiParser(moshi);
  }
}
