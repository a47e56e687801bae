/*
 * Chooses the repository behind a ReportDataSource. CoreDatingType gets the core dating
 * repository, and any other type value gets the other provider's repository.
 */
package com.aa.swipe.communities

import javax.inject.Provider
import com.aa.swipe.communities.repositories.ReportUserRepository
import com.aa.swipe.user.injection.ReportDataRepository
import com.aa.swipe.user.injection.ReportDataSource
import com.aa.swipe.user.injection.ReportDataSourceFactory

class ReportUserFactory(
    private val sendBirdUserReportRepository: Provider<ReportUserRepository>,
    private val coreDatingReportUserRepository: Provider<ReportDataRepository>,
) : ReportDataSourceFactory {
    /**
     * Each call goes through Provider.get(), and !! turns a null result into a
     * NullPointerException.
     */
    override fun create(type: Int): ReportDataSource =
        if (type == ReportDataSourceFactory.CoreDatingType) {
            coreDatingReportUserRepository.get()!!
        } else {
            sendBirdUserReportRepository.get()!!
        }
}
