package usersettings

/** A user setting the app changes, by its JSON-patch [path] under /api/usersettings. */
enum class UserSettingPath(val path: String) {
    DisplayAds("/displayAds"),
    ProfileVisibility("/profileVisibility"),
}
