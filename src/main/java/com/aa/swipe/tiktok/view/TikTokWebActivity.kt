/*
 * Plays a member's TikTok video in a WebView, taking the title and URL from the launching Intent.
 * onCreate wires the binding and seeds the view model with the title and the current and maximum
 * music volume, then loads the page. The page's finish and each volume-key release become actions.
 * The view model's commands come back through handleCommand, which either finishes the screen or
 * sets the music stream's volume.
 */
package com.aa.swipe.tiktok.view

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.aa.swipe.mvi.view.MviActivity
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.tiktok.model.web.TikTokWebAction
import com.aa.swipe.tiktok.model.web.TikTokWebCommand
import com.elvodex.databinding.TikTokFragmentBinding
import com.elvodex.tiktok.viewmodel.TikTokWebViewModel

/** A member's TikTok video in a web page, under its title, with close, mute and unmute (the device's music volume). */
class TikTokWebActivity : MviActivity() {

    private val viewModel by viewModels<TikTokWebViewModel>()
    /**
     * It is lazy so the system service is fetched only once the activity has a context.
     */
    private val audioManager by lazy { getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    override fun onRegisterViewModels() = listOf(viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<TikTokFragmentBinding>(this, R.layout.activity_tik_tok_video_web)
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        // The volume is read before configure so the view model starts from the stream's real
        // level; a level of 0 is passed on as a boolean.
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        viewModel.configure(intent.getStringExtra(EXTRA_TITLE).orEmpty(), volume == 0, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
        // Reports the starting volume through the same action a volume key produces.
        viewModel.dispatch(TikTokWebAction.VolumeChangeAction(volume))
        binding.tikTokWebview.settings.javaScriptEnabled = true
        binding.tikTokWebview.webViewClient = object : WebViewClient() {
            // Fires when the page finishes loading, which the view model learns through
            // PageLoadedAction.
            override fun onPageFinished(view: WebView?, url: String?) = viewModel.dispatch(TikTokWebAction.PageLoadedAction)
        }
        // Without a URL extra, nothing is loaded.
        intent.getStringExtra(EXTRA_URL)?.let { binding.tikTokWebview.loadUrl(it) }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // The music volume is read again after each volume key, so the view model tracks changes
        // made outside the mute button. Returning super keeps the key's normal handling.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            viewModel.dispatch(TikTokWebAction.VolumeChangeAction(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)))
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun handleCommand(command: MviCommand) {
        // Commands of any other type are ignored.
        when (command) {
            is TikTokWebCommand.CloseCommand -> finish()
            is TikTokWebCommand.MuteAudioCommand -> audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
            is TikTokWebCommand.UnmuteAudioCommand -> audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, command.volume, 0)
        }
    }

    companion object {
        const val EXTRA_TITLE = "extraTitle"
        const val EXTRA_URL = "extraUrl"

        fun newIntent(context: Context, title: String, url: String): Intent =
            Intent(context, TikTokWebActivity::class.java).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url)

        /**
         * Gives the same Intent as newIntent.
         */
        fun createIntent(context: Context, title: String, url: String) = newIntent(context, title, url)
    }
}
