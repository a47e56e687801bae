/*
 * Carries what is needed to send one file message: the temporary local message, its send options
 * and callback, plus optional server-side file details. The secondary constructor starts from a
 * known file URL and records size -1, which isPending reports as still waiting; setServerSideData
 * later replaces those details. While no details exist, the getters fall back to null, 0 or false.
 */
package app.chat3

import com.sendbird.android.message.MessageMetaArray
import app.util.HashUtils
import app.chat.callback.FileMessageCallback
import app.message2.FileMessage
import app.message2.MentionType
import app.message2.PushOption

internal class SendFileMessageData constructor(
    val tempFileMessage: FileMessage,
    val data: String?,
    val customType: String?,
    val mentionType: MentionType,
    mentionedUserIds: List<String>?,
    val pushNotificationDeliveryOption: PushOption?,
    metaArrays: List<MessageMetaArray>?,
    val isReplyToChannel: Boolean,
    val handler: FileMessageCallback?,
) {


    /**
     * Both lists are copied, so later changes to the caller's lists do not alter this object or
     * its equality and hash.
     */
    val mentionedUserIds = mentionedUserIds?.toList()
    val metaArrays = metaArrays?.toList()
    /**
     * Null when built with the primary constructor until setServerSideData is called.
     */
    private var serverSideData: ServerSideData? = null

    constructor(
        fileUrl: String,
        tempFileMessage: FileMessage,
        data: String?,
        customType: String?,
        mentionType: MentionType,
        mentionedUserIds: List<String>?,
        pushNotificationDeliveryOption: PushOption?,
        metaArrays: List<MessageMetaArray>?,
        replyToChannel: Boolean,
        handler: FileMessageCallback?,
    ) : this(
        tempFileMessage = tempFileMessage,
        data = data,
        customType = customType,
        mentionType = mentionType,
        mentionedUserIds = mentionedUserIds,
        pushNotificationDeliveryOption = pushNotificationDeliveryOption,
        metaArrays = metaArrays,
        isReplyToChannel = replyToChannel,
        handler = handler,
    ) {
        // Thumbnails are unknown yet and size -1 marks the upload as pending; requireAuth is taken
        // from the temporary message.
        this.serverSideData = ServerSideData(fileUrl, null, tempFileMessage.requireAuth, -1)
    }

    /**
     * With no server-side data this gives 0, so isPending is false rather than true.
     */
    fun getFileSize(): Int = serverSideData?.fileSize ?: 0

    fun getFileUrl(): String? = serverSideData?.fileUrl

    fun getThumbnails(): String? = serverSideData?.thumbnails

    fun getRequireAuth(): Boolean = serverSideData?.requireAuth ?: false

    /**
     * True only when server-side data exists with size -1, as set by the secondary constructor.
     */
    fun isPending(): Boolean = getFileSize() == -1

    fun hasServerSideData(): Boolean = serverSideData != null

    fun setServerSideData(serverSideData: ServerSideData) {
        // Stores a copy, so the instance kept here is not the caller's object.
        this.serverSideData = serverSideData.copy()
    }

    // The handler and the server-side data are left out of equality.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SendFileMessageData) return false
        return tempFileMessage == other.tempFileMessage &&
            data == other.data &&
            customType == other.customType &&
            mentionType == other.mentionType &&
            mentionedUserIds == other.mentionedUserIds &&
            pushNotificationDeliveryOption == other.pushNotificationDeliveryOption &&
            metaArrays == other.metaArrays &&
            isReplyToChannel == other.isReplyToChannel
    }

    override fun hashCode(): Int = HashUtils.generateHashCode(
        tempFileMessage,
        data,
        customType,
        mentionType,
        mentionedUserIds,
        pushNotificationDeliveryOption,
        metaArrays,
        isReplyToChannel,
    )

    /**
     * Unlike equals and hashCode, the text includes the handler and server-side data.
     */
    override fun toString(): String =
        "SendFileMessageData{tempFileMessage=$tempFileMessage, data='$data', customType='$customType', " +
            "mentionType=$mentionType, mentionedUserIds=$mentionedUserIds, " +
            "pushNotificationDeliveryOption=$pushNotificationDeliveryOption, metaArrays=$metaArrays, " +
            "replyToChannel=$isReplyToChannel, handler=$handler, serverSideData=$serverSideData}"
}
