/*
 * Integer lower and upper bounds, sent as min and max.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto

data class WebIntRange(val min: Int, val max: Int)
