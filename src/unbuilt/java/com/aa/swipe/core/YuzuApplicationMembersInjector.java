/*
 * Fills members of an already built YuzuApplication from providers passed in at construction. Each
 * injectMembers call asks connectionStateHandlerProvider and then lifecycleListenerProvider for a
 * value. A provider that creates a new object on each get therefore hands a new one to every call.
 * The handler is written straight to the field through the static helper, and the listener goes
 * through the instance's setter.
 */
package com.aa.swipe.core;

import binding.SwipeBindingComponentBuilder;
import app.chat.connection.ChatConnection;
import app.dispatchers.DispatcherProvider;
import com.aa.swipe.location.LocationClient;
import com.aa.swipe.ratecard.domain.RateCardLoader;
import com.aa.swipe.rtn.RtnManager;
import networkconfig.NetworkConfigBuilder;
import network.NetworkClient;

/**
 * Holds one provider per injectable member of YuzuApplication; the constructor stores them and
 * calls none of them.
 */
public final class YuzuApplicationMembersInjector implements dagger.MembersInjector<YuzuApplication> {
    private final javax.inject.Provider<com.squareup.moshi.Moshi> moshiProvider;

    private final javax.inject.Provider<SwipeBindingComponentBuilder> swipeBindingComponentBuilderProvider;

    /**
     * Read on every injectMembers call, and its value goes to setLifecycleListener.
     */
    private final javax.inject.Provider<AppStartupObserver> lifecycleListenerProvider;

    private final javax.inject.Provider<LocationClient> locationClientProvider;

    private final javax.inject.Provider<RtnManager> rtnManagerProvider;

    private final javax.inject.Provider<DispatcherProvider> scopeManagerProvider;

    private final javax.inject.Provider<NetworkClient> networkClientProvider;

    private final javax.inject.Provider<NetworkConfigBuilder> networkConfigBuilderProvider;

    private final javax.inject.Provider<RateCardLoader> rateCardAreaIdSchedulerProvider;

    /**
     * Read on every injectMembers call, and its value is written to the field
     * connectionStateHandler.
     */
    private final javax.inject.Provider<ChatConnection> connectionStateHandlerProvider;

    /**
     * No argument is checked for null, so a null connectionStateHandlerProvider or
     * lifecycleListenerProvider throws a NullPointerException only when injectMembers calls get on
     * it.
     */
    public YuzuApplicationMembersInjector(javax.inject.Provider<com.squareup.moshi.Moshi> moshiProvider, javax.inject.Provider<SwipeBindingComponentBuilder> swipeBindingComponentBuilderProvider, javax.inject.Provider<AppStartupObserver> lifecycleListenerProvider, javax.inject.Provider<LocationClient> locationClientProvider, javax.inject.Provider<RtnManager> rtnManagerProvider, javax.inject.Provider<DispatcherProvider> scopeManagerProvider, javax.inject.Provider<NetworkClient> networkClientProvider, javax.inject.Provider<NetworkConfigBuilder> networkConfigBuilderProvider, javax.inject.Provider<RateCardLoader> rateCardAreaIdSchedulerProvider, javax.inject.Provider<ChatConnection> connectionStateHandlerProvider) {
        this.moshiProvider = moshiProvider;
        this.swipeBindingComponentBuilderProvider = swipeBindingComponentBuilderProvider;
        this.lifecycleListenerProvider = lifecycleListenerProvider;
        this.locationClientProvider = locationClientProvider;
        this.rtnManagerProvider = rtnManagerProvider;
        this.scopeManagerProvider = scopeManagerProvider;
        this.networkClientProvider = networkClientProvider;
        this.networkConfigBuilderProvider = networkConfigBuilderProvider;
        this.rateCardAreaIdSchedulerProvider = rateCardAreaIdSchedulerProvider;
        this.connectionStateHandlerProvider = connectionStateHandlerProvider;
    }

    /**
     * The handler field is set before setLifecycleListener runs, so that setter already sees it
     * assigned. If connectionStateHandlerProvider.get throws, the exception leaves this method
     * before the listener is set.
     */
    @Override
    public void injectMembers(YuzuApplication instance) {
        injectConnectionStateHandler(instance, connectionStateHandlerProvider.get());
        instance.setLifecycleListener(lifecycleListenerProvider.get());
    }

    /**
     * Static, so a caller can set this one member without an instance of this class. It writes the
     * field directly, so connectionStateHandler must stay visible to this package, and a null
     * argument is stored as is.
     */
    public static void injectConnectionStateHandler(YuzuApplication instance,
            ChatConnection connectionStateHandler) {
        instance.connectionStateHandler = connectionStateHandler;
    }
}
