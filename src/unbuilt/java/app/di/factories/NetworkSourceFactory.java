/*
 * Supplies the PierToPierRepository type to Dagger, built by the module's provideNetworkSource
 * from a Context, a LocationClient, a ProfileRepository, a UserSettingsRepository and a
 * UserIdProvider. get() resolves the five providers in that order and passes them to the static
 * provideNetworkSource. That method makes the module call and null-checks the result.
 * PierToPierRepositoryFactory takes this type as its networkSource input.
 */
package app.di.factories;

import android.content.Context;
import com.aa.swipe.location.LocationClient;
import com.aa.swipe.main.config.repo.usersettings.UserSettingsRepository;
import com.aa.swipe.network.domains.profile.repo.ProfileRepository;
import com.aa.swipe.network.id.UserIdProvider;
import com.aa.swipe.piertopier.repos.piertopier.PierToPierRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class NetworkSourceFactory implements Factory<PierToPierRepository> {
    private final PierToPierRepoModule module;

    private final Provider<Context> contextProvider;

    private final Provider<LocationClient> locationClientProvider;

    /**
     * Provider of the same ProfileRepository type that ProfileRepositoryFactory also takes.
     */
    private final Provider<ProfileRepository> affinityProfileRepoProvider;

    private final Provider<UserSettingsRepository> userSettingsRepoProvider;

    private final Provider<UserIdProvider> userIdProvider;

    public NetworkSourceFactory(PierToPierRepoModule module,
                                Provider<Context> contextProvider,
                                Provider<LocationClient> locationClientProvider,
                                Provider<ProfileRepository> affinityProfileRepoProvider,
                                Provider<UserSettingsRepository> userSettingsRepoProvider,
                                Provider<UserIdProvider> userIdProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.locationClientProvider = locationClientProvider;
        this.affinityProfileRepoProvider = affinityProfileRepoProvider;
        this.userSettingsRepoProvider = userSettingsRepoProvider;
        this.userIdProvider = userIdProvider;
    }

    /**
     * Throws NullPointerException via checkNotNullFromProvides when the module returns null, so
     * consumers never receive a null repository.
     */
    public static PierToPierRepository provideNetworkSource(PierToPierRepoModule instance,
                                                            Context context,
                                                            LocationClient locationClient,
                                                            ProfileRepository affinityProfileRepo,
                                                            UserSettingsRepository userSettingsRepo,
                                                            UserIdProvider userId) {
        return Preconditions.checkNotNullFromProvides(instance.provideNetworkSource(context, locationClient, affinityProfileRepo, userSettingsRepo, userId));
    }

    /**
     * Resolves every provider on each call, including the Context, and delegates to the module
     * each time; this class keeps no instance.
     */
    @Override
    public PierToPierRepository get() {
        return provideNetworkSource(module, contextProvider.get(), locationClientProvider.get(), affinityProfileRepoProvider.get(), userSettingsRepoProvider.get(), userIdProvider.get());
    }
}
