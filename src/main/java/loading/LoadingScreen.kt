package loading

import android.app.Dialog

/** The app-wide loading overlay: a screen hides it once its own content shows. */
class LoadingScreen private constructor() {
    private var overlay: Dialog? = null

    fun hide() {
        overlay?.dismiss()
        overlay = null
    }

    companion object {
        private val instance = LoadingScreen()

        fun instance(): LoadingScreen = instance
    }
}
