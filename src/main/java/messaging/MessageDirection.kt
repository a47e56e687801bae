/*
 * Marks whether a message was sent by the user or received.
 */
package messaging

enum class MessageDirection { Sent, Received }
