/*
 * Moshi adapter that turns a JSON object with a "notificationTypes" key into a NotificationTypes
 * and back. fromJson matches each key against a fixed options table, skips unknown keys and
 * delegates the list to a nested List<Notification> adapter. A bitmask records whether the key was
 * seen, which chooses between the plain constructor and a cached reflective constructor for
 * default arguments. toJson writes the notificationsTypes property back under the same key.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [NotificationTypes].
 *
 * Reads and writes the "notificationTypes" list of a [NotificationTypes].
 */
class NotificationTypesJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationTypes>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("notificationTypes")

    /**
     * The last argument is the property name Moshi puts in error messages; it differs from the
     * JSON key.
     */
    private val listOfNotificationAdapter: JsonAdapter<List<Notification>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Notification::class.java
            ), emptySet(), "notificationsTypes"
        )

    /**
     * Cached reflective constructor. Volatile makes a write visible to other threads; a race only
     * repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationTypes>? = null

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("NotificationTypes")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): NotificationTypes {
        reader.beginObject()
        var notificationTypesOfAttr1: List<Notification>? = null
        // Bit 0 set means the list parameter is still absent. Seeing the key gives -1 and
        // 0xfffffffe = -2.
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    notificationTypesOfAttr1 = listOfNotificationAdapter.fromJson(reader)
                    if (notificationTypesOfAttr1 == null) {
                        // An explicit JSON null is rejected here instead of falling back to the
                        // default.
                        throw Util.unexpectedNull("notificationsTypes", "notificationTypes", reader)
                    }
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // -2 means the list was read, so the non-null assertion holds.
        return if (mask1 == -2) {
            NotificationTypes(notificationTypesOfAttr1!!)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<NotificationTypes>? = constructorRef
            if (localConstructor == null) {
                // This constructor takes the list, an int mask of the parameters to default, and a
                // marker argument.
                localConstructor = NotificationTypes::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // With mask -1, the null list is ignored and the default is used.
            localConstructor!!.newInstance(
                notificationTypesOfAttr1, mask1, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationTypes?) {
        if (value_ == null) {
            // Null objects are rejected here; nullSafe() handles them by wrapping this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notificationTypes")
        listOfNotificationAdapter.toJson(writer, value_.notificationsTypes)
        writer.endObject()
    }
}
