package uikit

import com.sendbird.uikit.fragments.UIKitFragmentFactory

/** The communities screens the chat UIKit opens for its channel list and for one channel. */
open class UiKitFragmentFactory : UIKitFragmentFactory()
