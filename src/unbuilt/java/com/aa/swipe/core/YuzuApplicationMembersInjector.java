package com.aa.swipe.core;

import binding.SwipeBindingComponentBuilder;
import app.chat.connection.ChatConnection;
import app.dispatchers.DispatcherProvider;
import com.aa.swipe.location.LocationClient;
import com.aa.swipe.ratecard.domain.RateCardLoader;
import com.aa.swipe.rtn.RtnManager;
import networkconfig.NetworkConfigBuilder;
import networkclient.NetworkClient;

/**
 * Holds one provider per injectable member of YuzuApplication; the constructor stores them and
 * calls none of them.
 */
public final class YuzuApplicationMembersInjector implements hi.a_2<YuzuApplication> {
    private final Pi.a_2<bi.t_2> moshiProvider;

    private final Pi.a_2<SwipeBindingComponentBuilder> swipeBindingComponentBuilderProvider;

    private final Pi.a_2<AppStartupObserver> lifecycleListenerProvider;

    private final Pi.a_2<LocationClient> locationClientProvider;

    private final Pi.a_2<RtnManager> rtnManagerProvider;

    private final Pi.a_2<DispatcherProvider> scopeManagerProvider;

    private final Pi.a_2<NetworkClient> networkClientProvider;

    private final Pi.a_2<NetworkConfigBuilder> networkConfigBuilderProvider;

    private final Pi.a_2<RateCardLoader> rateCardAreaIdSchedulerProvider;

    private final Pi.a_2<ChatConnection> connectionStateHandlerProvider;

    public YuzuApplicationMembersInjector(Pi.a_2<bi.t_2> moshiProvider, Pi.a_2<SwipeBindingComponentBuilder> swipeBindingComponentBuilderProvider, Pi.a_2<AppStartupObserver> lifecycleListenerProvider, Pi.a_2<LocationClient> locationClientProvider, Pi.a_2<RtnManager> rtnManagerProvider, Pi.a_2<DispatcherProvider> scopeManagerProvider, Pi.a_2<NetworkClient> networkClientProvider, Pi.a_2<NetworkConfigBuilder> networkConfigBuilderProvider, Pi.a_2<RateCardLoader> rateCardAreaIdSchedulerProvider, Pi.a_2<ChatConnection> connectionStateHandlerProvider) {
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
     * Static, so a caller can set this one member without an instance of this class. It writes the
     * field directly, so connectionStateHandler must stay visible to this package, and a null
     * argument is stored as is.
     */
    public static void injectConnectionStateHandler(YuzuApplication instance,
            ChatConnection connectionStateHandler) {
        instance.connectionStateHandler = connectionStateHandler;
    }
}
