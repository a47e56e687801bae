/*
 * Opens BlockedActivity in the full application and taps the contact button. The screen's
 * ProviderInstaller use is shadowed, with the Play services security package instrumented so that
 * shadow applies. The started chooser must wrap an ACTION_SEND email addressed only to the trust
 * and safety address, whose body includes the device details line "Platform: Android App".
 */
package com.aa.swipe.blocked

import android.content.Intent
import android.view.View
import com.aa.swipe.R
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.splash.ShadowProviderInstaller
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Blocked account screen: a blocked member sees the blocked screen and contacts trust and safety
 * by email, with the device details the support team needs filled in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = YuzuApplication::class,
    shadows = [ShadowProviderInstaller::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class BlockedScreenTest {
    @Test
    fun contactButtonWritesToTrustAndSafety() {
        val activity = Robolectric.buildActivity(BlockedActivity::class.java, BlockedActivity.createIntent(
            org.robolectric.RuntimeEnvironment.getApplication())).setup().get()

        activity.findViewById<View>(R.id.contactButton)!!.performClick()

        // The click starts a chooser rather than the email itself, so the email intent is read
        // from its EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, email.action)
        // single() also checks there is exactly one recipient.
        assertEquals(activity.getString(R.string.trustAndSafeEmail), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(email.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("Platform: Android App"))
    }
}
