/*
 * Reads and writes GetConnectionsWrapperDto as JSON while tracking which of its four keys
 * appeared, so that Kotlin constructor defaults apply to absent ones. fromJson clears one mask bit
 * per key seen, then calls the primary constructor when all four were seen, or else a synthetic
 * defaults constructor that it looks up by reflection once and caches. toJson writes all four keys
 * every time, nulls included.
 */
package com.aa.swipe.network.domains.interactions.dto

import com.aa.swipe.network.domains.interactions.model.ConnectionsResult
import com.aa.swipe.swly.categories.model.Category
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

internal class GetConnectionsWrapperDtoJsonAdapter(moshi: Moshi) :
	JsonAdapter<GetConnectionsWrapperDto>() {
	private val options: JsonReader.Options = JsonReader.Options.of(
		"matches",
		"pendingMatches",
		"pendingNotes",
		"categories",
	)

	/**
	 * This one nullable adapter serves matches, pendingMatches and pendingNotes alike.
	 */
	private val nullableConnectionsResultAdapter: JsonAdapter<ConnectionsResult?> =
		moshi.adapter(ConnectionsResult::class.java, emptySet(), "matches")

	private val listOfCategoryAdapter: JsonAdapter<List<Category>> =
		moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java),
			emptySet(), "categories")

	/**
	 * Volatile so that a constructor cached by one thread is seen by the others; if two threads
	 * race, both just perform the same lookup.
	 */
	@Volatile
	private var constructorRef: Constructor<GetConnectionsWrapperDto>? = null

	override fun toString(): String = "GeneratedJsonAdapter(${"GetConnectionsWrapperDto"})"

	override fun fromJson(reader: JsonReader): GetConnectionsWrapperDto {
		var matches: ConnectionsResult? = null
		var pendingMatches: ConnectionsResult? = null
		var pendingNotes: ConnectionsResult? = null
		var categories: List<Category>? = null

		// Starts with every bit set, and bit 1, 2, 4 or 8 is cleared when matches, pendingMatches,
		// pendingNotes or categories is read; a JSON null in the first three still clears its bit.
		var mask = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					matches = nullableConnectionsResultAdapter.fromJson(reader)
					mask = mask and 1.inv()
				}
				1 -> {
					pendingMatches = nullableConnectionsResultAdapter.fromJson(reader)
					mask = mask and 2.inv()
				}
				2 -> {
					pendingNotes = nullableConnectionsResultAdapter.fromJson(reader)
					mask = mask and 4.inv()
				}
				3 -> {
					categories = listOfCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories", "categories", reader)
					mask = mask and 8.inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// With the low four bits cleared, -1 becomes -16, meaning every key was read and
		// categories holds a non-null value, so the cast cannot fail.
		if( mask == -16 ) {
			return GetConnectionsWrapperDto(
				matches = matches,
				pendingMatches = pendingMatches,
				pendingNotes = pendingNotes,
				categories = categories as List<Category>
			)
		}
		else {
			// Some properties were absent: use the synthetic constructor so their defaults apply.
			val localConstructor: Constructor<GetConnectionsWrapperDto> =
				constructorRef ?: GetConnectionsWrapperDto::class.java.getDeclaredConstructor(ConnectionsResult::class.java, ConnectionsResult::class.java,
					ConnectionsResult::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
				).also { constructorRef = it }
			// The mask tells the synthetic constructor which arguments to replace with defaults:
			// if only matches was present, the mask is -2, so pendingMatches, pendingNotes and
			// categories become null, null and an empty list.
			return localConstructor.newInstance( matches, pendingMatches, pendingNotes,
				categories, mask, null )
		}
	}

	override fun toJson(writer: JsonWriter, value_: GetConnectionsWrapperDto?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("matches")
		nullableConnectionsResultAdapter.toJson(writer, value_.matches)

		writer.name("pendingMatches")
		nullableConnectionsResultAdapter.toJson(writer, value_.pendingMatches)

		writer.name("pendingNotes")
		nullableConnectionsResultAdapter.toJson(writer, value_.pendingNotes)

		writer.name("categories")
		listOfCategoryAdapter.toJson(writer, value_.categories)

		writer.endObject()
	}
}
