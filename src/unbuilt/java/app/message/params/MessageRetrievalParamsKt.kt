/*
 * Makes a data-class copy with a new default payload filter, leaving the original's fields as they
 * were.
 */
package app.message.params

import app.message.filter.MessagePayloadFilter

fun MessageRetrievalParams.resetMessageRetrievalPayloadFilter() = this.copy(
    messagePayloadFilter = MessagePayloadFilter.create()
)
