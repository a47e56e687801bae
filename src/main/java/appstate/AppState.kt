package appstate

/** Whether the app is on screen: real-time notifications are received only in the foreground. */
enum class AppState {
    Foreground,
    Background,
}
