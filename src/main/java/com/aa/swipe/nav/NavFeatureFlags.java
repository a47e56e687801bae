/*
 * Non-instantiable switch for navigation features whose isEnabled check returns true.
 */
package com.aa.swipe.nav;

public final class NavFeatureFlags {

    private NavFeatureFlags() {
        // Prevent instantiation
    }

    public static boolean isEnabled() {
        return true; // enabled
    }
}
