package com.aa.swipe.util

import com.aa.swipe.network.id.AppId

/**
 * The install's device id for code without a context (the developer settings' signature): the one
 * the identifier module resolved ([appId], set when the app creates it); empty until then.
 */
object DeviceInfo {
    @Volatile
    var appId: AppId? = null

    fun deviceId(): String = appId?.appId?.value?.deviceId.orEmpty()
}
