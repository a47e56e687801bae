package app.profile.settings2

/** Which group of profile settings to load: sent as the "usage" query value. */
enum class ProfileSettingUsage { Seek }
