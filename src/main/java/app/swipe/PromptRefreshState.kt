/*
 * Process-wide flags; @Volatile makes each write visible to reads on other threads.
 */
package app.swipe

object PromptRefreshState {
    @Volatile var shouldRefreshAddPromptBanner: Boolean = false
    @Volatile var skipLoadingUsers: Boolean = false
    @Volatile var forceReload: Boolean = false
    @Volatile var selfUserPromptEmpty: Boolean = true
}
