package uikit

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.aa.swipe.communities.ui.home.GroupSpaceHomeFragment
import com.sendbird.uikit.fragments.UIKitFragmentFactory

/** The communities screens the chat UIKit opens for its channel list and for one channel. */
open class UiKitFragmentFactory : UIKitFragmentFactory() {
    /** The channel list is the spaces home. */
    override fun newChannelListFragment(args: Bundle): Fragment = GroupSpaceHomeFragment.create().apply { arguments = args }
}
