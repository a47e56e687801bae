package com.aa.swipe.push

import android.content.Context
import com.aa.swipe.model.PushMessage

/** Hands a push that arrives while the app is open to the app's own screens. */
interface BroadcastHandler {
    fun deliverPush(context: Context?, message: PushMessage)
}
