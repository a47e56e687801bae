/*
 * Two no-argument callbacks a banner host implements: action and dismissal.
 */
package com.aa.swipe.conversation.view

interface BannerListener {
    fun onAction()

    fun onDismiss()
}
