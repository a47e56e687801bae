/*
 * Supplies a ServiceProvider<?> to Dagger from the network module's provideServiceFactory, giving
 * it Moshi and Retrofit providers rather than built instances.
 */
package app.di.factories;

import retrofit2.Retrofit;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import services.ServiceProvider;

@SuppressWarnings("all")
public final class RetrofitApiFactory implements Factory<ServiceProvider<?>> {
    private final PierToPierNetworkModule module;

    private final Provider<Moshi> moshiProvider;

    private final Provider<Retrofit> retrofitProvider;

    public RetrofitApiFactory(PierToPierNetworkModule module,
                              Provider<Moshi> moshiProvider,
                              Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.moshiProvider = moshiProvider;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Unlike the other factories, this method takes Provider arguments, so resolving Moshi and
     * Retrofit is left to the module's provideServiceFactory.
     */
    public static ServiceProvider<?> provideRetrofitApi(PierToPierNetworkModule instance,
                                                        Provider<Moshi> moshi,
                                                        Provider<Retrofit> retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideServiceFactory(moshi, retrofit));
    }

    /**
     * Passes the stored providers without calling get() on them, so this call builds neither Moshi
     * nor Retrofit.
     */
    @Override
    public ServiceProvider<?> get() {
        return provideRetrofitApi(module, moshiProvider, retrofitProvider);
    }
}
