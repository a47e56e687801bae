package com.lorvobex.coe.profiletransfer.piertopier

/** Something that happened in the engine or its modal (e.g. the modal's own events), handed to [Config.onEvent]. */
data class Event(val name: String, val properties: Map<String, String> = emptyMap())
