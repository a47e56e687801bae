/*
 * Gives list params a variant with a new default payload filter. The receiver's own fields stay
 * untouched, because the change is made on the duplicate.
 */
package app.message.params

import app.message.filter.MessagePayloadFilter

fun MessageListParams.resetPayloadFilter() = this.duplicate().also {
    it.messagePayloadFilter = MessagePayloadFilter.create()
}
