package profilestatus

/** State of a user's selfie verification, sent by the backend by constant name. */
enum class SelfieVerificationStatus {
    UNVERIFIED, PENDING, VERIFIED, FAILED;

    companion object {
        fun fromValue(value: String?): SelfieVerificationStatus =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNVERIFIED
    }
}
