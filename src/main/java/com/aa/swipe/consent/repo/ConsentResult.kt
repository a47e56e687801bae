package com.aa.swipe.consent.repo

/** Whether the user still has to answer the consent prompt; a row of ConsentResults. */
data class ConsentResult(
    val userId: String,
    val requiresInput: Boolean,
    val currentAppVersion: String,
    val responseHash: String,
)
