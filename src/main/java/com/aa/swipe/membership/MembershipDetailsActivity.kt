package com.aa.swipe.membership

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import com.aa.swipe.R
import com.aa.swipe.billing.manage.ui.ManageBillingActivity
import com.aa.swipe.mvi.vm.MviViewModel
import com.elvodex.databinding.ActivityMembershipDetailsBinding

/**
 * The member's plan (activity_membership_details): the primary button opens the premium rate card, the
 * secondary one manage billing; the view model reads the plan again on every return to the screen.
 */
class MembershipDetailsActivity : BaseMembershipDetailsActivity(), MembershipInteractor {
    override val TAG: String = "MembershipDetailsActivity"

    /** A data-binding observable (not a lifecycle view model), over the member manager BaseSwipeActivity is given. */
    val viewModel: MembershipViewModel by lazy { MembershipViewModel(memberManager, this) }
    val binding: ActivityMembershipDetailsBinding by lazy { DataBindingUtil.setContentView(this, R.layout.activity_membership_details) }

    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setInteractor(this)
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onPrimaryButtonClick() {
        RateCardType.TierOneType.launch(this, SourceOrigin.ACCOUNT, SourceEvent.PREMIUM_CTA)
    }

    override fun onSecondaryButtonClick() {
        startActivity(ManageBillingActivity.createIntent(this, null))
    }

    override fun onTertiaryButtonClick() {
        // The view model never shows the tertiary button.
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, MembershipDetailsActivity::class.java)
    }
}
