// Stand-in for the Sendbird Chat SDK's application settings (com.sendbird.android.AppInfo, not served): whether the
// application uses reactions.
package com.sendbird.android

class AppInfo(val useReaction: Boolean)
