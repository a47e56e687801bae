package communities

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.aa.swipe.communities.ui.container.CommunitiesContainerFragment

/**
 * Readies the communities tab before the main screen opens a tab from a launch intent: screens opened
 * inside the communities container (a space, a chat) are closed, so the tab shows its list again.
 */
class CommunitiesNavigationFacade {
    fun prepare(activity: FragmentActivity) {
        activity.supportFragmentManager.fragments.filterIsInstance<CommunitiesContainerFragment>().forEach {
            if (!it.childFragmentManager.isStateSaved) {
                it.childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }
}
