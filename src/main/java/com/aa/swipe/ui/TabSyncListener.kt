package com.aa.swipe.ui

import android.util.SparseIntArray
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.google.android.material.tabs.TabLayout

//
// Keeps tabs in sync with list scroll position.
//
//
class TabSyncListener(private val recyclerView: RecyclerView,
                      private val tabLayout: TabLayout,
                      private val tabPosToAdapterPos: SparseIntArray)
    : View.OnScrollChangeListener, TabLayout.OnTabSelectedListener {

    //
    // Data members.
    //
    //
    private var userScroll = false
    /**
     * This is set when a tab selection scrolls the list, so the next scroll callback does not
     * select a tab again.
     */
    private var userTapped = false

    /**
     * -1 means no list position has been seen yet. The first scroll only records a position.
     */
    private var currentTabPos = -1

    //
    // Tab layout listener. Allows tabs to control where list scrolls.
    //
    //
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            // The user just scrolled the content -- ignore this.
            if (userScroll) {
                // The selection came from onScrollChange, which set this flag. Clearing it
                // consumes that selection exactly once.
                userScroll = false
                return
            }

            // Stop scrolling the content.
            recyclerView.stopScroll()

            // Set flag. Next scroll is due to a user tap.
            userTapped = true

            // Update position.
            currentTabPos = it.position

            // Get the adapter position.
            val scrollTo = tabPosToAdapterPos.get(currentTabPos)

            // Scroll to it. Use the linear layout manager if there is one.
            recyclerView.layoutManager.let { lm ->
                when (lm) {
                    is LinearLayoutManager -> lm.scrollToPositionWithOffset(scrollTo, 0)
                    else -> recyclerView.scrollToPosition(scrollTo)
                }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    //
    // RecyclerView scroll listener. Allows list to control the tabs.
    //
    //
    override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // User scrolled via tap. Ignore this.
        if (userTapped) {
            // Only the first scroll callback after a tap is skipped. Later callbacks from the same
            // scroll are handled normally.
            userTapped = false
            return
        }

        // Get current tab position.
        recyclerView.getChildAt(0)?.getTag(R.id.tab_pos)?.let {
            // The tab comes from the first attached child's tag. A tab is selected only when that
            // value changes.
            if (it as Int != currentTabPos) {
                val previousTabPos = currentTabPos
                currentTabPos = it
                // Only select a tab once a previous position is known.
                if (previousTabPos != -1) {
                    // The flag is set before selecting, so the tab listener does not scroll the
                    // list back.
                    userScroll = true
                    val tab = tabLayout.getTabAt(currentTabPos)
                    tabLayout.selectTab(tab)
                }
            }
        }
    }
}
