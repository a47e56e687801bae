/*
 * Declares the one method that injects a SettingsActivity's dependencies.
 */
package com.aa.swipe.settings;

public interface SettingsComponent {
    void injectSettingsActivity(SettingsActivity activity);
}
