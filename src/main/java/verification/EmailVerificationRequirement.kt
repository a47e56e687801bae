package verification

/** Whether a member must verify the email address before going on. */
enum class EmailVerificationRequirement {
    NONE,
    OPTIONAL,
    REQUIRED,
}
