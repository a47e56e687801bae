package com.lorvobex.coe.profiletransfer.piertopier.utils

import java.util.UUID

/** Fresh random ids (events, async work, transfer states, user contexts). */
class UuidFactory {
    fun create(): UUID = UUID.randomUUID()
}
