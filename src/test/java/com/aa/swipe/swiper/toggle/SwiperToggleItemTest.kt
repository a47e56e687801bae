/*
 * Inflates the toggle item layout without an activity and drives its generated binding by hand,
 * checking that the lock icon and the label follow the ToggleState set on it.
 */
package com.aa.swipe.swiper.toggle

import android.view.LayoutInflater
import android.view.View
import com.aa.swipe.R
import com.elvodex.databinding.ViewSwiperToggleItemBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import search.SearchMode
import search.ToggleState

/** A search mode the member can't pick shows a lock on its toggle option. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SwiperToggleItemTest {
    @Test
    fun lockedModeShowsTheLock_openModeDoesNot() {
        val context = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context).inflate(R.layout.view_swiper_toggle_item, null, false)
        val binding = ViewSwiperToggleItemBindingImpl(null, root)

        binding.setState(ToggleState(SearchMode.Social, enabled = false))
        binding.setSelected(true)
        // executePendingBindings applies the state and selection at once; without it the views
        // would still show the layout's defaults when the assertions read them.
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.swiperToggleItemLock.visibility)
        assertEquals(context.getString(R.string.social_intent), binding.swiperToggleItemText.text.toString())
        assertTrue(binding.swiperToggleItemText.isSelected)

        // Only the state changes here and the earlier selection stays, so this check isolates the
        // enabled flag: enabled = true must hide the lock as GONE, not INVISIBLE.
        binding.setState(ToggleState(SearchMode.Dating, enabled = true))
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.swiperToggleItemLock.visibility)
    }
}
