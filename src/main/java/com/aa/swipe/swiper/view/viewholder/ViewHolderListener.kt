/*
 * Declares one callback with no arguments, onAction, for reporting an action.
 */
package com.aa.swipe.swiper.view.viewholder

interface ViewHolderListener {
    fun onAction()
}
