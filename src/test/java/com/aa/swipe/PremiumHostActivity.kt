package com.aa.swipe

import android.os.Bundle
import com.aa.swipe.mvi.view.MviActivity
import com.aa.swipe.mvi.vm.MviViewModel

/** An app screen (Hilt-style activity with the app's theme) that hosts the premium sheets and view models under test. */
class PremiumHostActivity : MviActivity() {
    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}
