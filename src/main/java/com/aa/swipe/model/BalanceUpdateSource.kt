package com.aa.swipe.model

/** Why the member balances were emitted: a server answer or a local timer tick. */
enum class BalanceUpdateSource {
    Api,
    TimerUpdate,
}
