/*
 * Overlays play/pause and mute buttons on a native ad video and keeps their icons in step with the
 * SDK VideoController. setVideoController is the entry point: it hides the controls and binds only
 * when there is video content. Binding wires clicks only if custom controls are enabled, but
 * always registers lifecycle callbacks that set isVideoPlaying, the flag the play button reads.
 */
package com.aa.swipe.ads.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import com.aa.swipe.R
import com.elvodex.databinding.VideoControlsBinding
import com.google.android.gms.ads.VideoController

class VideoControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {
    
    private val binding = VideoControlsBinding.inflate(LayoutInflater.from(context), this, true)
    
    /**
     * Written only by the lifecycle callbacks and starts false, so a tap before any callback calls
     * play.
     */
    private var isVideoPlaying = false
    
    fun isTouchInControls(ev: MotionEvent?): Boolean {
        if (ev == null) return false
        
        // getHitRect gives each root's bounds in its parent's coordinates, and the event's x and y
        // are compared with them directly.
        return listOf(
            Rect().also { rect -> binding.playPauseRoot.getHitRect(rect) },
            Rect().also { rect -> binding.muteRoot.getHitRect(rect) }
        ).any { it.contains(ev.x.toInt(), ev.y.toInt()) }.also { 
            // On a hit the event also goes to this view's onTouchEvent; the returned Boolean is
            // the hit test, not onTouchEvent's result.
            if (it) onTouchEvent(ev)
        }
    }
    
    fun bindVideoController(videoController: VideoController) {
        // Set up controls visibility
        videoController.isCustomControlsEnabled.takeIf { it }?.let {
            binding.videoControls.visibility = VISIBLE
            
            // Set up click listeners
            binding.btnMute.setOnClickListener {
                // Toggles from the controller's current mute state; the icon changes only later,
                // in onVideoMute.
                videoController.mute(!videoController.isMuted)
            }
            
            binding.btnPlay.setOnClickListener {
                if (isVideoPlaying) {
                    videoController.pause()
                } else {
                    videoController.play()
                }
            }
        }
        
        // Set up video controller listener
        videoController.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
            override fun onVideoEnd() {
                // An ended video counts as not playing, so the next tap calls play.
                updatePlayState(false)
                super.onVideoEnd()
            }
            
            override fun onVideoMute(isMuted: Boolean) {
                binding.btnMute.setImageResource(
                    if (isMuted) R.drawable.sound_off_pill else R.drawable.sound_on_pill
                )
                super.onVideoMute(isMuted)
            }
            
            override fun onVideoPause() {
                updatePlayState(false)
                super.onVideoPause()
            }
            
            override fun onVideoPlay() {
                updatePlayState(true)
                super.onVideoPlay()
            }
            
            override fun onVideoStart() {
                updatePlayState(true)
                super.onVideoStart()
            }
            
            // Keeps the flag and the play icon in agreement: playing shows pause, otherwise play.
            private fun updatePlayState(isPlaying: Boolean) {
                isVideoPlaying = isPlaying
                binding.btnPlay.setImageResource(
                    if (isPlaying) R.drawable.pause_pill else R.drawable.play_pill
                )
            }
        })
    }
    
    fun hideControls() {
        binding.videoControls.visibility = GONE
    }
    
    fun setVideoController(videoController: VideoController) {
        hideControls()
        // Without video content the controls stay hidden and no lifecycle callbacks are
        // registered.
        videoController.takeIf { it.hasVideoContent() }?.let {
            bindVideoController(it)
        }
    }
}
