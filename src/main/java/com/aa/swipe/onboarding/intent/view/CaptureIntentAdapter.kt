/*
 * Lists one attribute's options as radio buttons and keeps the single selection itself. The view
 * model hears of each tap through an action.
 */
package com.aa.swipe.onboarding.intent.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.onboarding.intent.model.CaptureIntentAction
import com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel

/**
 * The intent steps' option list (dating, friendship): one choice button an option; tapping one selects it
 * in the view model (IntentOptionSelected) and checks it here.
 */
class CaptureIntentAdapter(
    private val viewModel: CaptureIntentViewModel,
    private val screenName: String,
) : RecyclerView.Adapter<CaptureIntentAdapter.OptionHolder>() {

    private var options: List<ProfileSettingOption> = emptyList()
    /**
     * Compared with equals on every bind. updateOptions leaves it set, so a new list containing an
     * equal option shows that option checked.
     */
    private var selected: ProfileSettingOption? = null

    class OptionHolder(val button: RadioButton) : RecyclerView.ViewHolder(button)

    fun updateOptions(options: List<ProfileSettingOption>) {
        this.options = options
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.myaa_option_item, parent, false) as RadioButton
    )

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = options[position]
        holder.button.text = option.name
        // Set on every bind, because holders are recycled and may still carry an old check state.
        holder.button.isChecked = option == selected
        holder.button.setOnClickListener {
            selected = option
            // A full refresh unchecks the previously chosen button. The local state changes before
            // the view model is told.
            notifyDataSetChanged()
            viewModel.dispatch(CaptureIntentAction.IntentOptionSelected(option))
        }
    }
}
