package com.aa.swipe.network.di.okhttp;

import dagger.internal.Factory;
import qj.p_2;

/**
 * Has no dependencies, so get() only delegates to the static creator.
 */
public final class ClientSettingsFactory implements Factory<p_2> {
  @Override
  public p_2 get() {
    return createClientSettings();
  }

  public static p_2 createClientSettings() {
    return ti.d_2.c(OkHttpModule.INSTANCE.provideClientSettings());
  }
}
