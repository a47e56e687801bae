package com.aa.swipe.membership

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.aa.swipe.R
import com.aa.swipe.main.MemberManager

/**
 * The member's plan as the membership details screen shows it (activity_membership_details): the plan
 * (first section), how it is billed (second section), and the buttons: start a membership (primary, only
 * without a tier), manage billing (secondary, only for a plan paid through Google Play).
 */
class MembershipViewModel(
    private val memberManager: MemberManager,
    private val context: Context,
) : BaseViewModel() {

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title
    private val _firstSectionVisible = MutableLiveData(false)
    val firstSectionVisible: LiveData<Boolean> = _firstSectionVisible
    private val _firstSectionText = MutableLiveData<String>()
    val firstSectionText: LiveData<String> = _firstSectionText
    private val _secondSectionVisible = MutableLiveData(false)
    val secondSectionVisible: LiveData<Boolean> = _secondSectionVisible
    private val _secondSectionTitle = MutableLiveData<String>()
    val secondSectionTitle: LiveData<String> = _secondSectionTitle
    private val _secondSectionText = MutableLiveData<String>()
    val secondSectionText: LiveData<String> = _secondSectionText
    private val _primaryButtonVisible = MutableLiveData(false)
    val primaryButtonVisible: LiveData<Boolean> = _primaryButtonVisible
    private val _primaryButtonText = MutableLiveData<String>()
    val primaryButtonText: LiveData<String> = _primaryButtonText
    private val _secondaryButtonVisible = MutableLiveData(false)
    val secondaryButtonVisible: LiveData<Boolean> = _secondaryButtonVisible
    private val _tertiaryButtonVisible = MutableLiveData(false)
    val tertiaryButtonVisible: LiveData<Boolean> = _tertiaryButtonVisible

    val primaryButtonTextColor: Int get() = ContextCompat.getColor(context, R.color.white)
    val primaryButtonBackground: Drawable? get() = AppCompatResources.getDrawable(context, R.drawable.background_rounded_corners)

    /** Reads the member's balances again (after a purchase or on return to the screen). */
    fun refresh() {
        val subscribed = memberManager.hasSubscriptionLevel()
        _title.value = context.getString(R.string.subscription)
        _firstSectionVisible.value = subscribed
        _firstSectionText.value = if (subscribed) context.getString(planNameRes()) else null
        val billedByPlay = subscribed && memberManager.isPaidViaGooglePlay
        _secondSectionVisible.value = billedByPlay
        _secondSectionTitle.value = if (billedByPlay) context.getString(R.string.manage_billing) else null
        // No billing detail beyond the plan is known here (the member info holds only its payment type).
        _secondSectionText.value = null
        // Entitlement check: the upsell shows whenever the member holds no tier.
        _primaryButtonVisible.value = !memberManager.isAnyTierEntitled()
        _primaryButtonText.value = context.getString(R.string.start_membership)
        _secondaryButtonVisible.value = billedByPlay
    }

    private fun planNameRes(): Int = when {
        memberManager.isOnTierThreePlan() -> R.string.elite_plan_name
        memberManager.isOnGoldPlan() -> R.string.gold_plan_name
        else -> R.string.premium_plan_name
    }
}
