// Stand-in for the Sendbird UIKit (com.sendbird.uikit.interfaces, not served): a screen that shows a loading
// indicator while a UIKit fragment it hosts loads.
package com.sendbird.uikit.interfaces

interface LoadingIndicator {
    /** Shows the indicator; false when the screen has none. */
    fun showLoading(): Boolean

    fun hideLoading()
}
