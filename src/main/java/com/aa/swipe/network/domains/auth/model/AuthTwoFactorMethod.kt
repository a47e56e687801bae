package com.aa.swipe.network.domains.auth.model

import auth.AuthType

/** One two-factor method; [value] is where the code goes (e.g. a masked e-mail address). */
data class AuthTwoFactorMethod(val type: AuthType?, val value: String?)
