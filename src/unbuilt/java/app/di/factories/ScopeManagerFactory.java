/*
 * Supplies a ScopeFactory to Dagger by passing a DispatcherProvider to the repo module's
 * provideScopeFactory. get() resolves the provider and delegates to the static method.
 */
package app.di.factories;

import app.dispatchers.DispatcherProvider;
import app.scope.ScopeFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ScopeManagerFactory implements Factory<ScopeFactory> {
    private final PierToPierRepoModule module;

    private final Provider<DispatcherProvider> scopeProvider;

    public ScopeManagerFactory(PierToPierRepoModule module,
                               Provider<DispatcherProvider> scopeProvider) {
        this.module = module;
        this.scopeProvider = scopeProvider;
    }

    /**
     * Throws NullPointerException through checkNotNullFromProvides if the module returns null;
     * each call asks the module again.
     */
    public static ScopeFactory provideScopeManager(PierToPierRepoModule instance,
                                                   DispatcherProvider scope) {
        return Preconditions.checkNotNullFromProvides(instance.provideScopeFactory(scope));
    }

    @Override
    public ScopeFactory get() {
        return provideScopeManager(module, scopeProvider.get());
    }
}
