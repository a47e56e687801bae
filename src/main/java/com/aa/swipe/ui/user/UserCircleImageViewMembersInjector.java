/*
 * Copies a ProfileRepository and a DispatcherProvider into non-private fields of a
 * UserCircleImageView. injectMembers calls get() on each provider once per call and passes the
 * result to a static setter, which other code can also call directly.
 */
package com.aa.swipe.ui.user;

import app.dispatchers.DispatcherProvider;

import com.aa.swipe.network.domains.profile.repo.ProfileRepository;

import dagger.MembersInjector;

public final class UserCircleImageViewMembersInjector implements MembersInjector<UserCircleImageView> {
    private final javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider;

    /**
     * Supplies a DispatcherProvider, which is written to the view's scopeManager field.
     */
    private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;

    public UserCircleImageViewMembersInjector(javax.inject.Provider<ProfileRepository> affinityProfileRepoProvider,
                                              javax.inject.Provider<DispatcherProvider> scopeManagerProvider) {
        this.affinityProfileRepoProvider = affinityProfileRepoProvider;
        this.scopeManagerProvider = scopeManagerProvider;
    }

    @Override
    public void injectMembers(UserCircleImageView instance) {
        // The repository is resolved and set before the dispatcher, so if the repository get()
        // throws, neither field changes.
        injectAffinityProfileRepo(instance, affinityProfileRepoProvider.get());
        injectScopeManager(instance, scopeManagerProvider.get());
    }

    public static void injectAffinityProfileRepo(UserCircleImageView instance,
                                                 ProfileRepository affinityProfileRepo) {
        instance.affinityProfileRepo = affinityProfileRepo;
    }

    public static void injectScopeManager(UserCircleImageView instance,
                                          DispatcherProvider scopeManager) {
        instance.scopeManager = scopeManager;
    }
}
