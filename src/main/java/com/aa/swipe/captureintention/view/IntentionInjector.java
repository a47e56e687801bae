package com.aa.swipe.captureintention.view;

/**
 * Implemented by the fragment component that injects the intention step (IntentionFragmentBase casts its
 * generated component to it).
 */
public interface IntentionInjector {
    void injectIntention(CaptureIntentionFragment fragment);
}
