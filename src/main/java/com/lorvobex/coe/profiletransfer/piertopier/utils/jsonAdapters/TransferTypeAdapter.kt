/*
 * Maps DomainTransferType to the JSON strings phone and email and back, through Moshi's annotated
 * converter methods.
 */
package com.lorvobex.coe.profiletransfer.piertopier.utils.jsonAdapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type.DomainTransferType

class TransferTypeAdapter {

    companion object {
        private const val phone = "phone"
        private const val email = "email"
    }

    @FromJson
    fun fromJson(value: String): DomainTransferType = when (value) {
        phone -> DomainTransferType.Phone
        email -> DomainTransferType.Email
        else -> throw NotImplementedError()
    }

    @ToJson
    fun toJson(transferType: DomainTransferType): String = when (transferType) {
        DomainTransferType.Phone -> phone
        DomainTransferType.Email -> email
    }
}
