package com.aa.swipe.communities.ui.space;

/**
 * Flag that always reports itself as enabled.
 */
public final class AlwaysEnabledFlag {
    private AlwaysEnabledFlag() {
        // no instances
    }

    /**
     * Constant true, so any branch guarded by this flag always takes the enabled path.
     */
    public static boolean isEnabled() {
        return true;
    }
}
