package com.aa.swipe.capturelocation.view;

import com.aa.swipe.network.id.UserIdProvider;

public final class LocationFragmentFactory implements hi.a_2<CaptureLocationFragment> {
    private final Pi.a_2<UserIdProvider> userIdProvider;

    private final Pi.a_2<com.aa.swipe.location.LocationClient> locationClientProvider;

    public LocationFragmentFactory(Pi.a_2<UserIdProvider> userIdProvider,
                                   Pi.a_2<com.aa.swipe.location.LocationClient> locationClientProvider) {
        this.userIdProvider = userIdProvider;
        this.locationClientProvider = locationClientProvider;
    }

    /**
     * Assigns the field directly with no null check. A second call replaces the client already
     * set, and a null argument is stored as is.
     */
    public static void injectLocationClient(CaptureLocationFragment instance,
                                            com.aa.swipe.location.LocationClient locationClient) {
        instance.locationClient = locationClient;
    }
}
