package com.aa.swipe.network.di.okhttp;

import dagger.internal.Factory;
import qj.k_2;

/**
 * Has no dependencies, so get() only delegates to the static creator.
 */
public final class ClientConfigFactory implements Factory<k_2> {
  @Override
  public k_2 get() {
    return createClientConfig();
  }

  public static k_2 createClientConfig() {
    return ti.d_2.c(OkHttpModule.INSTANCE.provideClientConfig());
  }
}
