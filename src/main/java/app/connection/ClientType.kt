/*
 * Names HTTP client kinds; each string value keys HttpApiClient's client map.
 */
package app.connection

enum class ClientType(internal val value: String) {
    DEFAULT("default"),
    LONG("long"),
    BACK_SYNC("back_sync")
}
