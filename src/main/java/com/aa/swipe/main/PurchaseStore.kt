package com.aa.swipe.main

/** The store a subscription was bought in; [code] is the member's payment type. */
enum class PurchaseStore(val code: Int) {
    NONE(0),
    GOOGLE_IAB(1),
    APPLE_APP_STORE(2),
}
