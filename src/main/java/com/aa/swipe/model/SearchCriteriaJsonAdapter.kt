/*
 * Turns a JSON object into a SearchCriteria and back, mapping the wire names searchDistance,
 * genderSeeking and searchDistanceDisplay onto distance, gender and searchDisplayDistance.
 * fromJson reads keys in any order and records which ones appeared in a bitmask. When all five
 * appear, it calls the constructor directly. Otherwise it passes the mask to a reflective
 * constructor, which is looked up once and cached. toJson always writes all five keys in a fixed
 * order.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.aa.swipe.network.domains.profile.model.Gender
import java.lang.reflect.Constructor

class SearchCriteriaJsonAdapter(moshi: Moshi) : JsonAdapter<SearchCriteria>() {
  /**
   * selectName returns the position of a key in this list, so the when branches in fromJson must
   * keep the same order as these names. It returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("searchDistance",
      "genderSeeking", "minAge", "maxAge", "searchDistanceDisplay")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "distance")

  private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java,
      emptySet(), "gender")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "searchDisplayDistance")

  /**
   * Caches the reflective constructor after its first lookup. If two threads make that lookup at
   * the same time, each stores an equal constructor, so either result works.
   */
  @Volatile
  private var constructorRef: Constructor<SearchCriteria>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SearchCriteria").append(')') }

  override fun fromJson(reader: JsonReader): SearchCriteria {
    // Ints start at 0 rather than null because the reflective path passes them to primitive int
    // parameters. A null there would make newInstance fail, while a 0 in an unset slot is replaced
    // by the default.
    var distance: Int? = 0
    var gender: Gender? = null
    var minAge: Int? = 0
    var maxAge: Int? = 0
    var searchDisplayDistance: String? = null
    // Starts with all bits set. Each key that is read clears its own bit, from bit 0 for
    // searchDistance to bit 4 for searchDistanceDisplay.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to a default. Only a key
          // that is absent keeps its bit set.
          distance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
              "searchDistance", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
              "genderSeeking", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          minAge = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minAge", "minAge",
              reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          maxAge = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAge", "maxAge",
              reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          searchDisplayDistance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "searchDisplayDistance", "searchDistanceDisplay", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value is the mask with bits 0 to 4 cleared, meaning all five keys were read. For
    // example, if only searchDistance and genderSeeking arrive, the mask is 0xfffffffc. Bits 2 to
    // 4 stay set, so minAge, maxAge and searchDisplayDistance go to the reflective branch.
    if (mask0 == 0xffffffe0.toInt()) {
      // All properties are set unsafely cast to non-null, since a null check would occur in fromJson
      return SearchCriteria(
              distance = distance as Int,
              gender = gender as Gender,
              minAge = minAge as Int,
              maxAge = maxAge as Int,
              searchDisplayDistance = searchDisplayDistance as String
          )
    } else {
      // At least one is not set. Constructing through reflection.
      val localConstructor: Constructor<SearchCriteria> = this.constructorRef
          ?: SearchCriteria::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Gender::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells Kotlin's default-argument constructor which parameters to fill with their
      // defaults. The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
      return localConstructor.newInstance(distance, gender, minAge, maxAge,
          searchDisplayDistance, mask0, null)
    }
  }

  /**
   * A null value throws, so callers that may write null must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SearchCriteria?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("searchDistance")
    intAdapter.toJson(writer, value_.distance)
    writer.name("genderSeeking")
    genderAdapter.toJson(writer, value_.gender)
    writer.name("minAge")
    intAdapter.toJson(writer, value_.minAge)
    writer.name("maxAge")
    intAdapter.toJson(writer, value_.maxAge)
    writer.name("searchDistanceDisplay")
    stringAdapter.toJson(writer, value_.searchDisplayDistance)
    writer.endObject()
  }
}
