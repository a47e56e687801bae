/*
 * Binds one answer row to its answer model, its selected flag and the shared survey state. Each
 * bind registers an observer, so the row shows an error only while the state is InputError and the
 * answer takes free text. The adapter removes that observer on recycle. For free-text answers, a
 * bind posts a keyboard show when the row is selected. When it is not selected, it posts a hide,
 * and the hide also clears the typed text.
 */
package com.aa.swipe.onboarding.survey.view

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.elvodex.databinding.BrandSurveyResponseBinding
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswer
import com.aa.swipe.onboarding.survey.vm.BrandSurveyState
import com.aa.swipe.widget.recyclerview.BaseViewHolder

class SurveyViewHolder(
    binding: BrandSurveyResponseBinding,
    private val surveyState: LiveData<BrandSurveyState>
) : BaseViewHolder<SurveyAnswer, BrandSurveyResponseBinding>(binding) {

    /**
     * A single observer instance is kept, so calling observeForever again on rebind reuses the
     * same registration and can be removed by reference.
     */
    private val stateObserver = Observer<BrandSurveyState> {
        updateErrorVisibility(binding, it)
    }

    private fun updateErrorVisibility(
        binding: BrandSurveyResponseBinding,
        state: BrandSurveyState
    ) {
        binding.error = state == BrandSurveyState.InputError &&
            binding.model?.hasInput == true
    }

    init {
        binding.brandSurveyResponse.showSoftInputOnFocus = true
    }

    fun removeStateObserver() {
        surveyState.removeObserver(stateObserver)
    }

    private fun hideKeyboard(imm: InputMethodManager?) {
        // Deselecting a free-text row discards whatever was typed into it.
        binding.model?.otherText?.value = ""
        imm?.hideSoftInputFromWindow(binding.brandSurveyResponse.windowToken, 0)
    }

    /**
     * Posting runs the work after the current bind has finished, once the row's views are laid out
     * and attached.
     */
    fun postHideKeyboard(imm: InputMethodManager?) =
        itemView.post { hideKeyboard(imm) }

    private fun showKeyboard(imm: InputMethodManager?) {
        binding.brandSurveyResponse.requestFocus()
        imm?.showSoftInput(binding.brandSurveyResponse, 0)
    }

    fun postShowKeyboard(imm: InputMethodManager?) =
        itemView.post { showKeyboard(imm) }

    override fun bind(newEntity: SurveyAnswer?, newSelected: Boolean) {
        surveyState.observeForever(stateObserver)

        binding.model = newEntity
        binding.selected = newSelected
        // The text field appears only for the selected answer that takes input; a selected answer
        // without input shows no field.
        binding.responseVisible = newSelected && (newEntity?.hasInput == true)

        val context = binding.root.context
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (newEntity?.hasInput == true) {
            if (newSelected) {
                postShowKeyboard(imm)
            } else {
                postHideKeyboard(imm)
            }
        }

        // Applies the new values at once, so a recycled row does not briefly show the previous
        // answer.
        binding.executePendingBindings()
    }
}
