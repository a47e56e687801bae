package com.aa.swipe.core;

import com.aa.swipe.network.id.UserIdProvider;

public final class BaseRxFragmentMembersInjector implements hi.a_2<BaseRxFragment> {
    private final Pi.a_2<UserIdProvider> userIdProvider;

    public BaseRxFragmentMembersInjector(Pi.a_2<UserIdProvider> userIdProvider) {
        this.userIdProvider = userIdProvider;
    }

    /**
     * Same single-field write as GroupMembersInjector; a null provider is stored unchecked.
     */
    public static void injectUserId( BaseRxFragment instance,
            UserIdProvider userIdProvider) {
        instance.userIdProvider = userIdProvider;
    }
}
