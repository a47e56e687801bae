// Stand-in for the Sendbird Chat SDK (com.sendbird.android, not served): the exceptions its calls report.
package com.sendbird.android.exception

open class SendbirdException @JvmOverloads constructor(message: String? = null, val code: Int = 0) : Exception(message)

class SendbirdInvalidArgumentsException(message: String? = null) : SendbirdException(message, 800110)
class SendbirdMalformedDataException(message: String? = null) : SendbirdException(message, 800130)
class SendbirdConnectionRequiredException(message: String? = null) : SendbirdException(message, 800101)
class SendbirdConnectionClosedException(message: String? = null) : SendbirdException(message, 800200)
class SendbirdConnectionCanceledException(message: String? = null) : SendbirdException(message, 800102)
class SendbirdSessionRevokedException(message: String? = null) : SendbirdException(message, 400310)
class SendbirdNetworkException(message: String? = null) : SendbirdException(message, 800120)
class SendbirdAckTimeoutException(message: String? = null) : SendbirdException(message, 800180)
