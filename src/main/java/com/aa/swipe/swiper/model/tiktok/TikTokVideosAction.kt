/*
 * Single MVI action that requests TikTok videos for a given user.
 */
package com.aa.swipe.swiper.model.tiktok

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction

sealed class TikTokVideosAction : MviAction() {
    class FetchTikTokVideos(val user: User) : TikTokVideosAction()
}
