package phone

/**
 * A phone number as the sign-in service takes it: national digits and the country calling code.
 */
data class ParsedPhoneNumber(
    val number: String,
    val countryCode: Int,
)
