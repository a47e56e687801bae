package auth

/** Kind of a two-factor method. */
enum class AuthType { EMAIL, SMS }
