package com.aa.swipe.swipe.modal.view;

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher;

/**
 * Keeps the provider unresolved. Only the static method below sets the fragment's field.
 */
public final class ModalViewMembersInjector implements hi.a_2<ExistingUserEducationalModalFragment> {
    private final Pi.a_2<AnalyticsEventDispatcher> eventTrackingManagerProvider;

    public ModalViewMembersInjector(Pi.a_2<AnalyticsEventDispatcher> provider) {
        this.eventTrackingManagerProvider = provider;
    }

    /**
     * Static, so no injector instance is needed. A null dispatcher is assigned as is.
     */
    public static void injectEventTrackingManager(ExistingUserEducationalModalFragment modalView, AnalyticsEventDispatcher analyticsEventDispatcher) {
        modalView.eventTrackingManager = analyticsEventDispatcher;
    }
}
