/*
 * Holds a ChatContext reference and declares no members of its own.
 */
package app.chat2

import app.chat.ChatContext

internal class UserContext(private val context: ChatContext)
