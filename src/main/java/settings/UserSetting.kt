package settings

/**
 * One setting of one user, a row of the UserSettings table; value and type tag as in [Setting].
 */
data class UserSetting(
    val userId: String,
    val key: String,
    val valueType: Int,
    val value: String,
) {
    companion object {
        fun create(userId: String, key: String, value: Any): UserSetting =
            UserSetting(userId, key, Setting.typeOf(value), value.toString())
    }
}
