package app.di.factories;

import Oj.x_2;
import bi.t_2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import services.ServiceProvider;

@SuppressWarnings("all")
public final class RetrofitApiFactory implements Factory<ServiceProvider<?>> {
    private final PierToPierNetworkModule module;

    private final Provider<t_2> moshiProvider;

    private final Provider<x_2> retrofitProvider;

    public RetrofitApiFactory(PierToPierNetworkModule module,
                              Provider<t_2> moshiProvider,
                              Provider<x_2> retrofitProvider) {
        this.module = module;
        this.moshiProvider = moshiProvider;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Takes Provider objects, not resolved values, so the module decides whether and when moshi
     * and retrofit are obtained.
     */
    public static ServiceProvider<?> provideRetrofitApi(PierToPierNetworkModule instance,
                                                        Provider<t_2> moshi,
                                                        Provider<x_2> retrofit) {
        return Preconditions.c(instance.provideServiceFactory(moshi, retrofit));
    }

    @Override
    public ServiceProvider<?> get() {
        // Passes the providers through unresolved; unlike the other factories here, get() itself
        // obtains neither dependency.
        return provideRetrofitApi(module, moshiProvider, retrofitProvider);
    }
}
