package com.elvodex.interstitial

/** The tag of the essential interstitial host fragment; while it is present no other interstitial shows. */
object InterstitialTags {
    fun fragmentTag(): String = "InterstitialHostFragment"
}
