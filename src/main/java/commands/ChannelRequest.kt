/*
 * Session request that also names the channel URL it targets.
 */
package commands

interface ChannelRequest : SessionRequest {
    val channelUrl: String
}
