package com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model

/**
 * The companion ad part of a decision; its presence is what makes a decision have a companion ad. Its assets are a
 * folder of the decision's web app.
 */
data class DomainCompanionAd(val assets: String)
