package com.aa.swipe.settings

/**
 * The settings entry that stops a live stream, injected (nullable) into the settings and edit-profile screens,
 * which only hold it; none is bound in this app.
 */
interface StopLiveSettingsOption
