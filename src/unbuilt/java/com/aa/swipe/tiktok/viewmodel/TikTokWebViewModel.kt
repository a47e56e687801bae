/*
 * Tracks mute and unmute button visibility and a remembered volume for a web player screen.
 * Actions from the screen become Controls states or effects. configure() must run before Sync or
 * any show*Controls call, because those read title. mute() and unmute() send an effect and then
 * swap the buttons. Swapping the buttons sets ignoreNextVolumeChange, so updateState skips the
 * volume callback that the effect causes. currentVolume never drops below floorVolume, which is
 * 30% of the maximum level.
 */
package com.aa.swipe.tiktok.viewmodel

import android.view.View
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import tiktokweb.TikTokWebAction
import tiktokweb.TikTokWebEffect
import tiktokweb.TikTokWebState

class TikTokWebViewModel: MviViewModel<TikTokWebState>(TikTokWebState.Initial) {
    /**
     * Both buttons start GONE. After configure(), exactly one of them is VISIBLE.
     */
    private var muteVisibility = View.GONE
    private var unmuteVisibility = View.GONE
    /**
     * Reading this before configure() throws UninitializedPropertyAccessException.
     */
    private lateinit var title: String
    /**
     * Set by showMutedControls and showUnmutedControls, and cleared by the next updateState call.
     */
    private var ignoreNextVolumeChange = false
    private var currentVolume = 0
    private var floorVolume = 0
    private var isMuted = false

    override suspend fun handleAction(action: MviAction) {
        when(action) {
            is TikTokWebAction.Init -> {
                sendEffect(TikTokWebEffect.Started)
            }
            is TikTokWebAction.Mute -> {
                mute()
            }
            is TikTokWebAction.Sync -> {
                // Re-publishes the stored fields unchanged.
                setState(
                    TikTokWebState.Controls(
                        title,
                        muteVisibility,
                        unmuteVisibility
                    )
                )
            }
            is TikTokWebAction.Unmute -> {
                unmute()
            }
            is TikTokWebAction.VolumeChanged -> {
                updateState(action.volume)
            }
        }
    }

    fun updateState(volume: Int) {
        if (!ignoreNextVolumeChange) {
            // Only swaps the buttons when they disagree with the volume. For example, volume 0
            // while the mute button is visible switches to muted controls.
            if (volume <= 0 && muteVisibility == View.VISIBLE) {
                showMutedControls()
            } else if (volume > 0 && unmuteVisibility == View.VISIBLE) {
                showUnmutedControls()
            }
            // With a maximum of 15 the floor is 4, so volume 2 stores 4 and volume 9 stores 9.
            if (volume > floorVolume) {
                currentVolume = volume
            } else {
                currentVolume = floorVolume
            }
        } else {
            // The skipped callback also leaves currentVolume unchanged.
            ignoreNextVolumeChange = false
        }
    }

    fun configure(title: String, isMuted: Boolean, maxVolumeLevel: Int) {
        this.title = title
        this.isMuted = isMuted
        // toInt truncates, so a maximum of 15 gives 4 and a maximum of 3 gives 0.
        floorVolume = (maxVolumeLevel * 0.3).toInt()
        if (isMuted) {
            unmuteVisibility = View.VISIBLE
            muteVisibility = View.GONE
        } else {
            unmuteVisibility = View.GONE
            muteVisibility = View.VISIBLE
        }
    }

    private suspend fun mute() {
        sendEffect(TikTokWebEffect.MuteEffect)
        showMutedControls()
    }

    // The next volume callback is caused by this change, so it is skipped
    fun showMutedControls() {
        unmuteVisibility = View.VISIBLE
        muteVisibility = View.GONE
        ignoreNextVolumeChange = true
        setState(
            TikTokWebState.Controls(
                title,
                muteVisibility,
                unmuteVisibility
            )
        )
    }

    fun showUnmutedControls() {
        unmuteVisibility = View.GONE
        muteVisibility = View.VISIBLE
        ignoreNextVolumeChange = true
        setState(
            TikTokWebState.Controls(
                title,
                muteVisibility,
                unmuteVisibility
            )
        )
    }

    private suspend fun unmute() {
        // Before any volume change currentVolume is 0, so with a maximum of 15 this restores
        // volume 4.
        sendEffect(TikTokWebEffect.VolumeEffect(maxOf(currentVolume, floorVolume)))
        showUnmutedControls()
    }
}
