package com.aa.swipe.ui.user;

import app.dispatchers.DispatcherProvider;

import com.aa.swipe.network.domains.profile.repo.ProfileRepository;

import hi.a_2;

/**
 * Holds providers for the view's two dependencies. The static setters below write the view's
 * fields directly, so those fields cannot be private.
 */
public final class UserCircleImageViewMembersInjector implements a_2<UserCircleImageView> {
    private final Pi.a_2<ProfileRepository> affinityProfileRepoProvider;

    private final Pi.a_2<DispatcherProvider> scopeManagerProvider;

    public UserCircleImageViewMembersInjector(Pi.a_2<ProfileRepository> affinityProfileRepoProvider,
                                              Pi.a_2<DispatcherProvider> scopeManagerProvider) {
        this.affinityProfileRepoProvider = affinityProfileRepoProvider;
        this.scopeManagerProvider = scopeManagerProvider;
    }

    /**
     * Replaces any value already in the field, and stores null as given.
     */
    public static void injectAffinityProfileRepo(UserCircleImageView instance,
                                                 ProfileRepository affinityProfileRepo) {
        instance.affinityProfileRepo = affinityProfileRepo;
    }

    public static void injectScopeManager(UserCircleImageView instance,
                                          DispatcherProvider scopeManager) {
        instance.scopeManager = scopeManager;
    }
}
