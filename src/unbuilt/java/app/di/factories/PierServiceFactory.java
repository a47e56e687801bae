/*
 * Supplies a PierToPierService to Dagger by giving a NetworkClient to the network module's
 * providePierToPierService. get() resolves the client and delegates to the static method.
 */
package app.di.factories;

import com.aa.swipe.piertopier.network.service.PierToPierService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.NetworkClient;

@SuppressWarnings("all")
public final class PierServiceFactory implements Factory<PierToPierService> {
    private final PierToPierNetworkModule module;

    private final Provider<NetworkClient> networkClientProvider;

    public PierServiceFactory(PierToPierNetworkModule module,
                              Provider<NetworkClient> networkClientProvider) {
        this.module = module;
        this.networkClientProvider = networkClientProvider;
    }

    /**
     * The result feeds PierToPierRepositoryFactory's pierService input. A null from the module
     * raises NullPointerException here.
     */
    public static PierToPierService providePierService(PierToPierNetworkModule instance,
                                                       NetworkClient networkClient) {
        return Preconditions.checkNotNullFromProvides(instance.providePierToPierService(networkClient));
    }

    @Override
    public PierToPierService get() {
        return providePierService(module, networkClientProvider.get());
    }
}
