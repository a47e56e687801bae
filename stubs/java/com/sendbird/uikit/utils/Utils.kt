// Stand-in for the Sendbird UIKit utilities (com.sendbird.uikit.utils, not served): message, user, keyboard and
// intent helpers of message views.
package com.sendbird.uikit.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.sendbird.android.SendbirdChat
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.user.User
import java.util.regex.Pattern

object MessageUtils {
    /** Whether the current user sent [message]. */
    @JvmStatic
    fun isMine(message: BaseMessage): Boolean = message.sender?.let { isMine(it.userId) } ?: false

    @JvmStatic
    fun isMine(userId: String?): Boolean = userId != null && userId == SendbirdChat.currentUser?.userId

    /** The current user may delete their own messages once sent. */
    @JvmStatic
    fun isDeletableMessage(message: BaseMessage): Boolean =
        isMine(message) && message.sendingStatus == com.sendbird.android.message.MessageStatus.SUCCEEDED

    /** A message of a type the views don't know: shown as its plain text. */
    @JvmStatic
    fun isUnknownType(message: BaseMessage): Boolean = message !is UserMessage && message !is FileMessage && message !is AdminMessage
}

object UserUtils {
    /** The user's nickname, or the "unknown" text when it has none. */
    @JvmStatic
    fun getDisplayName(context: Context, user: User?): String =
        user?.nickname?.takeIf { it.isNotEmpty() } ?: context.getString(android.R.string.unknownName)
}

object SoftInputUtils {
    @JvmStatic
    fun hideSoftKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

object IntentUtils {
    /** Opens [url] in a browser. */
    @JvmStatic
    fun getWebViewerIntent(url: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"))
}

object MentionPatterns {
    /** A mention in a message template: @{userId} (group 1) or a bare @name (group 2, no user id). */
    @JvmField
    val MENTION: Pattern = Pattern.compile("@\\{([^}]+)\\}|@(\\S+)")
}

/** Runtime permissions: the camera's, which of a request's answers were refused, whether all are granted. */
object PermissionUtils {
    @JvmField
    val CAMERA_PERMISSION: Array<String> = arrayOf(android.Manifest.permission.CAMERA)

    @JvmStatic
    fun getNotGrantedPermissions(result: Map<String, Boolean>): List<String> = result.filterValues { !it }.keys.toList()

    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean = permissions.all {
        androidx.core.content.ContextCompat.checkSelfPermission(context, it) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }
}
