/*
 * Shows a dialog whose close button and back key both go through the activity-scoped view model,
 * and it closes only when the view model emits DISMISS_DIALOG. onCreateView inflates the binding
 * and hands it the view model. onViewCreated then logs the screen view, wires the button and
 * starts observing. Closing tells the view model, then dismisses with state loss allowed.
 */
package com.aa.swipe.distance.interrupter.view

import distance.DistanceInterrupterAction
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.aa.swipe.R
import com.elvodex.databinding.DistanceInterrupterBinding
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.aa.swipe.analytics.util.ClickDebouncer
import javax.inject.Inject
import kotlin.properties.Delegates
import com.aa.swipe.distance.interrupter.viewmodel.DistanceInterrupterViewModel

class DistanceInterrupterDialogFragment : InjectableFragment() {

    @Inject
    lateinit var userIdProvider: UserIdProvider

    /**
     * Delegates.notNull throws if read before onCreateView assigns it, so bindButtons and anything
     * else touching the binding must run after view creation.
     */
    private var binding: DistanceInterrupterBinding by Delegates.notNull()

    /**
     * Scoped to the host activity, so the same instance is shared with the activity and survives
     * this dialog being recreated.
     */
    private val viewModel: DistanceInterrupterViewModel by activityViewModels()

    fun closeDialog() {
        // Skips both the view model notice and the dismissal when there is no dialog. Allowing
        // state loss lets a DISMISS_DIALOG that arrives after state is saved still close it.
        if (dialog != null) {
            viewModel.onDialogClosed()
            dismissAllowingStateLoss()
        }
    }

    private fun setupDialog() {
        AnalyticsTracker.trackScreenView(userIdProvider.userId, TAG)
        dialog?.setCanceledOnTouchOutside(false)

        bindButtons()
    }

    private fun observeViewModel() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // does not pile up if the view is recreated.
        viewModel.distanceInterrupterDialogCommand.observe(viewLifecycleOwner, ::onActionChanged)
    }

    private fun onActionChanged(action: DistanceInterrupterAction) {
        if (action == DistanceInterrupterAction.DISMISS_DIALOG) {
            closeDialog()
        }
    }

    private fun bindButtons() {
        binding.distanceInterrupterButton.setOnClickListener(::onButtonClick)
    }

    private fun onButtonClick(v: View) {
        // Rapid repeat taps under the same TAG are dropped. A tap only asks to dismiss; the dialog
        // closes when the view model answers.
        if (ClickDebouncer.isClickAllowed(TAG)) {
            viewModel.onDismissRequested()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            /**
             * Not calling super keeps back from dismissing directly; it takes the same request
             * path as the button.
             */
            override fun onBackPressed() {
                viewModel.onDismissRequested()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_distance_interrupter, container, false)
        binding.viewModel = viewModel
        // Lets binding expressions observe LiveData on the view model.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Done in onStart because the dialog and its window exist only by then.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.back_dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupDialog()
        observeViewModel()
    }

    companion object {
        private val TAG = DistanceInterrupterDialogFragment::class.java.name

        fun getTag(): String {
            return TAG
        }

        fun newInstance(): DistanceInterrupterDialogFragment {
            return DistanceInterrupterDialogFragment()
        }
    }
}
