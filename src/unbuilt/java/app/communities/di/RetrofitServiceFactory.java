package app.communities.di;

import Oj.x_2;
import Pi.a_2;
import app.network.ServiceProvider;
import ti.d_2;
import ti.e_2;

/**
 * Its module is a ServiceFactory, not CommunitiesModule.
 */
public final class RetrofitServiceFactory implements e_2 {
  private final ServiceFactory module;

  private final a_2<x_2> retrofitProvider;

  public RetrofitServiceFactory(ServiceFactory module, a_2<x_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ServiceProvider<?> provideRetrofitService(ServiceFactory instance,
      a_2<x_2> retrofit) {
    // Hands the a_2 field itself to createServiceAdapter, not a value from its get(). This factory
    // never calls get() on it.
    return d_2.c(instance.createServiceAdapter(retrofit));
  }

  @Override
  public ServiceProvider<?> get() {
    return provideRetrofitService(module, retrofitProvider);
  }
}
