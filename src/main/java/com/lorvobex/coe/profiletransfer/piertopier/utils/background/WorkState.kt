package com.lorvobex.coe.profiletransfer.piertopier.utils.background

import java.util.UUID

/** A piece of background work the modal polls by id: Running until its result (data) is in. */
data class WorkState(val id: UUID, val status: Status, val data: Any?) {
    enum class Status { Running, Completed }
}
