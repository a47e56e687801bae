/*
 * MVI view model for TikTok videos, starting in the default state. A FetchTikTokVideos action for
 * a TikTok-connected user leads to one Loaded command carrying that user, and nothing is fetched
 * here.
 */
package com.aa.swipe.swiper.viewmodel

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.swiper.model.tiktok.TikTokVideosAction
import com.aa.swipe.swiper.model.tiktok.TikTokVideosCommand
import com.aa.swipe.swiper.model.tiktok.TikTokVideosState

class TikTokVideosViewModel : MviViewModel<TikTokVideosState>(TikTokVideosState.Default) {
    override suspend fun handleAction(action: MviAction) {
        // Any other action is ignored.
        when (action) {
            is TikTokVideosAction.FetchTikTokVideos -> {
                // Users without a connected TikTok get no command.
                if (action.user.isTikTokConnected) {
                    fetchTikTokVideos(action.user)
                }
            }
        }
    }

    /** The videos come with the profile ([User.tikTokVideos]); the card's row binds them on [TikTokVideosCommand.Loaded]. */
    suspend fun fetchTikTokVideos(user: User) {
        sendCommand(TikTokVideosCommand.Loaded(user))
    }
}
