// Stand-in for the Sendbird UIKit (com.sendbird.uikit.fragments, not served): makes the channel list and channel
// screens; the app's factory subclasses it with its own screens.
package com.sendbird.uikit.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

open class UIKitFragmentFactory {
    /** The UIKit's own list screen is not part of the stand-in: the app's factory supplies its screen. */
    open fun newChannelListFragment(args: Bundle): Fragment = Fragment().apply { arguments = args }

    /** The UIKit's channel screen for [channelUrl]. */
    open fun newChannelFragment(channelUrl: String, args: Bundle): Fragment =
        ChannelFragment().apply { arguments = Bundle(args).apply { putString(KEY_CHANNEL_URL, channelUrl) } }

    companion object {
        const val KEY_CHANNEL_URL = "KEY_CHANNEL_URL"
    }
}
