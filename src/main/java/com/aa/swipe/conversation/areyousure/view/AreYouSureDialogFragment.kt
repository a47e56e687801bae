/*
 * Shows the are-you-sure layout in a dialog and closes it when the shared view model sends a
 * dismiss command. onCreateDialog first applies the title-less style and dispatches a shown
 * analytics event, then builds a dialog that ignores the back button, so the user has to tap one
 * of the layout's choices. onCreateView inflates the data-binding layout and binds it to the view
 * model, which is scoped to the host activity. handleCommand acts only on DismissDialog.
 */
package com.aa.swipe.conversation.areyousure.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.conversation.areyousure.model.AreYouSureCommand
import com.aa.swipe.conversation.areyousure.viewmodel.AreYouSureViewModel
import com.elvodex.databinding.AreYouSureBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import events.AnalyticsEventBuilder
import java.util.HashMap
import javax.inject.Inject

class AreYouSureDialogFragment : AreYouSureFragmentBase() {

    /**
     * Scoped to the activity, so every fragment in the same activity that asks for this view model
     * gets this same instance.
     */
    private val areYouSureViewModel: AreYouSureViewModel by activityViewModels()

    @Inject
    lateinit var eventTrackingManager: AnalyticsEventDispatcher

    override val viewModels: List<MviViewModel<*>>
        get() = listOf(areYouSureViewModel)

    private fun prepareDialog() {
        applyDialogStyle()
        trackDialogShown()
    }

    /**
     * Runs on each call of onCreateDialog, so a dialog that is created again dispatches the shown
     * event again.
     */
    fun trackDialogShown() {
        val eventData = HashMap<String, String>().apply {
            put("sourceOrigin", "AreYouSureFragment")
        }

        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType("ARE_YOU_SURE_SHOWN")
                .setEventData(eventData)
                .build()
        )
    }

    fun applyDialogStyle() {
        // Title-less dialog with the app's dialog theme resource
        setStyle(DialogFragment.STYLE_NO_TITLE, 2132017860)
    }

    /**
     * Edit, delete and send commands fall into the empty branch and are ignored by this fragment.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is AreYouSureCommand.DismissDialog -> dismiss()
            else -> { }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must come before the theme property is read below, because setStyle is what sets the
        // theme passed to the dialog.
        prepareDialog()
        return AreYouSureDialog(
            requireActivity(),
            theme,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<AreYouSureBinding>(inflater, R.layout.fragment_are_you_sure, container, false).apply {
            // Without a lifecycle owner, the binding would not observe LiveData from the view
            // model and the layout would not update.
            lifecycleOwner = this@AreYouSureDialogFragment
            viewModel = areYouSureViewModel
        }

        return binding.root
    }

    class AreYouSureDialog(context: FragmentActivity, theme: Int) : Dialog(context, theme) {
        override fun onBackPressed() {
            // block onBackPressedfrom being invoked
            // we don't allow the user to be dismiss the dialog without interacting with it
        }
    }

    companion object
}
