/*
 * Reads and writes SurveyQuestionDto as a JSON object with optional "questionId" and "answers"
 * keys. While reading, a bitmask records which keys appeared. When both appeared, the constructor
 * is called directly. Otherwise a cached reflective constructor receives the mask, so the class
 * supplies its own defaults for the absent ones. Unknown keys are skipped, and writing names both
 * keys in a fixed order.
 */
package com.aa.swipe.network.domains.onboarding.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class SurveyQuestionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyQuestionDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("questionId", "answers")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
      Int::class.javaObjectType,
      emptySet(), "questionId")

  private val nullableListOfSurveyAnswerAdapter: JsonAdapter<List<com.aa.swipe.network.domains.onboarding.model.SurveyAnswer>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java,
          com.aa.swipe.network.domains.onboarding.model.SurveyAnswer::class.java),
      emptySet(), "answers")

  @Volatile
  private var constructorRef: Constructor<SurveyQuestionDto>? = null

  override fun fromJson(reader: JsonReader): SurveyQuestionDto {
    // Starts with every bit set. Bit 0 stands for questionId and bit 1 for answers, and each bit
    // is cleared when its key is read, even if the value is null.
    var mask0 = -1
    var questionId: Int? = null
    var answers: List<com.aa.swipe.network.domains.onboarding.model.SurveyAnswer>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // questionId
          questionId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // answers
          answers = nullableListOfSurveyAnswerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with both keys present, -1 with bits 0 and 1 cleared is 0xfffffffc, so the direct
    // path runs. With only "answers" present the mask is 0xfffffffd, and the still-set bit 0 tells
    // the defaults constructor to use questionId's default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SurveyQuestionDto(
          questionId = questionId,
          answers = answers
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SurveyQuestionDto> = this.constructorRef ?:
          SurveyQuestionDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          questionId,
          answers,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SurveyQuestionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("questionId")
    nullableIntAdapter.toJson(writer, value_.questionId)
    writer.name("answers")
    nullableListOfSurveyAnswerAdapter.toJson(writer, value_.answers)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SurveyQuestionDto").append(')') }
}
