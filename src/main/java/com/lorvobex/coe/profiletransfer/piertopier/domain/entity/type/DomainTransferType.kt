package com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type

/** How the partner brand reaches the user to finish a transfer. */
enum class DomainTransferType { Phone, Email }
