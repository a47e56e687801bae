/*
 * Contract for supplying report reasons, checking whether a user is excluded, and building a
 * Concern from a chosen reason.
 */
package com.aa.swipe.user.injection

import com.aa.swipe.model.Concern

interface ReportDataSource {
    /**
     * Gets reasons
     */
    suspend fun getReasons(isTikTokConnected: Boolean, isInEuropeanUnion: Boolean): List<ReportReason>

    fun isUserExcluded(userId: String): Boolean

    fun buildConcern(reason: ReportReason?, details: String?): Concern
}
