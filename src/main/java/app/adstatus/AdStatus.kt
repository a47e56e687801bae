package app.adstatus

/**
 * Where the ad SDK's initialization stands; ads can be shown once it is Ready.
 */
sealed class AdStatus {
    object NotReady : AdStatus()
    object Loading : AdStatus()
    object Ready : AdStatus()
    object Error : AdStatus()

    fun isAvailable(): Boolean = this == Ready

    /** The status's name (NotReady, Loading, Ready, Error), as the developer settings show it. */
    fun name(): String = javaClass.simpleName
}
