/*
 * MVI state type whose only value is the Default object.
 */
package com.aa.swipe.swiper.model.tiktok

import com.aa.swipe.mvi.vm.MviState

sealed class TikTokVideosState : MviState() {
    object Default : TikTokVideosState()
}
