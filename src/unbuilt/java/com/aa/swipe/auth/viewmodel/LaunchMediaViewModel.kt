/*
 * Publishes launch media built from bundled resources: one raw-resource video with a drawable
 * placeholder, set as the Ready state in place of the initial Idle state.
 */
package com.aa.swipe.auth.viewmodel

import androidx.lifecycle.viewModelScope
import com.affinityapps.yuzu.R
import com.aa.swipe.auth.model.launchmedia.LaunchMedia
import com.aa.swipe.auth.model.launchmedia.LaunchVideo
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import launchmedia.LaunchMediaState
import launchmediarepo.LaunchMediaRepository
import kotlinx.coroutines.launch

class LaunchMediaViewModel(
    private val launchMediaRepo: LaunchMediaRepository
) : MviViewModel<LaunchMediaState>(initialState = LaunchMediaState.Idle) {

    /**
     * Each call starts a new coroutine in viewModelScope, so Ready is set only once that coroutine
     * runs; repeated calls set an equivalent Ready state again.
     */
    fun loadLaunchMedia() {
        viewModelScope.launch {
            // Launch media is served from bundled resources
            val uri = RawResourceDataSource.buildRawResourceUri(R.raw.upward_signin_video).toString()

            val placeholder = R.drawable.onboard_background

            val videos = listOf(
                LaunchVideo(
                    id = 1,
                    url = uri,
                    focus = null,
                    placeholder = placeholder
                )
            )

            val media = LaunchMedia(videos, emptyList())
            setState(LaunchMediaState.Ready(media))
        }
    }

    override suspend fun handleAction(action: MviAction) {
    }
}
