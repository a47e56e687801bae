package com.aa.swipe.model

/** Where a loaded value came from: the local default or the server. */
enum class LoadingState {
    LOCAL,
    FROM_SERVER,
}
