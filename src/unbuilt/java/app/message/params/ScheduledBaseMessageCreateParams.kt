/*
 * Holds the fields shared by scheduled message creation requests, each tagged with a serialized
 * name for JSON mapping. Mentions are stored as either User objects or ids, and only the id form
 * is exposed publicly.
 */
package app.message.params

import app.message2.AppleCriticalAlertOptions
import app.message2.MentionType
import app.message2.PushOption
import com.sendbird.android.internal.serializer.UsersOrIdsAdapter
import com.sendbird.android.message.MessageMetaArray
import com.sendbird.android.user.User
import fh.Either
import nh.JsonAdapter
import nh.SerializedName

/**
 * Represents base parameters for scheduled message creation.
 */
public sealed class ScheduledBaseMessageCreateParams {

    /**
     * Private and defaulting to 0; in this class only toString reads it.
     */
    @SerializedName("scheduledAt")
    private var scheduledAt: Long = 0

    @get:JvmName("getData")
    @SerializedName("data")
    public var data: String? = null

    @get:JvmName("getCustomType")
    @SerializedName("customType")
    public var customType: String? = null

    /**
     * Being lateinit, toString reads it, so calling toString before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("getMentionType")
    @SerializedName("mentionType")
    public lateinit var mentionType: MentionType

    /**
     * Left holds User objects, Right holds ids; the alternate name lets JSON keyed
     * mentionedUserIds fill it too.
     */
    @JsonAdapter(UsersOrIdsAdapter::class)
    @SerializedName(value = "mentionedUsers", alternate = ["mentionedUserIds"])
    private var mentionedUsers: Either<List<User>, List<String>>? = null

    /**
     * Yields the list only when mentions are held as ids (Right); User objects or no mentions give
     * null.
     */
    @get:JvmName("getMentionedUserIds")
    public val mentionedUserIds: List<String>?
        get() {
            val users = mentionedUsers
            return if (users is Either.Right) users.value else null
        }

    /**
     * Each read returns a fresh copy via toList, so changing the result leaves the stored list
     * intact; the getter is hidden from Java.
     */
    @get:JvmName("getMetaArrays")
    @get:JvmSynthetic
    @SerializedName("metaArrays")
    public var metaArrays: List<MessageMetaArray>? = null
        get() = field?.toList()

    @get:JvmName("getAppleCriticalAlertOptions")
    @SerializedName("appleCriticalAlertOptions")
    public var appleCriticalAlertOptions: AppleCriticalAlertOptions? = null

    @get:JvmName("getPushNotificationDeliveryOption")
    @SerializedName("pushNotificationDeliveryOption")
    public var pushNotificationDeliveryOption: PushOption? = null

    override fun toString(): String {
        return "ScheduledBaseMessageCreateParams(scheduledAt=$scheduledAt, data=$data, customType=$customType, mentionType=$mentionType, mentionedUserIds=$mentionedUserIds, metaArrays=$metaArrays, appleCriticalAlertOptions=$appleCriticalAlertOptions, pushNotificationDeliveryOption=$pushNotificationDeliveryOption)"
    }
}
