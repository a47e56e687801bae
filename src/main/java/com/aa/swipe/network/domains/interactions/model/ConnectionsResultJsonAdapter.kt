/*
 * Converts ConnectionsResult to and from JSON with Moshi. fromJson matches each key against a
 * fixed name table, passes the value to a delegate adapter for its type, and clears one bit in a
 * mask for each key it reads. The mask then decides whether the plain constructor or the Kotlin
 * defaults constructor builds the result. toJson writes all twelve keys in table order. The cached
 * constructor reference is the only state kept between calls.
 */
package com.aa.swipe.network.domains.interactions.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import pagination.PaginationType
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class ConnectionsResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConnectionsResult>() {
  /**
   * Each name's index here is both its case number in fromJson and its bit in mask0; for example,
   * "pageIndex" is index 6, case 6 and bit 0x40. Reordering this list requires matching changes in
   * both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "hasMoreResults",
      "nextCursor", "nextPageIndex", "nextPageOffset", "paginationType", "pageIndex", "pageOffset",
      "pageSize", "maxResults", "totalItems", "items")

  /**
   * This one Int? delegate serves all eight integer fields, categoryId, nextPageIndex,
   * nextPageOffset, pageIndex, pageOffset, pageSize, maxResults and totalItems, in both reading
   * and writing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "categoryId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasMoreResults")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextCursor")

  private val nullablePaginationTypeAdapter: JsonAdapter<PaginationType?> =
      moshi.adapter(PaginationType::class.java, emptySet(), "paginationType")

  /**
   * The delegate is built for the parameterized type List<Connection>, so each element is decoded
   * by the Connection adapter that Moshi supplies.
   */
  private val listOfConnectionAdapter: JsonAdapter<List<Connection>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Connection::class.java), emptySet(),
      "connections")

  @Volatile
  private var constructorRef: Constructor<ConnectionsResult>? = null

  public override fun fromJson(reader: JsonReader): ConnectionsResult {
    var categoryId: Int? = null
    var hasMoreResults: Boolean? = null
    var nextCursor: String? = null
    var nextPageIndex: Int? = null
    var nextPageOffset: Int? = null
    var paginationType: PaginationType? = null
    var pageIndex: Int? = null
    var pageOffset: Int? = null
    var pageSize: Int? = null
    var maxResults: Int? = null
    var totalItems: Int? = null
    var connections: List<Connection>? = null
    // Each bit set means that field was absent. The mask starts with all 32 bits set, and every
    // matched key clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          categoryId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          hasMoreResults = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          nextCursor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          nextPageIndex = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          nextPageOffset = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          paginationType = nullablePaginationTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          pageIndex = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          pageOffset = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          pageSize = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          maxResults = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          totalItems = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          // A present but null items value throws here instead of falling back to the empty-list
          // default. Only a missing items key gets the default.
          connections = listOfConnectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connections",
              "items", reader)
          mask0 = mask0 and 0x800.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xFFFFF000 means all twelve low bits were cleared, so every key appeared and no defaults are
    // needed. Here connections is non-null, because key 11 was read and a null value there throws.
    // Example: a body that lacks only nextCursor leaves bit 4 set, so mask0 is 0xFFFFF004 and the
    // else branch runs.
    if (mask0 == 0xFFFFF000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ConnectionsResult(
        categoryId = categoryId,
        hasMoreResults = hasMoreResults,
        nextCursor = nextCursor,
        nextPageIndex = nextPageIndex,
        nextPageOffset = nextPageOffset,
        paginationType = paginationType,
        pageIndex = pageIndex,
        pageOffset = pageOffset,
        pageSize = pageSize,
        maxResults = maxResults,
        totalItems = totalItems,
        connections = connections as List<Connection>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ConnectionsResult> = this.constructorRef ?:
          ConnectionsResult::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, PaginationType::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The defaults constructor takes the twelve values, then the mask, then a null marker. Each
      // set bit makes it use the declared default for that parameter, so an absent items key
      // yields emptyList() and absent nullable fields stay null.
      return localConstructor.newInstance(
          categoryId,
          hasMoreResults,
          nextCursor,
          nextPageIndex,
          nextPageOffset,
          paginationType,
          pageIndex,
          pageOffset,
          pageSize,
          maxResults,
          totalItems,
          connections,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ConnectionsResult?) {
    // A null root value is rejected rather than written as JSON null. Every property, including
    // null ones, is handed to its delegate under its key.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    nullableIntAdapter.toJson(writer, value_.categoryId)
    writer.name("hasMoreResults")
    nullableBooleanAdapter.toJson(writer, value_.hasMoreResults)
    writer.name("nextCursor")
    nullableStringAdapter.toJson(writer, value_.nextCursor)
    writer.name("nextPageIndex")
    nullableIntAdapter.toJson(writer, value_.nextPageIndex)
    writer.name("nextPageOffset")
    nullableIntAdapter.toJson(writer, value_.nextPageOffset)
    writer.name("paginationType")
    nullablePaginationTypeAdapter.toJson(writer, value_.paginationType)
    writer.name("pageIndex")
    nullableIntAdapter.toJson(writer, value_.pageIndex)
    writer.name("pageOffset")
    nullableIntAdapter.toJson(writer, value_.pageOffset)
    writer.name("pageSize")
    nullableIntAdapter.toJson(writer, value_.pageSize)
    writer.name("maxResults")
    nullableIntAdapter.toJson(writer, value_.maxResults)
    writer.name("totalItems")
    nullableIntAdapter.toJson(writer, value_.totalItems)
    writer.name("items")
    listOfConnectionAdapter.toJson(writer, value_.connections)
    writer.endObject()
  }

  /**
   * The capacity of 39 equals the length of the text produced.
   */
  public override fun toString(): String = buildString (39) {
      append("GeneratedJsonAdapter(").append("ConnectionsResult").append(')')
  }
}
