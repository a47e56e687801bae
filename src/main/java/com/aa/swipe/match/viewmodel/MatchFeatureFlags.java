/*
 * Non-instantiable switch for match features whose isEnabled check always returns true.
 */
package com.aa.swipe.match.viewmodel;

public final class MatchFeatureFlags {

    private MatchFeatureFlags() {
        // Prevent instantiation
    }

    public static boolean isEnabled() {
        return true;
    }
}
