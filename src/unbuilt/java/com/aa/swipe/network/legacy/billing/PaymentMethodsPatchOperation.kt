package com.aa.swipe.network.legacy.billing

import wx.g_2

class PaymentMethodsPatchOperation(@g_2(name = "path") val path: String, @g_2(name = "value") val value: String?) {
    /**
     * A null or empty value yields remove; otherwise replace.
     */
    @g_2(name = "op")
    var op: String = if (value.isNullOrEmpty()) "remove" else "replace"
}
