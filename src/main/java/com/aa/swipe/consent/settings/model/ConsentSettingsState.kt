/*
 * Each page state carries its own pair of visibility values, so the view can apply
 * loadingVisibility and contentVisibility from any state without checking which kind it is.
 */
package com.aa.swipe.consent.settings.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState
import consentcategory.ConsentCategory

/** States of the consent categories page; each says whether the progress or the content shows. */
sealed class ConsentSettingsState(val loadingVisibility: Int = View.GONE, val contentVisibility: Int = View.VISIBLE) : MviState() {
    /**
     * Loading and ConsentSettingsSent show the progress and hide the content. Every other state
     * keeps the constructor defaults: progress gone, content visible.
     */
    object Loading : ConsentSettingsState(View.VISIBLE, View.GONE)
    class LoadedCategories(val consentCategories: List<ConsentCategory>) : ConsentSettingsState()
    class UpdatedCategories(val consentCategories: List<ConsentCategory>) : ConsentSettingsState()
    class PersonalizeCategory(val category: ConsentCategory) : ConsentSettingsState()
    object ConsentSettingsSent : ConsentSettingsState(View.VISIBLE, View.GONE)
    object Failed : ConsentSettingsState()
}
