package settingsstate

/**
 * Where the email notification page is: loading shows the spinner, an invalid address shows the
 * error under the field, the settings list shows once the settings or the user are loaded.
 */
sealed class EmailState(val isLoading: Boolean = false, val isErrorVisible: Boolean = false, val isListVisible: Boolean = true) {
    data object Loading : EmailState(isLoading = true, isListVisible = false)
    data object NotificationsLoaded : EmailState()
    data object FetchedUserInfo : EmailState()
    data object InvalidEmail : EmailState(isErrorVisible = true)
    data object ValidEmail : EmailState()
}
