/*
 * Lists the survey screen's states, and each one fixes three UI values: whether the
 * select-an-answer error shows, the continue control's visibility and whether the buttons are
 * enabled. Only SurveyLoaded carries data, the list of answers; every other state is a singleton.
 */
package com.aa.swipe.onboarding.survey.vm

import android.view.View
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswer

sealed class BrandSurveyState private constructor(
    val selectErrorVisible: Boolean,
    val continueVisibility: Int,
    val buttonsEnabled: Boolean
) : MviState() {

    data object SurveyCompleted : BrandSurveyState(false, View.VISIBLE, false)

    data object Default : BrandSurveyState(false, View.GONE, false)

    data object Error : BrandSurveyState(true, View.VISIBLE, true)

    data object Loading : BrandSurveyState(false, View.GONE, false)

    class SurveyLoaded(val answers: List<SurveyAnswer>) :
        BrandSurveyState(
            selectErrorVisible = false,
            continueVisibility = View.VISIBLE,
            buttonsEnabled = true
        )

    /**
     * The select error stays hidden here; the per-row input error is driven by SurveyViewHolder,
     * which observes this state.
     */
    data object InputError : BrandSurveyState(false, View.VISIBLE, true)

    data object Enabled : BrandSurveyState(false, View.VISIBLE, true)

    data object Disabled : BrandSurveyState(false, View.VISIBLE, true)

    data object Processing : BrandSurveyState(false, View.VISIBLE, false)
}
