/*
 * Each state fixes the loading and content visibility so that exactly one is View.VISIBLE; only
 * ProfileSettingsLoaded lets callers choose CMP and share visibility.
 */
package com.aa.swipe.settings2.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

sealed class SettingsState(
    val loadingVisibility: Int,
    val contentVisibility: Int,
    val cmpSettingsVisible: Boolean,
    val shareVisibility: Boolean,
) : MviState() {
    data object Loading : SettingsState(View.VISIBLE, View.GONE, cmpSettingsVisible = false, shareVisibility = false)

    /**
     * Error hides the loader and shows the content area.
     */
    data object Error : SettingsState(View.GONE, View.VISIBLE, cmpSettingsVisible = false, shareVisibility = false)

    class ProfileSettingsLoaded(
        cmpSettingsVisible: Boolean,
        shareVisibility: Boolean,
    ) : SettingsState(View.GONE, View.VISIBLE, cmpSettingsVisible, shareVisibility)
}
