/*
 * Supplies a CountSource to Dagger by wrapping a ProfileRepository through the repo module's
 * provideProfileRepo. PierToPierDomainFactory takes a CountSource as one of its inputs.
 */
package app.di.factories;

import com.aa.swipe.network.domains.profile.repo.ProfileRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import datasource.CountSource;

@SuppressWarnings("all")
public final class ProfileRepositoryFactory implements Factory<CountSource> {
    private final PierToPierRepoModule module;

    private final Provider<ProfileRepository> affinityProfileRepoProvider;

    public ProfileRepositoryFactory(PierToPierRepoModule module,
                                    Provider<ProfileRepository> affinityProfileRepoProvider) {
        this.module = module;
        this.affinityProfileRepoProvider = affinityProfileRepoProvider;
    }

    /**
     * Only the module call and its null check happen here. A null result raises
     * NullPointerException, and each get() repeats both.
     */
    public static CountSource provideProfileRepository(PierToPierRepoModule instance,
                                                        ProfileRepository affinityProfileRepo) {
        return Preconditions.checkNotNullFromProvides(instance.provideProfileRepo(affinityProfileRepo));
    }

    @Override
    public CountSource get() {
        return provideProfileRepository(module, affinityProfileRepoProvider.get());
    }
}
