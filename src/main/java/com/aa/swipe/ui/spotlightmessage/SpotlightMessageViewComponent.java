package com.aa.swipe.ui.spotlightmessage;

/**
 * base.BaseMessageView casts generatedComponent() to this type to inject.
 */
public interface SpotlightMessageViewComponent {

    void injectSpotlightMessageView(SpotlightMessageView view);
}
