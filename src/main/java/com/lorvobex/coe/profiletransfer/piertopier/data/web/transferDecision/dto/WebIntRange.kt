/*
 * Integer lower and upper bounds, used here for the age range.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.transferDecision.dto

data class WebIntRange(val min: Int, val max: Int)
