package com.aa.swipe.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.aa.swipe.R
import com.aa.swipe.nav.NavViewModel

// This is a transient fragment. Once this fragment is started, it asks the
// nav view model to navigate to the default tab.
class NavigateToSwiperFragment : SwiperBaseFragment() {

    /**
     * Scoped to the activity, so the navigation request goes to a view model shared with the
     * activity's other fragments.
     */
    private val navViewModel: NavViewModel by activityViewModels()
    override val TAG = "NavigateToSwiperFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        // A bare full-screen bg_white view is enough, because this fragment has no content of its
        // own.
        return View(requireActivity()).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundResource(R.color.bg_white)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so coming back to this fragment asks for navigation again.
        navViewModel.navigateToDefaultTab()
    }

    companion object {
        fun create() = NavigateToSwiperFragment()
    }
}
