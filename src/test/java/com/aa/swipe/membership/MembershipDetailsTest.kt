/*
 * Builds the membership view model on the application's own singletons under Robolectric,
 * refreshes it once, and reads the button and section values it publishes for a member who has no
 * plan.
 */
package com.aa.swipe.membership

import androidx.appcompat.view.ContextThemeWrapper
import com.aa.swipe.R
import com.aa.swipe.core.YuzuApplication
import com.aa.swipe.core.YuzuApplicationComponents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Membership details' view model: a member without a plan (billing
 * unpaid) is offered the start-membership upsell, no plan section and no manage-billing button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = YuzuApplication::class)
class MembershipDetailsTest {
    /**
     * Reaches the singletons through the application's generated component, so the view model gets
     * the same member manager the app uses; the cast to SingletonC fails if that component has
     * another type.
     */
    private val app = ((RuntimeEnvironment.getApplication() as YuzuApplication).generatedComponent() as YuzuApplicationComponents.SingletonC).singletons()

    @Test
    fun memberWithoutAPlanSeesTheUpsellOnly() {
        // Wraps the application in the app theme so themed resource lookups resolve, and the same
        // context gives the expected button text.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val viewModel = MembershipViewModel(app.memberManager, context)

        // The asserts follow with no looper idling, so refresh must set these values before it
        // returns.
        viewModel.refresh()

        // The !! makes an unset value fail with a NullPointerException instead of an assertion
        // message.
        assertTrue(viewModel.primaryButtonVisible.value!!)
        assertEquals(context.getString(R.string.start_membership), viewModel.primaryButtonText.value)
        assertFalse(viewModel.firstSectionVisible.value!!)
        assertFalse(viewModel.secondaryButtonVisible.value!!)
        assertFalse(viewModel.tertiaryButtonVisible.value!!)
    }
}
