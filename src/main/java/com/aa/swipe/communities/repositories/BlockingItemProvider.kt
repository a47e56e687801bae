/*
 * Declares a nullable AffinityUser getter that may throw InterruptedException.
 */
package com.aa.swipe.communities.repositories

import app.community2.AffinityUser

interface BlockingItemProvider {
    @get:Throws(InterruptedException::class)
    val currentValue: AffinityUser?
}
