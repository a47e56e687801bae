/*
 * Checks the report view model's reason list, the concern it builds from a reason, and its title.
 * Each view model gets a ReportDataRepository through a factory that fails the test if asked for
 * anything but the core dating type. The reason list is loaded twice, before and after the shared
 * AppConfiguration gets the EU behaviour flag. The title is read with the default gender and with
 * a female session gender, which tearDown puts back because AppSessionStore is global.
 */
package com.aa.swipe.user.injection

import com.aa.swipe.R
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.AppSessionStore
import com.aa.swipe.model.ReportType
import com.aa.swipe.network.domains.profile.model.Gender
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Reporting's rules: the reasons a dating profile can be reported for, and the concern a reason becomes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReportUserViewModelTest {
    /**
     * One configuration per test instance; the EU step updates it in place, so every view model
     * built afterwards in that test sees the flag.
     */
    private val appConfiguration = AppConfiguration()

    private fun viewModel(): ReportUserViewModel {
        val factory = object : ReportDataSourceFactory {
            override fun create(type: Int): ReportDataSource {
                // Fails the test if the view model asks the factory for any other report type.
                assertEquals(ReportDataSourceFactory.CoreDatingType, type)
                return ReportDataRepository()
            }
        }
        return ReportUserViewModel(factory, appConfiguration).apply { initReportRepository(ReportDataSourceFactory.CoreDatingType) }
    }

    @After
    fun tearDown() {
        // The gender lives in a global store, so it is reset to keep later tests on the default
        // title.
        AppSessionStore.gender = Gender.UNDEFINED
    }

    @Test
    fun reasonsDependOnTikTokAndTheEu() = runBlocking {
        val codes = viewModel().loadReportReasons(false).map { it.reasonCode }
        assertEquals(8, codes.size)
        assertEquals(ReportType.NOT_INTERESTED_IN_PERSON.value, codes.first())
        assertEquals(false, codes.contains(ReportType.INAPPROPRIATE_TIKTOK.value))

        // Turns on the EU behaviour before the second load, which grows the list from 8 to 10
        // reasons and puts the EU illegal-behaviour reason last.
        appConfiguration.update(mapOf("internationalization:UseEuropeanUnionBehavior" to true))
        val euCodes = viewModel().loadReportReasons(true).map { it.reasonCode }
        assertEquals(10, euCodes.size)
        assertEquals(ReportType.EU_ILLEGAL_BEHAVIOR.value, euCodes.last())
    }

    @Test
    fun aReasonBecomesTheConcernSent() = runBlocking {
        val viewModel = viewModel()
        // The fake-profile reason is picked out of the loaded list, so the concern is built from a
        // reason as the view model offers it.
        val fake = viewModel.loadReportReasons(false).first { it.reasonCode == ReportType.FAKE_PROFILE_SPAM.value }
        val concern = viewModel.createConcern(fake, "spam links")
        assertEquals(1024, concern.reportType)
        assertEquals("spam links", concern.detail)
        // No reason picked: the generic concern, with empty details.
        assertEquals(2048, viewModel.createConcern(null, null).reportType)
        assertEquals("", viewModel.createConcern(null, null).detail)
    }

    @Test
    fun titleFollowsTheUsersGender() {
        assertEquals(R.string.report_user, viewModel().getReportTitleRes())
        // A female session gender switches the title from report_user to safety_and_reporting.
        AppSessionStore.gender = Gender.FEMALE
        assertEquals(R.string.safety_and_reporting, viewModel().getReportTitleRes())
    }
}
