/*
 * Resolves a MemberManager, a DispatcherProvider and a UserIdProvider on each injectMembers call
 * and assigns them, in that order, to a BoostSummaryDialogFragment through static setters that
 * write its fields directly.
 */
package com.aa.swipe.user;

import app.dispatchers.DispatcherProvider;

import com.aa.swipe.main.MemberManager;
import com.aa.swipe.network.id.UserIdProvider;

import dagger.MembersInjector;

public final class BoostSummaryDialogFragmentMembersInjector implements MembersInjector<BoostSummaryDialogFragment> {
    private final javax.inject.Provider<MemberManager> memberManagerProvider;

    /**
     * Supplies a DispatcherProvider, which ends up in the fragment's scope field.
     */
    private final javax.inject.Provider<DispatcherProvider> scopeProvider;

    private final javax.inject.Provider<UserIdProvider> userIdProvider;

    /**
     * The three parameter types are distinct, so swapping two arguments does not compile.
     */
    public BoostSummaryDialogFragmentMembersInjector(javax.inject.Provider<MemberManager> memberManagerProvider,
                            javax.inject.Provider<DispatcherProvider> scopeProvider,
                            javax.inject.Provider<UserIdProvider> userIdProvider) {
        this.memberManagerProvider = memberManagerProvider;
        this.scopeProvider = scopeProvider;
        this.userIdProvider = userIdProvider;
    }

    @Override
    public void injectMembers(BoostSummaryDialogFragment instance) {
        // If scopeProvider.get() throws, memberManager is already set while scope and
        // userIdProvider are not.
        injectMemberManager(instance, memberManagerProvider.get());
        injectScope(instance, scopeProvider.get());
        injectUserId(instance, userIdProvider.get());
    }

    public static void injectMemberManager(BoostSummaryDialogFragment instance,
                                           MemberManager memberManager) {
        instance.memberManager = memberManager;
    }

    public static void injectScope(BoostSummaryDialogFragment instance, DispatcherProvider scope) {
        instance.scope = scope;
    }

    /**
     * Writes the userIdProvider field even though the parameter is named userId.
     */
    public static void injectUserId(BoostSummaryDialogFragment instance, UserIdProvider userId) {
        instance.userIdProvider = userId;
    }
}
