/*
 * Shows a full-screen, untitled dialog with a circular countdown of the active boost, counted in
 * whole seconds. It closes itself when the time runs out, when the fragment pauses, or on the
 * button or a back press. The view is built once from member state. Each resume binds a fresh
 * BoostTimerViewModel and starts one coroutine that collects the balances flow, and each emitted
 * MemberInfo updates that view model and the progress bar. Pausing cancels the collection before
 * dismissing.
 */
package com.aa.swipe.user

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.aa.swipe.R
import com.elvodex.databinding.BoostStatusBinding
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.analytics.util.AnalyticsTracker
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 *
 * Shown to notify the user about an active boost.
 */
class BoostActiveDialogFragment : BaseBoostActiveDialogFragment() {

    companion object {
        val TAG = "BoostActiveDialogFragment"
    }

    /**
     * Delegates.notNull throws if this is read before onCreateView assigns it, so onResume and the
     * collector rely on the view already existing.
     */
    private var binding: BoostStatusBinding by Delegates.notNull()

    @Inject
    lateinit var memberManager: MemberManager

    @Inject
    lateinit var userIdProvider: UserIdProvider

    private var balancesJob: Job? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BoostActiveDialog(requireActivity(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_boost_active_dialog_fragment, container, false)
        binding.lifecycleOwner = this

        binding.keepLooking.setOnClickListener { onKeepLookingClicked(it) }
        // Max and secondary progress are the full boost length in seconds and progress is the
        // remaining time, so a 3,600,000 ms boost with 90,500 ms left shows 90 of 3600. The !!
        // means boostDurationInMs must be set before the view is created.
        binding.circularProgressbar.max = memberManager.memberInfo.boostDurationInMs!!.toInt()/1000
        binding.circularProgressbar.secondaryProgress = memberManager.memberInfo.boostDurationInMs!!.toInt()/1000
        binding.circularProgressbar.progress = (memberManager.memberInfo.boostTimeRemaining/1000).toInt()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        balancesJob?.cancel()
        balancesJob = null

        dismiss()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenView(userIdProvider.getUserId(), TAG)

        binding.setMemberInfoViewModel(BoostTimerViewModel(memberManager.memberInfo, memberManager))

        // Cancels any collector still running, so only one job updates the view after repeated
        // resumes.
        balancesJob?.cancel()


        val balancesFlow = memberManager.balancesFlow

        balancesJob = lifecycleScope.launch {
            balancesFlow.collect(MemberInfoCollector())
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun onKeepLookingClicked(v: View) {
        dismiss()
    }
    private class BoostActiveDialog(
        context: FragmentActivity,
        themeResId: Int
    ) :
        Dialog(context, themeResId) {

        /**
         * A back press closes the dialog directly.
         */
        override fun onBackPressed() {
            dismiss()
        }
    }

    private inner class MemberInfoCollector : FlowCollector<MemberInfo> {
        override suspend fun emit(value: MemberInfo) {
            // Throws if the job was cancelled in onPause, so no view update runs after the
            // fragment has paused.
            coroutineContext.ensureActive()

            binding.memberInfoViewModel?.setMemberInfo(
                value
            )

            binding.circularProgressbar.progress = (value.boostTimeRemaining/1000).toInt()

            // Zero or negative remaining time ends the dialog.
            if(value.boostTimeRemaining <= 0 ){
                this@BoostActiveDialogFragment.dismiss()
            }
        }
    }

}
