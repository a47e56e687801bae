package com.aa.swipe.core

import androidx.fragment.app.DialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the app's plain (non-MVI) fragments (see [BaseRxFragment]); its one user, the interstitial
 * screen, is shown as a dialog. A Hilt-style base casts [generatedComponent] (the fragment component) to
 * its injector in [inject].
 */
abstract class BaseFragment : DialogFragment(), GeneratedComponentManagerHolder {
    private val fragmentComponentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): GeneratedComponentManager<*> = fragmentComponentManager

    override fun generatedComponent(): Any = fragmentComponentManager.generatedComponent()

    open fun inject() {
    }
}
