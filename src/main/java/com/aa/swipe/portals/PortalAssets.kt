package com.aa.swipe.portals

import com.aa.swipe.core.AppContextProvider
import java.io.File

/** Where the interstitials' downloaded images are kept: the app's files/images folder. */
object PortalAssets {
    fun assetDirectory(): File = File(AppContextProvider.get().filesDir, "images")
}
