/*
 * Float lower and upper bounds, sent as min and max.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto

data class WebFloatRange(val min: Float, val max: Float)
