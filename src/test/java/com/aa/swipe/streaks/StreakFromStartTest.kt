package com.aa.swipe.streaks

import backend.Backend
import backend.ConfigEndpoints
import com.aa.swipe.appSingletons
import com.aa.swipe.await
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.startMainSignedIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * From the app's start: a member who opened the app the two days before opens it today (signed in ->
 * MainActivity, the backend's streaks on); the app posts today's app-open, and the streak now stands at day 3.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class StreakFromStartTest {
    private lateinit var backend: Backend
    private val today = LocalDate.now(ZoneOffset.UTC)

    @Before
    fun setUp() {
        backend = mainTestSetUp()
    }

    @After
    fun tearDown() = mainTestTearDown(backend)

    @Test
    fun openingTheAppADayLater_extendsTheStreak() {
        backend.areas.filterIsInstance<ConfigEndpoints>().single().features["streaks:Enabled"] = true
        startMainSignedIn(backend) { it.data["streakDays"] = setOf(today.minusDays(2).toString(), today.minusDays(1).toString()) }
        val member = backend.accounts.all().single()
        await("today's app-open") { (member.data["streakDays"] as Set<*>).contains(today.toString()) }
        val status = runBlocking { appSingletons.streaksRepository.fetchStreaksStatus() }.data!!
        assertEquals(3, status.streak.streakDayAchieved)
        assertEquals("Day 3", status.streak.title)
    }
}
