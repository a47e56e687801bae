/*
 * Fills the injected field of CaptureLocationFragment. injectMembers takes a LocationClient from
 * its provider on each call and assigns it through the static injectLocationClient. Other code can
 * also call that helper directly with a ready client.
 */
package com.aa.swipe.capturelocation.view;

import com.aa.swipe.network.id.UserIdProvider;

public final class LocationFragmentFactory implements dagger.MembersInjector<CaptureLocationFragment> {
    private final javax.inject.Provider<UserIdProvider> userIdProvider;

    private final javax.inject.Provider<com.aa.swipe.location.LocationClient> locationClientProvider;

    public LocationFragmentFactory(javax.inject.Provider<UserIdProvider> userIdProvider,
                                   javax.inject.Provider<com.aa.swipe.location.LocationClient> locationClientProvider) {
        this.userIdProvider = userIdProvider;
        this.locationClientProvider = locationClientProvider;
    }

    @Override
    public void injectMembers(CaptureLocationFragment instance) {
        injectLocationClient(instance, locationClientProvider.get());
    }

    public static void injectLocationClient(CaptureLocationFragment instance,
                                            com.aa.swipe.location.LocationClient locationClient) {
        // Writes the field directly, so locationClient must stay visible to this package and
        // cannot be private.
        instance.locationClient = locationClient;
    }
}
