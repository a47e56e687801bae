package com.lorvobex.coe.profiletransfer.piertopier.utils.background

import com.lorvobex.coe.profiletransfer.piertopier.utils.PierToPierDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** The engine's own scope for work that outlives the call that starts it; one failed job does not cancel the others. */
class BackgroundCoroutineScope(dispatchers: PierToPierDispatchers) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatchers.io
}
