/*
 * Keeps an AppConfiguration given at construction and exposes a shared padding constant.
 */
package com.aa.swipe.user.bindingadapters

import com.aa.swipe.main.AppConfiguration

class AppConfigBindingAdapters(private val appConfiguration: AppConfiguration) {

    companion object {
        const val ATTRIBUTE_PADDING = 10
    }
}
