/*
 * Supplies a ServiceProvider<?> from ServiceFactory.createServiceAdapter, which receives the
 * Retrofit Provider itself rather than a resolved Retrofit.
 */
package app.communities.di;

import retrofit2.Retrofit;
import javax.inject.Provider;
import services.ServiceProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RetrofitServiceFactory implements Factory {
  private final ServiceFactory module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitServiceFactory(ServiceFactory module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ServiceProvider<?> provideRetrofitService(ServiceFactory instance,
      Provider<Retrofit> retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.createServiceAdapter(retrofit));
  }

  @Override
  public ServiceProvider<?> get() {
    // retrofitProvider is passed without calling get(), so no Retrofit instance is obtained here.
    // When and how often it is resolved is left to createServiceAdapter.
    return provideRetrofitService(module, retrofitProvider);
  }
}
