/*
 * Holds five read-only display strings in a BaseViewModel subclass, fixed at construction.
 */
package com.elvodex.interstitial

import app.base.BaseViewModel

class InterstitialText(
    val title: String,
    val header: String,
    val subheader: String,
    val cta: String,
    val decline: String
) : BaseViewModel()
