/*
 * Base transfer state with an id; only this module can subclass it.
 */
package com.lorvobex.coe.profiletransfer.piertopier

import java.util.UUID

open class TransferState internal constructor() {
    lateinit var transferId: UUID internal set
}
