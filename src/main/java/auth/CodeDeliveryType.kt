package auth

/** How a verification code is delivered. */
enum class CodeDeliveryType { SMS }
