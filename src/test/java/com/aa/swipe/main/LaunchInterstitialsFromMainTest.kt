package com.aa.swipe.main

import android.view.View
import androidx.lifecycle.ViewModelProvider
import backend.Backend
import backend.ConfigEndpoints
import com.aa.swipe.R
import com.aa.swipe.await
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.mainTestSetUp
import com.aa.swipe.mainTestTearDown
import com.aa.swipe.splash.ShadowProviderInstaller
import com.aa.swipe.startMainSignedIn
import com.aa.swipe.streaks.interstitial.view.StreaksInterstitialFragment2
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.elvodex.interstitial.InterstitialHelper
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * From the app's start (signed in -> MainActivity): the main screen evaluates its launch interstitials once shown. A
 * member on a streak (the backend's streaks on, the app opened the two days before) sees the streak's interstitial;
 * its button dismisses it and the evaluation goes on: nothing else is due, so the swiper follows the member's balances.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class, shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class LaunchInterstitialsFromMainTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = mainTestSetUp()
    }

    @After
    fun tearDown() = mainTestTearDown(backend)

    @Test
    fun aDueInterstitialShowsOnOpening_dismissingItGoesOn() {
        backend.areas.filterIsInstance<ConfigEndpoints>().single().features["streaks:Enabled"] = true
        val today = LocalDate.now(ZoneOffset.UTC)
        val main = startMainSignedIn(backend) { it.data["streakDays"] = setOf(today.minusDays(2).toString(), today.minusDays(1).toString()) }
        fun interstitial() = main.supportFragmentManager.findFragmentByTag(InterstitialHelper.INTERSTITIAL_HELPER_FRAGMENT_TAG)
        await("the streak's interstitial") { (interstitial() as? StreaksInterstitialFragment2)?.isResumed == true }
        val gotIt = interstitial()!!.requireView().findViewById<View>(R.id.streaks_interstitial_button)!!
        assertTrue(gotIt.isShown)

        val swiper = ViewModelProvider(main)[SwiperViewModel::class.java]
        val balances = SwiperViewModel::class.java.getDeclaredField("boostChangesJob").apply { isAccessible = true }
        fun followsBalances() = (balances.get(swiper) as Job?)?.isActive == true
        assertFalse(followsBalances())
        gotIt.performClick()
        await("the interstitial gone and the swiper following the balances") { interstitial() == null && followsBalances() }
    }
}
