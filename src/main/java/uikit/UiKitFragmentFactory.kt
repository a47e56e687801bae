package uikit

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.aa.swipe.communities.ui.home.GroupSpaceHomeFragment
import com.aa.swipe.communities.ui.space.GroupSpaceFragment
import com.sendbird.uikit.fragments.UIKitFragmentFactory

/** The communities screens the chat UIKit opens for its channel list and for one channel. */
open class UiKitFragmentFactory : UIKitFragmentFactory() {
    /** The channel list is the spaces home. */
    override fun newChannelListFragment(args: Bundle): Fragment = GroupSpaceHomeFragment.create().apply { arguments = args }

    /** A channel is a space: the space's own screen. */
    override fun newChannelFragment(channelUrl: String, args: Bundle): Fragment =
        GroupSpaceFragment().apply { arguments = Bundle(args).apply { putString(KEY_CHANNEL_URL, channelUrl) } }
}
