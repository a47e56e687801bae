/*
 * Holds the state of a report flow: a data source built by the factory from a type supplies the
 * report reasons and builds the concern from a chosen reason and details.
 */
package com.aa.swipe.user.injection

import androidx.lifecycle.ViewModel

import com.aa.swipe.R
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.AppSessionStore
import com.aa.swipe.model.Concern
import com.aa.swipe.network.domains.profile.model.Gender

class ReportUserViewModel(
    private val reportUserRepositoryFactory: ReportDataSourceFactory,
    private val appConfiguration: AppConfiguration
) : ViewModel() {
    var details: String? = null
    var reportType: ReportReason? = null
    /**
     * Set only by initReportRepository, so calling createConcern or loadReportReasons first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reportUserRepository: ReportDataSource
    /**
     * Read once when the view model is built, so later session changes do not alter the title.
     */
    private var selfGender: Gender = AppSessionStore.gender

    fun initReportRepository(type: Int) {
        reportUserRepository = reportUserRepositoryFactory.create(type)
    }

    fun getReportTitleRes(): Int = if (selfGender == Gender.FEMALE) {
        R.string.safety_and_reporting
    } else {
        R.string.report_user
    }

    fun createConcern(reportReason: ReportReason?, details: String?): Concern =
        reportUserRepository.buildConcern(reportReason, details)

    suspend fun loadReportReasons(isTikTokConnected: Boolean): List<ReportReason> {
        return reportUserRepository.getReasons(isTikTokConnected, appConfiguration.useEuropeanUnionBehavior.value)
    }
}
