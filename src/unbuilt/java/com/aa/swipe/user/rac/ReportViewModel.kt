/*
 * Holds a user report's reason and details, and forwards reason lookups and submissions to a
 * repository that a factory builds for a given type. initReportUserRepository must be called
 * first, because both repository calls read a lateinit field that throws if it was never set.
 */
package com.aa.swipe.user.rac

import androidx.lifecycle.ViewModel
import com.aa.swipe.main.CurrentGenderProvider
import com.aa.swipe.model.Concern
import com.aa.swipe.network.domains.profile.model.Gender
import com.affinityapps.yuzu.R

class ReportViewModel constructor(
    private val reportUserRepositoryFactory: ReportUserRepositoryFactory
) : ViewModel() {

    private lateinit var reportUserRepository: ReportUserRepository

    var reportType: ReportReason? = null
    var details: String? = null

    /**
     * Read once at construction, so the title keeps following the gender at that moment even if it
     * changes later.
     */
    private var selfGender = CurrentGenderProvider.getGender()

    fun initReportUserRepository(type: Int) {
        reportUserRepository = reportUserRepositoryFactory.create(type)
    }

    fun getReportTitleRes(): Int {
        return if (selfGender === Gender.FEMALE)
            R.string.report_title_female
        else R.string.report_title_male
    }

    fun submitReport(reason: ReportReason?, details: String?): Concern {
        return reportUserRepository.report(reason, details)
    }

    suspend fun getReportReasons(isTikTokConnected: Boolean): List<ReportReason> {
        return reportUserRepository.getReasons(isTikTokConnected)
    }
}
