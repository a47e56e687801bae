package com.aa.swipe.main

/** A feature a plan can entitle; [value] is its name in the member's enabled features. */
enum class MemberFeature(val value: String) {
    InterestReceived("InterestReceived"),
    AdFree("AdFree"),
    AdvancedFilters("AdvancedFilters"),
    PrivateMode("PrivateMode"),
    ReadReceipt("ReadReceipt"),
    Rewind("Rewind"),
    PriorityLikes("PriorityLikes"),
}
