package com.aa.swipe.communities.network.dto

/** Marks one activity ([notificationId]) or all of them ([markAll]) with [readType]. */
data class InAppNotificationReadPayloadDto(val notificationId: Int?, val markAll: Boolean, val readType: Int)
