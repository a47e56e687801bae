package com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model

/** The transfer service's settings for this brand: whether decisions may use sensitive factors. */
data class DomainRemoteConfiguration(val allowSensitive: Boolean)
