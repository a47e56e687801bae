package com.aa.swipe.swiper.database

import androidx.room.TypeConverter
import swiper.SwiperFieldType

/**
 * Converts lists of ids and field types to and from comma-separated strings, used by Room.
 */
class ListStringConverter {

    /**
     * Joins the ids into a comma-separated string.
     */
    @TypeConverter
    fun encodeIds(value: List<Int>): String {
        return if (value.isEmpty()) "" else value.joinToString(separator = SEPARATOR, transform = Int::toString)
    }

    /**
     * Joins the field type values into a comma-separated string.
     */
    @TypeConverter
    fun encodeItems(value: List<SwiperFieldType>): String {
        return if (value.isEmpty()) "" else value.joinToString(separator = SEPARATOR) { it.value.toString() }
    }

    /**
     * Returns the list of ids, skipping entries that are not numbers.
     */
    @TypeConverter
    fun decodeIds(value: String): List<Int> {
        // Unparseable pieces are dropped, so "1,x,3" decodes to [1, 3].
        return if (value.isBlank()) emptyList() else value.split(SEPARATOR).mapNotNull {
            it.toIntOrNull()
        }
    }

    /**
     * Returns the list of items.
     */
    @TypeConverter
    fun decodeItems(value: String): List<SwiperFieldType> {
        // Unlike decodeIds, nothing is dropped: each piece goes to fromValue. A value containing a
        // comma would not round-trip.
        return if (value.isBlank()) emptyList() else value.split(SEPARATOR).map {
            SwiperFieldType.fromValue(it.toInt())
        }
    }

    companion object {
        private const val SEPARATOR = ","
    }
}
