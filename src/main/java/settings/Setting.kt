package settings

/**
 * One app-wide setting, a row of the Settings table: the value is kept as text with a type tag
 * (0 Boolean, 1 Long, 2 Int, 3 String, 4 Double, 5 Float).
 */
data class Setting(
    val key: String,
    val valueType: Int,
    val value: String,
) {
    companion object {
        fun create(key: String, value: Any): Setting = Setting(key, typeOf(value), value.toString())

        fun typeOf(value: Any): Int = when (value) {
            is Boolean -> 0
            is Long -> 1
            is Int -> 2
            is Double -> 4
            is Float -> 5
            else -> 3
        }
    }
}
