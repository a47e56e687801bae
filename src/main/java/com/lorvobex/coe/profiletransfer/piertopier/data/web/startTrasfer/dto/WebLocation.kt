/*
 * A coordinate pair, sent under the field names lat and long.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto

data class WebLocation(val lat: Double, val long: Double)
