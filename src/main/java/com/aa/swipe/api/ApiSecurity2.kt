package com.aa.swipe.api

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Signs a value with a salt (HMAC-SHA256, lowercase hex): the tracking content added to links the app opens. */
object ApiSecurity2 {
    fun sign(value: String, salt: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(salt.ifEmpty { " " }.toByteArray(), "HmacSHA256"))
        return mac.doFinal(value.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
