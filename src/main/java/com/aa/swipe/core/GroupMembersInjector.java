/*
 * Sets a BaseScreen's userIdProvider field from a javax.inject Provider, calling get() once per
 * injectMembers call.
 */
package com.aa.swipe.core;

import com.aa.swipe.network.id.UserIdProvider;

public final class GroupMembersInjector implements dagger.MembersInjector<BaseScreen> {
    private final javax.inject.Provider<UserIdProvider> userIdProvider;

    public GroupMembersInjector(javax.inject.Provider<UserIdProvider> userIdProvider) {
        this.userIdProvider = userIdProvider;
    }

    @Override
    public void injectMembers(BaseScreen instance) {
        injectUserId(instance, userIdProvider.get());
    }

    /**
     * Static, so the field can be assigned without building an injector.
     */
    public static void injectUserId( BaseScreen instance,
            UserIdProvider userIdProvider) {
        instance.userIdProvider = userIdProvider;
    }
}
