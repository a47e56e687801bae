package com.aa.swipe.profile.setting.view.select

import android.content.Intent
import com.aa.swipe.model.SelectableDefinition
import com.aa.swipe.onboarding.genericselect.GenericSelectActivity
import com.aa.swipe.onboarding.genericselect.GenericSelectAdapter
import com.elvodex.databinding.PickerSheetBinding

/**
 * A picker screen of the profile settings: the [GenericSelectActivity] under the names its subclasses call. The
 * items are [pickerList] (or the ones a subclass gives [pickerViewModel]); Done returns [createResultIntent].
 */
abstract class BaseSelectActivity<T : SelectableDefinition> : GenericSelectActivity<T>() {

    abstract val pickerList: List<T>

    abstract fun createResultIntent(): Intent

    override fun getItems(): List<T> = pickerList

    override fun getResultIntent(): Intent = createResultIntent()

    /** The picker's rows and their selection. */
    fun pickerViewModel(): GenericSelectAdapter<T> = adapter

    fun binding(): PickerSheetBinding = binding

    /** The names picked when the screen opened. */
    fun selectedOptions(): List<String> = getSelectedList()

    fun showDone() = enableDoneButton()

    fun hideDone() = disableDoneButton()
}
