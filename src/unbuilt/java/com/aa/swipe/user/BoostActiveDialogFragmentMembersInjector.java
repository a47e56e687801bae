package com.aa.swipe.user;

import com.aa.swipe.main.MemberManager;
import com.aa.swipe.network.id.UserIdProvider;

import hi.a_2;

/**
 * Holds providers for the fragment's two dependencies. The static setters write its fields
 * directly.
 */
public final class BoostActiveDialogFragmentMembersInjector implements a_2<BoostActiveDialogFragment> {
    private final Pi.a_2<MemberManager> memberManagerProvider;

    private final Pi.a_2<UserIdProvider> userIdProvider;

    public BoostActiveDialogFragmentMembersInjector(Pi.a_2<MemberManager> memberManagerProvider,
                            Pi.a_2<UserIdProvider> userIdProvider) {
        this.memberManagerProvider = memberManagerProvider;
        this.userIdProvider = userIdProvider;
    }

    public static void injectMemberManager(BoostActiveDialogFragment instance,
                                           MemberManager memberManager) {
        instance.memberManager = memberManager;
    }

    /**
     * Writes the userIdProvider field, replacing any earlier value, null included.
     */
    public static void injectUserId(BoostActiveDialogFragment instance, UserIdProvider userId) {
        instance.userIdProvider = userId;
    }
}
