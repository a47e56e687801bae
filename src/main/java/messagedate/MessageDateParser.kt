/*
 * Forms a chain of date formatters. parse uses this parser's formatDate when its canHandle accepts
 * the message, otherwise it delegates to the base parser, and it returns an empty string when
 * there is no base parser.
 */
package messagedate

import com.aa.swipe.network.domains.interactions.model.Message

abstract class MessageDateParser(private val baseParser: MessageDateParser?) {

    /**
     * Links are tried from the outermost parser inward, so the first whose canHandle returns true
     * decides the text and later links are never asked.
     */
    fun parse(currentMessageIndex: Int, messages: List<Message>, message: Message): String {
        return when {
            canHandle(currentMessageIndex, messages, message) -> {
                formatDate(currentMessageIndex, messages, message)
            }
            baseParser != null -> {
                baseParser.parse(currentMessageIndex, messages, message)
            }
            else -> {
                ""
            }
        }
    }

    abstract fun canHandle(currentMessageIndex: Int, messages: List<Message>, message: Message): Boolean
    abstract fun formatDate(currentMessageIndex: Int, messages: List<Message>, message: Message): String
}
