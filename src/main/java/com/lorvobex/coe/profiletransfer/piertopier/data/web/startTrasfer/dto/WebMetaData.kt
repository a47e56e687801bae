/*
 * Platform and locale strings that form the start request's metadata object.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto

data class WebMetaData(val platform: String, val locale: String)
