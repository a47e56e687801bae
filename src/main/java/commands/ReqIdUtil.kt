/*
 * Finds a req_id key by plain text match of the quoted name, not by JSON parsing.
 */
package commands

internal fun isReqIdPresent(content: String): Boolean = content.hasReqId()

private fun String.hasReqId(): Boolean =
    contains("\"req_id\"")
