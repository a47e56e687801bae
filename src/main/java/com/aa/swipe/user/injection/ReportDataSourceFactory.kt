package com.aa.swipe.user.injection

/** Gives the report data source for a kind of report: a dating profile's or a community member's. */
interface ReportDataSourceFactory {
    fun create(type: Int): ReportDataSource

    companion object {
        const val CoreDatingType = 0
        const val CommunitiesType = 1
    }
}
