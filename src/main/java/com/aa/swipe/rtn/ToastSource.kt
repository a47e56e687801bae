package com.aa.swipe.rtn

/** Where a real-time notification comes from and which toast shows it. */
enum class ToastSource {
    Default,
    MissedMatch,
}
