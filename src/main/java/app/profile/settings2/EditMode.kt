package app.profile.settings2

/** Where a profile setting is edited; [value] is its id in the settings configuration. */
enum class EditMode(val value: Int) { None(0), Important(1), ProfileEdit(2) }
