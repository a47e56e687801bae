package com.aa.swipe.network.id

import kotlinx.coroutines.flow.StateFlow

/** The identifiers of this app install, sent with the requests. */
interface AppId {
    val appId: StateFlow<AppIdInfo>
}
