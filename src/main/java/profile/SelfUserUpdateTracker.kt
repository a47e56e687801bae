package profile

/** Remembers that the own profile changed on another screen until a screen showing it takes the update. */
class SelfUserUpdateTracker private constructor() {
    @Volatile
    private var pendingUpdate = false

    fun markPendingUpdate() {
        pendingUpdate = true
    }

    /** True once after an update was marked. */
    fun hasPendingUpdate(): Boolean = pendingUpdate.also { pendingUpdate = false }

    companion object {
        private val instance = SelfUserUpdateTracker()

        @JvmStatic
        fun getInstance(): SelfUserUpdateTracker = instance
    }
}
