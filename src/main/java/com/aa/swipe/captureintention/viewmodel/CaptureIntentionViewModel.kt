/*
 * Runs the screen where a new user picks an intention and saves that choice. refreshState reads
 * the app behavior flags to set the logo visibility, the header gravity and an optional social
 * preselection, then emits Loaded. Each radio selection stores the checked id and emits Loaded
 * again. ContinueTapped sends the stored id to analytics, to registration and to a profile
 * setting, then emits IntentionSelected. The three mutable fields are shared between these paths,
 * so call refreshState before the first selection, or Loaded carries the default gravity and
 * visibility.
 */
package com.aa.swipe.captureintention.viewmodel

import events.AnalyticsEventBuilder
import android.view.Gravity
import android.view.View
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.captureintention.model.CaptureIntentionAction
import com.aa.swipe.captureintention.model.CaptureIntentionState
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.core.configuration.ConfigManager
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.registeruser.usecase.RegisterProfileAttributesUseCase
import com.aa.swipe.registeruser.usecase.RegisterUserUseCase
import com.aa.swipe.analytics.util.UserPreferenceStore
import registration.AccountRegistrationType

class CaptureIntentionViewModel(
    private val eventTrackingManager: AnalyticsEventDispatcher,
    private val registrationUseCase: RegisterUserUseCase,
    private val profileAttributesUseCase: RegisterProfileAttributesUseCase,
    private val prefs: UserPreferenceStore,
    private val configManager: ConfigManager,
    private val userSettingsManager: UserSettingsManager
): MviViewModel<CaptureIntentionState>(initialState = CaptureIntentionState.Loading) {

    /**
     * Read once, when the view model is built. Every Loaded state reuses this same list, so later
     * config changes do not show up on this screen.
     */
    private val intentOptions = configManager.config.getAppConfiguration().getAppBehavior().getIntentOptions()
    /**
     * Stays -1 until a radio selection arrives or refreshState preselects social. On save, any id
     * other than the social one, including -1, is reported as the dating event.
     */
    private var intentionId: Int = -1
    /**
     * Holds the GONE and CENTER defaults until refreshState overwrites this field and
     * headerGravity from the LOGO flag.
     */
    private var logoVisibility: Int = View.GONE
    private var headerGravity: Int = Gravity.CENTER

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CaptureIntentionAction.ContinueTapped -> {
                saveIntention()
            }
            is CaptureIntentionAction.RadioButtonSelected -> {
                // The radio button's checked id is stored unchanged as the intention id, so
                // saveIntention compares it directly with AccountRegistrationType.Social.id.
                intentionId = action.checkedId
                // The same Loaded shape as refreshState, except the third argument is fixed to
                // true, where refreshState passes the SOCIAL_FIRST flag.
                setState(CaptureIntentionState.Loaded(
                    intentOptions,
                    AppBehaviorProvider.getAppBehavior().INTENT_HEADER(),
                    true,
                    0,
                    headerGravity,
                    logoVisibility
                ))
            }
        }
    }

    fun refreshState() {
        // The logo and the header alignment are linked: a shown logo centres the header, and a
        // hidden logo aligns it to START.
        if (AppBehaviorProvider.getAppBehavior().LOGO()) {
            logoVisibility = View.VISIBLE
            headerGravity = Gravity.CENTER
        } else {
            logoVisibility = View.GONE
            headerGravity = Gravity.START
        }
        // With SOCIAL_FIRST on, the social id is preselected, so Continue can save it without any
        // radio tap.
        if (AppBehaviorProvider.getAppBehavior().SOCIAL_FIRST()) {
            intentionId = AccountRegistrationType.Social.id
        }
        setState(CaptureIntentionState.Loaded(
            intentOptions,
            AppBehaviorProvider.getAppBehavior().INTENT_HEADER(),
            AppBehaviorProvider.getAppBehavior().SOCIAL_FIRST(),
            0,
            headerGravity,
            logoVisibility
        ))
    }

    /**
     * Marks the preference as answered before anything else, then sends one analytics event,
     * updates the registration fields, submits the profile setting and finally emits
     * IntentionSelected. All of these steps use the current intentionId.
     */
    private suspend fun saveIntention() {
        prefs.isIntentAnsweredFromOnboarding = true
        if (intentionId == AccountRegistrationType.Social.id) {
            eventTrackingManager.dispatchEvent(
                AnalyticsEventBuilder().setEventType("INTENT_SOCIAL_SELECTED").build()
            )
        } else {
            eventTrackingManager.dispatchEvent(
                AnalyticsEventBuilder().setEventType("INTENT_DATING_SELECTED").build()
            )
        }
        registrationUseCase.updateRegistrationFields(intentionId = intentionId)
        // Store the chosen intention as profile setting 414
        profileAttributesUseCase.submitValue(
            ProfileSettingDTO(
                414,
                selections = listOf(ProfileSettingSelectionDTO(value = intentionId))
            )
        )
        setState(CaptureIntentionState.IntentionSelected(
            0,
            headerGravity,
            logoVisibility))
    }
}
