// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): the video
// controller of an ad's media. No ad network is reachable, so a controller holds no video unless its
// media content says so; play/pause/mute change its state and report to the lifecycle callbacks.
package com.google.android.gms.ads

class VideoController(private val videoContent: Boolean = false) {
    private var callbacks: VideoLifecycleCallbacks? = null

    var isMuted: Boolean = false
        private set

    val isCustomControlsEnabled: Boolean get() = videoContent

    fun hasVideoContent(): Boolean = videoContent

    fun setVideoLifecycleCallbacks(callbacks: VideoLifecycleCallbacks?) {
        this.callbacks = callbacks
    }

    fun getVideoLifecycleCallbacks(): VideoLifecycleCallbacks? = callbacks

    fun play() {
        if (videoContent) callbacks?.onVideoPlay()
    }

    fun pause() {
        if (videoContent) callbacks?.onVideoPause()
    }

    fun mute(mute: Boolean) {
        if (!videoContent) return
        isMuted = mute
        callbacks?.onVideoMute(mute)
    }

    abstract class VideoLifecycleCallbacks {
        open fun onVideoStart() {}
        open fun onVideoPlay() {}
        open fun onVideoPause() {}
        open fun onVideoEnd() {}
        open fun onVideoMute(isMuted: Boolean) {}
    }
}
