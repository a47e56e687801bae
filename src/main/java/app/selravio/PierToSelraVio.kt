/*
 * Carries two flags: whether offers are allowed, and whether sensitive data is allowed with them.
 */
package app.selravio

data class PierToSelraVio(
    val offersAllowed: Boolean,
    val offersAllowedSensitiveData: Boolean,
)
