/*
 * Resolves a MemberManager and a UserIdProvider from two providers on each injectMembers call and
 * stores them in a BoostActiveDialogFragment. The two static setters assign the fragment's fields
 * directly.
 */
package com.aa.swipe.user;

import com.aa.swipe.main.MemberManager;
import com.aa.swipe.network.id.UserIdProvider;

import dagger.MembersInjector;

public final class BoostActiveDialogFragmentMembersInjector implements MembersInjector<BoostActiveDialogFragment> {
    private final javax.inject.Provider<MemberManager> memberManagerProvider;

    private final javax.inject.Provider<UserIdProvider> userIdProvider;

    public BoostActiveDialogFragmentMembersInjector(javax.inject.Provider<MemberManager> memberManagerProvider,
                            javax.inject.Provider<UserIdProvider> userIdProvider) {
        this.memberManagerProvider = memberManagerProvider;
        this.userIdProvider = userIdProvider;
    }

    @Override
    public void injectMembers(BoostActiveDialogFragment instance) {
        injectMemberManager(instance, memberManagerProvider.get());
        // The member manager is assigned first, so if the second get() throws, memberManager is
        // set and userIdProvider is unchanged.
        injectUserId(instance, userIdProvider.get());
    }

    public static void injectMemberManager(BoostActiveDialogFragment instance,
                                           MemberManager memberManager) {
        instance.memberManager = memberManager;
    }

    public static void injectUserId(BoostActiveDialogFragment instance, UserIdProvider userId) {
        // The parameter is named userId but fills the userIdProvider field.
        instance.userIdProvider = userId;
    }
}
