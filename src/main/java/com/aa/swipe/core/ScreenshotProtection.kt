package com.aa.swipe.core

import android.app.Activity
import features.FeatureFlags

fun Activity.applyScreenshotProtection(shouldProtect: Boolean?) {
    // With the feature flag off, FLAG_SECURE is left as it is, neither added nor cleared.
    if (!FeatureFlags.DisableScreenshotForNotMatchedEnabled.isEnabled()) return
    // A null value counts as false and clears FLAG_SECURE.
    if (shouldProtect == true) {
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
    } else {
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
    }
}
