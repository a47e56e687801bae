/*
 * A shared ErrorCallback that logs any non-null SendbirdException under the Communities tag.
 */
package com.aa.swipe.communities.utils

import com.sendbird.android.exception.SendbirdException

import app.chat.callback.ErrorCallback
import logging.Logger

object SendbirdErrorLogger : ErrorCallback {
    override fun onResult(e: SendbirdException?) {
        e?.let { Logger.e(CommunitiesConstants.TAG, it, it.message ?: "") }
    }
}
