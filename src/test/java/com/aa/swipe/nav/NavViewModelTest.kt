/*
 * Tests NavViewModel with plain tabs built on NavOption3 and a counts provider whose flow and
 * refresh calls the test can inspect. The navigation tests bind the view model, through a NavRoot
 * object and a NavMenuConfig, to two LinearLayouts that act as the top and bottom bars. They then
 * navigate by id, idle the main looper so navFlow updates, and inspect the bars and the emitted
 * state. The counts test needs no binding and checks the view model against the provider directly.
 */
package com.aa.swipe.nav

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.nav.config.NavConfigItem
import com.aa.swipe.nav.config.NavDirectionType
import com.aa.swipe.nav.config.NavItemConfig
import com.aa.swipe.nav.config.NavMenuConfig
import com.aa.swipe.nav.option.NavOption
import com.aa.swipe.nav.option.NavOption3
import com.aa.swipe.nav.option.DefaultNavOptionRegistry
import com.aa.swipe.network.domains.counts.model.Counts
import com.aa.swipe.network.domains.counts.provider.CountsProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import navroot.NavRoot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The nav bars show the registry's tabs, and selecting a tab opens its screen. */
@RunWith(RobolectricTestRunner::class)
class NavViewModelTest {

    /**
     * Each tab's view is a TextView with its key as text, so a test can read the tab order from a
     * bar's children. createFragment returns a blank Fragment, which resolveFragment can hand back
     * for adding.
     */
    class Tab(menu: NavOption, key: String) : NavOption3(menu, 0, key) {
        override fun createFragment(): Fragment = Fragment()

        override fun <T> createView(context: T, root: ViewGroup, navViewModel: NavViewModel): View
            where T : Context, T : LifecycleOwner =
            TextView(context).apply { text = key; layoutParams = LinearLayout.LayoutParams(0, 0) }
    }

    private val home = Tab(NavOption.HomeOption, "home")
    private val chat = Tab(NavOption.ChatOption, "chat")
    /**
     * refreshed counts the refresh() calls. updateCounts applies the update to the current value
     * and stores the result in flow, so offsets show up through the flow.
     */
    private val counts = object : CountsProvider {
        val flow = MutableStateFlow(Counts())
        var refreshed = 0
        override fun countsFlow(): StateFlow<Counts> = flow
        override fun refresh() { refreshed++ }
        override fun updateCounts(update: (Counts) -> Counts) { flow.value = update(flow.value) }
    }

    @Test
    fun tabsShowAndEachTabsScreenOpens() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val top = LinearLayout(activity)
        val bottom = LinearLayout(activity)
        // The registry lists home before chat, and the item config keeps that order.
        val vm = NavViewModel(DefaultNavOptionRegistry(listOf(home, chat)), counts)
        // Both bar methods return the same layouts whatever the anchor, and host() supplies the
        // activity.
        vm.bindNavBars(object : NavRoot<FragmentActivity> {
            override fun topNavBar(parentAnchor: NavConfigItem) = top
            override fun bottomNavBar(parentAnchor: NavConfigItem) = bottom
            override fun host() = activity
        }, NavMenuConfig(
            default = home.id, parentAnchor = NavConfigItem.TOP, navDirectionType = NavDirectionType.Fade,
            hideChildNavIfEmpty = true,
            itemConfig = listOf(NavItemConfig.ParentNavItemConfig(home.id), NavItemConfig.ParentNavItemConfig(chat.id)),
        ))
        // Both parent items land in the top bar, because the anchor is NavConfigItem.TOP. The
        // bottom bar is GONE because no item has children and hideChildNavIfEmpty is true.
        assertEquals(listOf("home", "chat"), (0 until top.childCount).map { (top.getChildAt(it) as TextView).text.toString() })
        assertEquals(View.GONE, bottom.visibility)

        for (tab in listOf(home, chat)) {
            // navigateToMenuItem returns true when it accepts the id, but the new state reaches
            // navFlow only after the main looper runs.
            assertTrue(vm.navigateToMenuItem(tab.id, activity))
            ShadowLooper.idleMainLooper()
            val state = vm.navFlow.value!!
            assertSame(tab, state.item.option)
            val screen = state.item.resolveFragment()
            // commitNow adds the resolved screen at once, so isAdded can be checked without
            // idling.
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen, tab.key).commitNow()
            assertTrue(screen.isAdded)
        }
        // chat was the last tab opened in the loop, so it is the selected option.
        assertTrue(vm.isOptionSelected(NavOption.ChatOption))

        // Back from a tab other than the default goes to the default; on the default, back is not consumed.
        assertTrue(vm.navigateBack(activity))
        ShadowLooper.idleMainLooper()
        assertSame(home, vm.navFlow.value!!.item.option)
        // Back uses the direction built from the configured Fade type.
        assertEquals(NavDirection.FADE, vm.navFlow.value!!.direction)
        assertFalse(vm.navigateBack(activity))
    }

    @Test
    fun aChildTabShowsWithItsSiblings() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val top = LinearLayout(activity)
        val bottom = LinearLayout(activity)
        // likes is configured below as a child of home, together with chat.
        val likes = Tab(NavOption.SWLY, "likes")
        val vm = NavViewModel(DefaultNavOptionRegistry(listOf(home, chat, likes)), counts)
        vm.bindNavBars(object : NavRoot<FragmentActivity> {
            override fun topNavBar(parentAnchor: NavConfigItem) = top
            override fun bottomNavBar(parentAnchor: NavConfigItem) = bottom
            override fun host() = activity
        }, NavMenuConfig(
            default = home.id, parentAnchor = NavConfigItem.TOP, navDirectionType = NavDirectionType.Fade,
            hideChildNavIfEmpty = true,
            itemConfig = listOf(
                NavItemConfig.ParentNavItemConfig(home.id, chat.id, likes.id),
                NavItemConfig.SimpleNavItemConfig(chat.id),
                NavItemConfig.SimpleNavItemConfig(likes.id),
            ),
        ))

        vm.navigateToMenuItem(chat.id, activity)
        ShadowLooper.idleMainLooper()
        // Recomputes bar visibility for chat, a child of home. The bottom bar then shows home's
        // two children, chat and likes, both visible.
        vm.updateNavBarVisibility(vm.navFlow.value!!.item, top, bottom)
        assertEquals(View.VISIBLE, bottom.visibility)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), (0 until bottom.childCount).map { bottom.getChildAt(it).visibility })
    }

    @Test
    fun countsFollowTheProvider() {
        val vm = NavViewModel(DefaultNavOptionRegistry(listOf(home)), counts)
        // The offset goes through updateCounts; the result of 2 shows that the count started at 0
        // in Counts().
        vm.offsetCounts(2)
        assertEquals(2, vm.counts.value.count)
        vm.refreshCounts()
        assertEquals(1, counts.refreshed)
        // A null id is refused with false, and no activity is passed.
        assertFalse(vm.navigateToMenuItem(null))
    }
}
