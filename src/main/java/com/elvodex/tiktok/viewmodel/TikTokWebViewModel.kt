package com.elvodex.tiktok.viewmodel

import android.view.View
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.tiktok.model.web.TikTokWebAction
import com.aa.swipe.tiktok.model.web.TikTokWebCommand
import com.aa.swipe.tiktok.model.web.TikTokWebState

class TikTokWebViewModel : MviViewModel<TikTokWebState>(initialState = TikTokWebState.Loading) {
    private var currentVolume = 0
    private var floorVolume = 0
    private var isMuted = false
    private var unmuteVisibility = View.GONE
    private var muteVisibility = View.GONE
    /**
     * configure must run before any Loaded state is built, or reading title throws.
     */
    private lateinit var title: String

    //Needed to correctly handle manually changing device volume
    private var ignoreNextVolumeChange = false

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is TikTokWebAction.CloseAction -> {
                sendCommand(TikTokWebCommand.CloseCommand)
            }
            is TikTokWebAction.PageLoadedAction -> {
                setState(
                    TikTokWebState.Loaded(
                        title = title,
                        muteVisibility = muteVisibility,
                        unmuteVisibility = unmuteVisibility,
                    ),
                )
            }
            //sets the first state to setup
            // then updates on in app button tap
            // icons for mute and unmute depending on mute state
            is TikTokWebAction.MuteAction -> {
                muteAudio()
            }
            is TikTokWebAction.UnmuteAction -> {
                unmuteAudio()
            }

            is TikTokWebAction.VolumeChangeAction -> {
                onVolumeChanged(action.volume)
            }
        }
    }

    fun onVolumeChanged(volume: Int) {
        // After a mute or unmute flip, the next change is consumed once and updates neither the
        // visibility nor currentVolume.
        if (!ignoreNextVolumeChange) {
            // A volume of 0 or below while the mute button shows switches to muted. A volume above
            // 0 while the unmute button shows switches back.
            if (volume <= 0 && muteVisibility == View.VISIBLE) {
                applyMutedState()
            } else if (volume > 0 && unmuteVisibility == View.VISIBLE) {
                applyUnmutedState()
            }
            // The stored volume never drops below the floor, so unmuting restores an audible
            // level. For example, with a floor of 4, a change to 2 stores 4.
            currentVolume = if (volume > floorVolume) volume else floorVolume
        } else {
            ignoreNextVolumeChange = false
        }
    }

    fun configure(
        title: String,
        isMuted: Boolean,
        maxVolume: Int,
    ) {
        this.title = title
        this.isMuted = isMuted
        // The floor is 30% of the max, truncated. For example, a maxVolume of 15 gives 4.
        floorVolume = (maxVolume * 0.3).toInt()

        if (isMuted) {
            unmuteVisibility = View.VISIBLE
            muteVisibility = View.GONE
        } else {
            unmuteVisibility = View.GONE
            muteVisibility = View.VISIBLE
        }
    }

    // then updates on in app button tap
    // and toggles icons for mute and unmute depending on mute state
    suspend fun muteAudio() {
        sendCommand(TikTokWebCommand.MuteAudioCommand)
        applyMutedState()
    }

    fun applyMutedState() {
        unmuteVisibility = View.VISIBLE
        muteVisibility = View.GONE
        // Skip the next volume change so it does not toggle the visibility back
        ignoreNextVolumeChange = true
        setState(
            TikTokWebState.Loaded(
                title = title,
                muteVisibility = muteVisibility,
                unmuteVisibility = unmuteVisibility,
            ),
        )
    }

    fun applyUnmutedState() {
        unmuteVisibility = View.GONE
        muteVisibility = View.VISIBLE
        ignoreNextVolumeChange = true
        setState(
            TikTokWebState.Loaded(
                title = title,
                muteVisibility = muteVisibility,
                unmuteVisibility = unmuteVisibility,
            ),
        )
    }

    suspend fun unmuteAudio() {
        // currentVolume stays 0 until a volume change is handled, so an unmute before that sends
        // the floor.
        sendCommand(
            TikTokWebCommand.UnmuteAudioCommand(
                volume = maxOf(currentVolume, floorVolume),
            ),
        )
        applyUnmutedState()
    }
}
