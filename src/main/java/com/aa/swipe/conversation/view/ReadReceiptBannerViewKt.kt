/*
 * Copies the given name into the view's recipientName holder through its value property.
 */
package com.aa.swipe.conversation.view

fun ReadReceiptBannerView.setRecipientName(recipientName: String) {
    this.recipientName.value = recipientName
}
