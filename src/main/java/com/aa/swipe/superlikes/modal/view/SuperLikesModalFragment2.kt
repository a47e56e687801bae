/*
 * Shows a super-likes modal as a dialog that cannot be cancelled, with its layout bound to a view
 * model shared across the activity. User input from back presses and from stopping the fragment
 * goes to the view model as actions. While the fragment is resumed, two coroutines watch the view
 * model: one reacts to commands, and the other fills the header, subtext and thumbnail from state.
 * Both observers use the binding, so it must be inflated before they run.
 */
package com.aa.swipe.superlikes.modal.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.aa.swipe.R
import com.elvodex.databinding.SuperLikesBinding
import com.aa.swipe.superlikes.modal.model.SuperLikesModalAction
import com.aa.swipe.superlikes.modal.model.SuperLikesModalCommand
import com.aa.swipe.superlikes.modal.model.SuperLikesModalState
import com.aa.swipe.swiper.viewmodel.SuperLikesModalViewModel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class SuperLikesModalFragment2 : SuperLikesModalFragment() {
    /**
     * Scoped to the activity, so other fragments in the same activity get this same view model
     * instance.
     */
    private val viewModel by activityViewModels<SuperLikesModalViewModel>()

    /**
     * Assigned in onCreateView; reading it before that throws.
     */
    lateinit var binding: SuperLikesBinding

    companion object {
        const val TAG = "SuperLikesModalFragment"

        fun create(): SuperLikesModalFragment2 {
            return SuperLikesModalFragment2()
        }
    }

    private fun formatStringRes(
        stringRes: Int,
        stringModifier: String
    ): String {
        // The name is passed as the format argument for the resource's placeholder.
        return getString(stringRes, stringModifier)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The modal cannot be cancelled; back presses are forwarded to the view model instead
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                viewModel.dispatch(SuperLikesModalAction.HardwareBackSelected)
            }

            /**
             * DialogFragment sets the dialog's cancelable flag from its own setting; whatever flag
             * arrives, false is passed on.
             */
            override fun setCancelable(flag: Boolean) {
                super.setCancelable(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        binding = SuperLikesBinding.inflate(inflater, container, false).apply {
            // Without a lifecycle owner, observable values bound in the layout would not refresh.
            lifecycleOwner = this@SuperLikesModalFragment2
            setViewModel(this@SuperLikesModalFragment2.viewModel)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.background_rounded_corners)
    }

    override fun onStop() {
        // The check avoids sending DismissSelected when the dialog is already gone.
        if (dialog?.isShowing == true) {
            viewModel.dispatch(SuperLikesModalAction.DismissSelected)
            // State loss is allowed because the fragment's state may already be saved by onStop.
            dismissAllowingStateLoss()
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collection stops when the fragment pauses and starts again on resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.commands.collect {
                    // Stops handling this item if the collecting coroutine has been cancelled.
                    currentCoroutineContext().ensureActive()
                    when (it) {
                        is SuperLikesModalCommand.Dismiss -> dismissAllowingStateLoss()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collect {
                    currentCoroutineContext().ensureActive()
                    when (it) {
                        is SuperLikesModalState.Default -> {

                        }
                        is SuperLikesModalState.SwiperPresentPopularUser -> {
                            binding.thumbnail = it.data.user.thumbnail
                            // With a null name, the thumbnail still updates but both texts keep
                            // their previous values.
                            it.data.user.name?.let { name ->
                                binding.superLikesHeaderText.text =
                                    formatStringRes(
                                        R.string.PopularUserSuperLikesV2Gradient,
                                        name
                                    )
                                binding.superLikesSubtext.text =
                                    formatStringRes(
                                        R.string.PopularUserSuperLikesV2Subheading,
                                        name
                                    )
                            }

                        }
                        else -> {}
                    }
                }
            }


        }
    }
}
