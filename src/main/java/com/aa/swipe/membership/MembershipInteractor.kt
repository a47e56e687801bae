package com.aa.swipe.membership

/** The membership details screen's three buttons (activity_membership_details); the screen acts on them. */
interface MembershipInteractor {
    fun onPrimaryButtonClick()
    fun onSecondaryButtonClick()
    fun onTertiaryButtonClick()
}
