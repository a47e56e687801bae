/*
 * Builds the launch Intent for a rate card and hosts it, so caller data reaches the chosen screen
 * as Intent extras. onCreate reads those extras back, applies a style for the card type, and shows
 * one of three screens: the intro screen for the elite intro source event, the consumables screen
 * for consumable types, or the subscription screen. Each screen gets a Hilt view model and a
 * shared command handler. That handler closes the page, opens the main screen, launches another
 * rate card, or returns a RESULT_OK Intent telling the caller that a purchase or reward video
 * succeeded. Permission results go to the location client.
 */
package com.aa.swipe.ratecard.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.CompositionLocalProvider
import androidx.hilt.navigation.compose.hiltViewModel
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import com.aa.swipe.location.LocationClient
import com.aa.swipe.main.MainActivity
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import com.aa.swipe.ratecard.ui.base.resources.RateCardStyle
import com.aa.swipe.ratecard.ui.consumables.RateCardScreen as ConsumablesRateCardScreen
import com.aa.swipe.ratecard.ui.intro.RateCardScreen
import com.aa.swipe.ratecard.ui.subscription.RateCardScreen as SubRateCardScreen
import com.aa.swipe.ui.compose.theme.AppTheme

/**
 * Screen that shows a rate card.
 */
class RateCardActivity : HiltRateCardActivity() {
    /**
     * The private keys are only read back in onCreate; the public ones are also written into the
     * result Intents this activity sets, so callers can read them.
     */
    companion object {
        private const val userThumbnailParameter = "userThumbnailParameter"
        private const val userGenderParameter = "userGenderParameter"
        private const val sourceOriginParameter = "sourceOriginParameter"

        const val rateCardTypeParameter = "extraType"
        const val sourceEventParameter = "extraSourceEvent"
        const val rewardVideoPlayedParameter = "rewardVideoPlayed"

        const val purchaseSuccessful = "purchaseSuccessfulParameter"

        /**
         * A non-null user takes priority, and thumbnailUri and gender are then ignored; e.g. user
         * null, thumbnailUri "x", gender null puts only the thumbnail extra, so onCreate reads
         * gender as -1.
         */
        fun createIntent(
            context: Context,
            type: RateCardType,
            sourceEvent: SourceEvent,
            sourceOrigin: SourceOrigin,
            user: User?,
            thumbnailUri: String?,
            gender: Gender?,
        ): Intent {
            val intent = Intent(context, RateCardActivity::class.java)
            intent.putExtra(rateCardTypeParameter, type.name)
            intent.putExtra(sourceEventParameter, sourceEvent.value)
            intent.putExtra(sourceOriginParameter, sourceOrigin.value)
            // putExtra returns the Intent, so let never yields null and the run block executes
            // only when user is null.
            user?.let {
                intent.putExtra(userThumbnailParameter, user.thumbnail)
                intent.putExtra(userGenderParameter, user.gender.toGenderParam())
            } ?: run {
                thumbnailUri?.let { intent.putExtra(userThumbnailParameter, it) }
                gender?.let { intent.putExtra(userGenderParameter, it.toGenderParam()) }
            }
            return intent
        }

        /**
         * FEMALE maps to 1 and every other value to 0, leaving -1 free to mean "absent" when
         * onCreate reads the extra.
         */
        private fun Gender.toGenderParam(): Int =
            when (this) {
                Gender.FEMALE -> 1
                else -> 0
            }
    }

    override val TAG: String = "RateCardActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                // Every branch finishes this activity except LaunchRateCard, which keeps it open
                // until the launched card reports back through rateCardResult.
                val commandHandler: (MviCommand) -> Unit = { command ->
                    when (command) {
                        is RateCardCommand.ClosePage -> {
                            finish()
                        }

                        is RateCardCommand.NavigateToDestination -> {
                            // A non-null destination hands off to MainActivity; a null one returns
                            // RESULT_OK to the caller with the original source event and the
                            // purchase flag set to true.
                            command.destination?.let {
                                startActivity(MainActivity.createIntent(this@RateCardActivity, it))
                                finish()
                            } ?: run {
                                val returnIntent = Intent()
                                returnIntent.putExtra(sourceEventParameter, intent.getStringExtra(sourceEventParameter))
                                returnIntent.putExtra(purchaseSuccessful, true)
                                setResult(Activity.RESULT_OK, returnIntent)
                                finish()
                            }
                        }

                        is RateCardCommand.LaunchRateCard -> {
                            val type = command.rateCardType
                            // Passing rateCardResult means a RESULT_OK from the next rate card
                            // also finishes this one, so the whole chain closes together.
                            type.launch(this@RateCardActivity, SourceOrigin.fromValue(command.sourceOrigin), SourceEvent.fromValue(command.sourceEvent), rateCardResult)
                        }

                        is RateCardCommand.CloseWithGrantedRewardAd -> {
                            val returnIntent = Intent()
                            returnIntent.putExtra(rateCardTypeParameter, command.type.name)
                            returnIntent.putExtra(rewardVideoPlayedParameter, true)
                            setResult(Activity.RESULT_OK, returnIntent)
                            finish()
                        }
                    }
                }
                // Missing string extras fall back to empty strings and the gender to -1, so the
                // screens always receive non-null values.
                val type =
                    RateCardType.fromName(intent.getStringExtra(rateCardTypeParameter) ?: "")
                val sourceEvent = intent.getStringExtra(sourceEventParameter) ?: ""
                val sourceOrigin = intent.getStringExtra(sourceOriginParameter) ?: ""
                val userThumbnail = intent.getStringExtra(userThumbnailParameter) ?: ""
                val userGender = intent.getIntExtra(userGenderParameter, -1)
                // The style is provided through LocalRateCardResources, so every composable in the
                // chosen screen reads the same type-specific resources.
                val style = RateCardStyle.forType(type)
                CompositionLocalProvider(LocalRateCardResources provides style) {
                    // The source event is compared case-insensitively and is checked before the
                    // consumable test, so an elite intro request shows the intro screen whatever
                    // the type.
                    if (sourceEvent.equals(SourceEvent.ELITE_INTRO_RATE_CARD.value, true)) {
                        val viewModel: RateCardViewModel =
                            hiltViewModel()
                        RateCardScreen(
                            viewModel,
                            type,
                            sourceOrigin,
                            sourceEvent,
                            userThumbnail,
                            userGender,
                            commandHandler = commandHandler,
                        )
                    } else {
                        // Types that are not consumable fall through to the subscription screen.
                        if (type.isConsumable) {
                            val viewModel: RateCardViewModel =
                                hiltViewModel()
                            ConsumablesRateCardScreen(
                                viewModel,
                                type,
                                sourceOrigin,
                                sourceEvent,
                                userThumbnail,
                                userGender,
                                commandHandler = commandHandler,
                            )
                        } else {
                            val viewModel: RateCardViewModel =
                                hiltViewModel()
                            SubRateCardScreen(
                                viewModel,
                                type,
                                sourceOrigin,
                                sourceEvent,
                                userThumbnail,
                                userGender,
                                commandHandler = commandHandler,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * No view models are registered here; each screen gets its view model from hiltViewModel
     * inside the composition.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return emptyList()
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires. Any result other than
     * RESULT_OK leaves this card showing.
     */
    private val rateCardResult =
        registerForActivityResult(
            // StartActivityForResult
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) finish()
        }

    /**
     * Forwards permission results to the location client.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // The base class handles the result first, then the location client receives the same
        // arguments together with this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        locationClient.handlePermissionsResult(this, requestCode, permissions, grantResults)
    }

    /**
     * As a lateinit property it must be assigned before any permission result arrives; otherwise
     * onRequestPermissionsResult throws UninitializedPropertyAccessException.
     */
    lateinit var locationClient: LocationClient
}
