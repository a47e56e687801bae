/*
 * Plays a voice prompt inside a profile card and draws its progress on a waveform seek bar. bind
 * stores the view model and resets the tracked position, then sets up the waveform, the play,
 * pause and add-prompt clicks, and the try-prompt banner. Pressing play launches a coroutine that
 * copies the MediaPlayer position onto the seek bar every 50 ms. The seek bar's progress listener
 * mirrors that value into currentProgress, which is sent with the next play action. stopPlayback
 * cancels the coroutine and resets the buttons; pause and the play-finished callback both call it.
 */
package com.aa.swipe.swiper.view.viewholder

import android.media.MediaPlayer
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.abtest.FeatureFlag
import app.abtest.FeatureFlagValue
import app.feed.items.VoicePromptItem
import app.swipe.PromptRefreshState
import com.elvodex.databinding.ItemUserVoicePromptBinding
import com.aa.swipe.model.User
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.aa.swipe.analytics.util.ClickDebouncer
import com.masoudss.lib.SeekBarOnProgressChanged
import com.masoudss.lib.WaveformSeekBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VoicePromptViewHolder(
    private val itemUserVoicePromptBinding: ItemUserVoicePromptBinding,
    private val userIdProvider: UserIdProvider,
) : RecyclerView.ViewHolder(itemUserVoicePromptBinding.root) {

    /**
     * Set on every bind; every dispatch uses a safe call, so nothing is sent before the first
     * bind.
     */
    private var viewModel: SwiperViewModel? = null

    /**
     * Only the most recently started polling job is kept, and stopPlayback cancels it.
     */
    private var progressJob: Job? = null
    /**
     * The playback position in milliseconds, mirrored from the seek bar, whose range is the
     * duration times 1000.
     */
    private var currentProgress: Int = 0

    fun bind(
        voicePromptItem: VoicePromptItem,
        swiperViewModel: SwiperViewModel,
        mediaPlayer: MediaPlayer,
        otherUser: User,
    ) {
        currentProgress = 0

        viewModel = swiperViewModel
        itemUserVoicePromptBinding.setVoicePrompt(voicePromptItem)

        bindWaveform(voicePromptItem)
        bindClickListeners(voicePromptItem, mediaPlayer)
        updateTryVoicePromptBanner(otherUser)
    }

    fun stopPlayback() {
        viewModel?.dispatch(SwiperAction.ResetVoicePrompt)
        itemUserVoicePromptBinding.pauseBtn.visibility = View.GONE
        itemUserVoicePromptBinding.playBtn.visibility = View.VISIBLE
        progressJob?.cancel()
    }

    fun hideTryVoicePromptBanner() {
        itemUserVoicePromptBinding.tryVoicePromptBanner.visibility = View.GONE
    }

    fun updateTryVoicePromptBanner(otherUser: User) {
        // Shown only when the other user has voice prompts and the current user has none
        itemUserVoicePromptBinding.tryVoicePromptBanner.visibility =
            if (FeatureFlag.PromptsBanner.getVariant(userIdProvider.getUserId()) == FeatureFlagValue.PromptsBanner &&
                PromptRefreshState.selfUserPromptEmpty &&
                !otherUser.userPrompts?.editUserVoicePromptResponse.isNullOrEmpty()
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    fun bindClickListeners(voicePromptItem: VoicePromptItem, mediaPlayer: MediaPlayer) {
        itemUserVoicePromptBinding.playBtn.setOnClickListener {
            // The play and pause buttons check the same debounce key.
            if (ClickDebouncer.isClickAllowed("mediaPlayer")) {
                // Tracking starts before the play action is dispatched, and the completion lambda
                // clears currentProgress so the next play starts at zero.
                startProgressTracking(mediaPlayer)
                viewModel?.dispatch(
                    SwiperAction.PlayPrompt(voicePromptItem.source, currentProgress) {
                        currentProgress = 0
                        stopPlayback()
                        itemUserVoicePromptBinding.playBtn.visibility = View.VISIBLE
                        itemUserVoicePromptBinding.pauseBtn.visibility = View.GONE
                    },
                )
                itemUserVoicePromptBinding.playBtn.visibility = View.GONE
                itemUserVoicePromptBinding.pauseBtn.visibility = View.VISIBLE
            }
        }
        itemUserVoicePromptBinding.pauseBtn.setOnClickListener {
            if (ClickDebouncer.isClickAllowed("mediaPlayer")) {
                stopPlayback()
                viewModel?.dispatch(SwiperAction.PausePrompt)
                itemUserVoicePromptBinding.pauseBtn.visibility = View.GONE
                itemUserVoicePromptBinding.playBtn.visibility = View.VISIBLE
            }
        }

        itemUserVoicePromptBinding.addYourOwnPromptContainer.setOnClickListener {
            viewModel?.dispatch(SwiperAction.AddYourOwnPrompt)
        }
    }

    fun bindWaveform(voicePromptItem: VoicePromptItem) {
        // Waveform values are converted to Int for the seek bar; when waveforms is null, the
        // existing samples are left as they are.
        voicePromptItem.waveforms?.map { it.toInt() }?.toIntArray()?.let { samples ->
            itemUserVoicePromptBinding.waveFormSeekBar.setSampleFrom(samples)
        }
        // The bar is disabled, and its progress is driven by the polling loop.
        itemUserVoicePromptBinding.waveFormSeekBar.setEnabled(false)
        itemUserVoicePromptBinding.waveFormSeekBar.onProgressChanged =
            object : SeekBarOnProgressChanged {
                override fun onProgressChanged(
                    waveformSeekBar: WaveformSeekBar,
                    progress: kotlin.Float,
                    fromUser: kotlin.Boolean,
                ) {
                    // This fires when the polling loop sets progress, so currentProgress follows
                    // the player position.
                    currentProgress = progress.toInt()
                }
            }

        voicePromptItem.durationInSec?.let { durationSecs ->
            itemUserVoicePromptBinding.waveFormSeekBar.maxProgress =
                (durationSecs * 1000).toFloat()
        }

        itemUserVoicePromptBinding.waveFormSeekBar.progress = 0f
    }

    fun startProgressTracking(mediaPlayer: MediaPlayer) {
        // Polls the player position every 50 ms until the job is cancelled
        progressJob = viewModel?.dispatcherProvider?.main?.launch {
            while (true) {
                val currentPosition = mediaPlayer.currentPosition.toFloat()
                itemUserVoicePromptBinding.waveFormSeekBar.progress = currentPosition
                delay(50)
            }
        }
    }
}
