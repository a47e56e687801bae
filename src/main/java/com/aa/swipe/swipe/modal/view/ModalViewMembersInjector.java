/*
 * Fills the eventTrackingManager field of an ExistingUserEducationalModalFragment with an
 * AnalyticsEventDispatcher. injectMembers takes one from the stored provider on each call and
 * passes it to the public static setter, which can also be called directly.
 */
package com.aa.swipe.swipe.modal.view;

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;

public final class ModalViewMembersInjector implements dagger.MembersInjector<ExistingUserEducationalModalFragment> {
    private final javax.inject.Provider<AnalyticsEventDispatcher> eventTrackingManagerProvider;

    public ModalViewMembersInjector(javax.inject.Provider<AnalyticsEventDispatcher> provider) {
        this.eventTrackingManagerProvider = provider;
    }

    @Override
    public void injectMembers(ExistingUserEducationalModalFragment instance) {
        // Calls get() once per injection, so whether fragments share one dispatcher depends on the
        // provider.
        injectEventTrackingManager(instance, eventTrackingManagerProvider.get());
    }

    public static void injectEventTrackingManager(ExistingUserEducationalModalFragment modalView, AnalyticsEventDispatcher analyticsEventDispatcher) {
        modalView.eventTrackingManager = analyticsEventDispatcher;
    }
}
