/*
 * Supplies a ThirdPartyClient straight from the network module, with no provider inputs; each
 * get() calls the module again and caches nothing, and a null from the module fails the not-null
 * check.
 */
package app.di.factories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import thirdparty.ThirdPartyClient;

@SuppressWarnings("all")
public final class ThirdPartyClientFactory implements Factory<ThirdPartyClient<?>> {
    private final PierToPierNetworkModule module;

    public ThirdPartyClientFactory(PierToPierNetworkModule module) {
        this.module = module;
    }

    public static ThirdPartyClient<?> provideThirdPartyClient(PierToPierNetworkModule instance) {
        // The ThirdPartyClient bound here is whatever provideTransferDecisionAdapter returns,
        // whatever this factory's name suggests.
        return Preconditions.checkNotNullFromProvides(instance.provideTransferDecisionAdapter());
    }

    @Override
    public ThirdPartyClient<?> get() {
        // Delegates to the static method, so both paths go through that one not-null check.
        return provideThirdPartyClient(module);
    }
}
