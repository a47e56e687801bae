package com.aa.swipe.network.legacy.billing

import wx.g_2

internal class SubscriptionReceiptResultGeneric {

    /**
     * The key Payload differs from the property name; null until set.
     */
    @g_2(name = "Payload")
    var subscriptionConfirmation: SubscriptionConfirmation? = null

}
