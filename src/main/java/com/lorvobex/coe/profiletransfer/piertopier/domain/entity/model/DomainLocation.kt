/*
 * Pairs lat and long doubles into one value compared by content.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model

data class DomainLocation(val lat: Double, val long: Double)
