package loading

/** The app-wide loading overlay: a screen hides it once its own content shows. Nothing in the app shows it, so hiding finds none. */
class LoadingScreen private constructor() {
    fun hide() = Unit

    companion object {
        private val instance = LoadingScreen()

        fun instance(): LoadingScreen = instance
    }
}
