package com.aa.swipe.model

/** Why a user is reported: the report type code and the reporter's own words. */
data class Concern(val reportType: Int, val detail: String)
