package com.aa.swipe.network.domains.auth.model

/** [token] identifies the verification; [codeLength] is the number of digits sent. */
data class RequestSmsCodeResult(val token: String?, val codeLength: Int?)
