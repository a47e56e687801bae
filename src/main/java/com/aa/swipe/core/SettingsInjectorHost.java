/*
 * Declares the single method a component exposes to inject a BaseSwipeActivity.
 */
package com.aa.swipe.core;

public interface SettingsInjectorHost {
    void injectSettings(BaseSwipeActivity baseSwipeActivity);
}
