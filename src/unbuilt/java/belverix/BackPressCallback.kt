package belverix

import java.util.concurrent.CopyOnWriteArrayList

/**
 * [BackPressCallback] for handling system back events.
 *
 * @param enabled The default value of [isEnabled].
 */
abstract class BackPressCallback(enabled: Boolean) {
    private var isEnabled: Boolean = false
    fun isEnabled(): Boolean {
        return isEnabled
    }

    private val cancellables: CopyOnWriteArrayList<Cancellable> = CopyOnWriteArrayList()

    /**
     * Set whether the callback is enabled or not and notifies the enabled-changed callback.
     *
     * @param enabled the new [isEnabled] value.
     */
    fun setEnabled(enabled: Boolean) {
        this.isEnabled = enabled
        // A local copy ensures the callback that was null-checked is the one invoked, even if
        // another thread swaps it.
        val enabledChangedCallback = this.enabledChangedCallback
        // This runs on every call, even when the value did not change.
        enabledChangedCallback?.invoke()
    }

    private var enabledChangedCallback: (() -> Unit)? = null

    internal fun getEnabledChangedCallback(): (() -> Unit)? {
        return enabledChangedCallback
    }

    internal fun setEnabledChangedCallback(enabledChangedCallback: (() -> Unit)?) {
        this.enabledChangedCallback = enabledChangedCallback
    }

    init {
        // This runs after the field initializers above, so the constructor argument replaces the
        // default `false`.
        this.isEnabled = enabled
    }


    /**
     * Callback for handling the system back gesture.
     */
    abstract fun handleOnBackPressed()


    /**
     * Called when the back gesture starts.
     *
     * @param backEvent information about the gesture and its progression.
     */
    internal open fun onBackStarted(backEvent: BackEventData) {

    }

    /**
     * Called with progress updates of the back gesture.
     *
     * @param backEvent Contains touch and progress information for the gesture.
     */
    internal open fun onBackProgressed(backEvent: BackEventData) {

    }

    /**
     * Called when the back gesture has been canceled.
     */
    internal open fun onBackCancelled() {

    }

    @JvmName("addCancellable")
    internal fun addCancellable(cancellable: Cancellable) {
        cancellables.add(cancellable)
    }

    @JvmName("removeCancellable")
    internal fun removeCancellable(cancellable: Cancellable) {
        cancellables.remove(cancellable)
    }

    internal fun cancelAll() {
        // Iterates a snapshot, so a `cancel` that removes itself through `removeCancellable` does
        // not disturb the loop.
        cancellables.forEach(Cancellable::cancel)
    }

}
