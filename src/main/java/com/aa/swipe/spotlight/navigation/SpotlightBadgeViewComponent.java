package com.aa.swipe.spotlight.navigation;

/**
 * SpotlightBadgeViewBase casts generatedComponent() to this type to inject.
 */
public interface SpotlightBadgeViewComponent {

    void injectSpotlightBadgeView(SpotlightBadgeView view);
}
