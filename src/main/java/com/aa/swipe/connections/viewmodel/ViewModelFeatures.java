/*
 * Reports a feature switch that is hard-wired on: isEnabled always returns true.
 */
package com.aa.swipe.connections.viewmodel;

public final class ViewModelFeatures {

    private ViewModelFeatures() {}

    public static boolean isEnabled() {
        return true;
    }
}
