/*
 * Declares the injection entry point for ProfileVisibilitySettingsActivity instances.
 */
package com.aa.swipe.settings.profilevisibility.view;

public interface ProfileVisibilitySettingsComponent {

    void injectProfileVisibilitySettingsActivity(ProfileVisibilitySettingsActivity activity);

}
