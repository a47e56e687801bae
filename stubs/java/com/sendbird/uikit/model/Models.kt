// Stand-in for the Sendbird UIKit models (com.sendbird.uikit.model, not served): observable data, a picked
// file, mention suggestions and the date separator of message lists.
package com.sendbird.uikit.model

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.User

/** Data a screen observes while its owner is started. */
open class ObservableData<T> {
    internal val liveData = MutableLiveData<T>()

    open val value: T? get() = liveData.value

    open fun observeData(owner: LifecycleOwner, observer: Observer<T>) = liveData.observe(owner, observer)
}

/** Observable data a view model sets. */
class MutableObservableData<T> : ObservableData<T>() {
    override var value: T?
        get() = liveData.value
        set(v) { liveData.value = v }
}

/** A file picked to send as a file message. */
class FileInfo(
    val path: String,
    val size: Int,
    val mimeType: String,
    val fileName: String,
    val uri: Uri,
    val thumbnailWidth: Int,
    val thumbnailHeight: Int,
    val thumbnailPath: String?,
)

/** Members whose nickname starts with [keyword], offered while typing a mention. */
class MentionSuggestion(val keyword: String, val suggestionList: List<User>)

/** The date separator a message list shows between days (never sent). */
class TimelineMessage(anchor: BaseMessage) :
    BaseMessage(anchor.channelUrl, anchor.createdAt, "timeline_" + anchor.createdAt, "", null, anchor.createdAt) {
    override fun copy(): BaseMessage = this
}

/** Whether a screen's view model became ready (the channel and the current user loaded) or failed. */
enum class ReadyStatus { READY, ERROR }
