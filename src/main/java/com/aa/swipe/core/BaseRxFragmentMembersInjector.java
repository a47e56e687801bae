/*
 * Sets a BaseRxFragment's userIdProvider field from a javax.inject Provider, calling get() once
 * per injectMembers call.
 */
package com.aa.swipe.core;

import com.aa.swipe.network.id.UserIdProvider;

public final class BaseRxFragmentMembersInjector implements dagger.MembersInjector<BaseRxFragment> {
    private final javax.inject.Provider<UserIdProvider> userIdProvider;

    public BaseRxFragmentMembersInjector(javax.inject.Provider<UserIdProvider> userIdProvider) {
        this.userIdProvider = userIdProvider;
    }

    @Override
    public void injectMembers(BaseRxFragment instance) {
        injectUserId(instance, userIdProvider.get());
    }

    /**
     * Static, so the field can be assigned without building an injector.
     */
    public static void injectUserId( BaseRxFragment instance,
            UserIdProvider userIdProvider) {
        instance.userIdProvider = userIdProvider;
    }
}
