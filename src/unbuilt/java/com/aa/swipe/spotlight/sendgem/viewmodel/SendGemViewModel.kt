/*
 * Runs the send-gem screen: it records the loaded user, publishes a Loaded state and turns actions
 * into commands or a network send. onUserLoaded must run before any Send action, because sendGem
 * reads the lateinit user. The message flow holds the text to send. A successful send is followed
 * by a reset, a location refresh and then the success command.
 */
package com.aa.swipe.spotlight.sendgem.viewmodel

import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder
import com.aa.swipe.analytics.EventTrackingManager
import com.aa.swipe.location.LocationClient
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.spotlight.repository.SpotlightConfigRepository
import com.aa.swipe.spotlight.repository.SpotlightUserRepository
import features.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow
import sendgem.SendGemCommand
import sendgem.SendGemState
import sendgem.SendGemAction

class SendGemViewModel(
    private val spotlightUserRepository: SpotlightUserRepository,
    private val spotlightConfigRepository: SpotlightConfigRepository,
    private val location: LocationClient,
    private val eventTrackingManager: EventTrackingManager,
) : MviViewModel<SendGemState>(SendGemState.Initial) {
    /**
     * Set only by onUserLoaded. A Send before that throws UninitializedPropertyAccessException.
     */
    private lateinit var user: User

    val message: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Any other action is ignored.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            SendGemAction.ShowKeyboardWarning -> {
                sendCommand(SendGemCommand.KeyboardWarningCommand)
            }
            SendGemAction.Send -> {
                sendGem()
            }
            else -> {}
        }
    }

    fun onUserLoaded(user: User) {
        this.user = user

        // The viewed event is tracked only when the config repository reports the feature as
        // enabled.
        if (spotlightConfigRepository.isSendGemEnabled()) {
            eventTrackingManager.track(
                AnalyticsEventBuilder()
                    .setEventType(AnalyticsEventType.SPOTLIGHT_SEND_GEM_VIEWED)
                    .build(),
            )
        }

        val image = user.photos.firstOrNull()
        val photoUrl = image?.url ?: ""
        val name = user.name ?: ""
        // A missing photo or name becomes an empty string. The FTUX screen shows only while the
        // NotesEnabled flag is off.
        setState(
            SendGemState.Loaded(
                ftuxScreenVisible = !FeatureFlags.NotesEnabled.isEnabled(),
                userPhotoUrl = photoUrl,
                userName = name,
            ),
        )
    }

    private suspend fun refreshLocation() {
        // Reads the current location snapshot once. When no location is known, nothing is updated.
        location.locationState().value.location?.let { location ->
            spotlightUserRepository.updateLocation(
                location.latitude,
                location.longitude,
            )
        }
    }

    private suspend fun sendGem() {
        // An empty message returns without any command. A message of only whitespace is not empty
        // and is sent.
        if (message.value.isEmpty()) {
            return
        }
        // The animation starts before the request, so it plays even if the send then fails.
        sendCommand(SendGemCommand.AnimateSendCommand)

        val image = user.photos.firstOrNull()
        val photoId = image?.id ?: ""
        val response = spotlightUserRepository.sendGem(user.id, photoId, true, message.value)

        // On failure only the error command is sent, and no reset or location refresh happens.
        if (!response.isSuccessful) {
            sendCommand(SendGemCommand.SendErrorCommand)
            return
        }
        // The success command is sent only after both the reset and the refresh have returned.
        spotlightUserRepository.resetSendGem(user.id)
        refreshLocation()
        sendCommand(SendGemCommand.SendSuccessCommand)
    }
}
