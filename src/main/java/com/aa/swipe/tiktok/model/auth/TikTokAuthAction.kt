package com.aa.swipe.tiktok.model.auth

import com.aa.swipe.mvi.vm.MviAction

/** Edit profile's TikTok card: its button, the auth flow's result, a confirmed disconnect. */
sealed class TikTokAuthAction : MviAction() {
    object ButtonTapped : TikTokAuthAction()
    object RevokeTikTokAccess : TikTokAuthAction()
    class TikTokAuthFinished(val authCode: String?, val errorCode: Int?) : TikTokAuthAction()
}
