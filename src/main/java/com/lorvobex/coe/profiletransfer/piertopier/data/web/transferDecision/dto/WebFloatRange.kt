/*
 * Float lower and upper bounds, used here for height_in_cm.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto

data class WebFloatRange(val min: Float, val max: Float)
