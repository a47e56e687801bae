package com.aa.swipe.core;

import com.aa.swipe.network.id.UserIdProvider;

public final class GroupMembersInjector implements hi.a_2<BaseScreen> {
    private final Pi.a_2<UserIdProvider> userIdProvider;

    public GroupMembersInjector(Pi.a_2<UserIdProvider> userIdProvider) {
        this.userIdProvider = userIdProvider;
    }

    /**
     * Writes BaseScreen.userIdProvider directly; that field must stay visible to this package.
     */
    public static void injectUserId( BaseScreen instance,
            UserIdProvider userIdProvider) {
        instance.userIdProvider = userIdProvider;
    }
}
