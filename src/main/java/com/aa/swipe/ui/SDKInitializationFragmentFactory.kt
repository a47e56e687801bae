/*
 * Builds fragments by class name only when the supplied check reports the SDK initialized;
 * otherwise it returns a NavigateToSwiperFragment whatever class was requested, and logs every
 * requested name.
 */
package com.aa.swipe.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import logging.Logger

class SDKInitializationFragmentFactory(private val isSDKInitialized: () -> Boolean) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String) : Fragment {
        Logger.log("SDKInitializationFragmentFactory", "Class name: $className.")
        return if (isSDKInitialized()) super.instantiate(classLoader, className) else
            NavigateToSwiperFragment.create()
    }
}
