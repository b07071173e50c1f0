/*
 * Translates EnableWaterCycle to and from a JSON object with ten members covering pot size, light,
 * window distance, environment and watering history. Only "sun_visible" is required. floatAdapter,
 * stringAdapter and booleanAdapter are each reused for several fields of the same nullable type.
 * The field name passed when looking each one up only labels that adapter. fromJson fills ten
 * nullable locals and builds the object after endObject, and toJson writes all ten names in the
 * order of options.
 */
package greg.io.networking.webservices

import com.squareup.moshi.internal.Util
import java.time.Instant
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class PlantsRequestBody_EnableWaterCycleJsonAdapter(
  registry: Moshi
) : JsonAdapter<PlantsRequestBody.EnableWaterCycle>() {
  /**
   * Positions 0 to 9 here must stay aligned with the when branches in fromJson. Several branches
   * share one adapter, so a misaligned index can store a value in another field of the same type
   * without any error.
   */
  val options: JsonReader.Options = JsonReader.Options.of("pot_size_inches", "pot_size_cm",
      "pot_size_estimate", "sun_visible", "last_watered_weeks_ago_estimate", "last_watered_at",
      "window_within_3_feet", "window_distance_meters", "environ_type", "grow_light")

  /**
   * The boxed Float lets a JSON null decode to null. The adapter is shared by potSizeInches,
   * potSizeCm and windowDistanceMeters.
   */
  val floatAdapter: JsonAdapter<Float?> =
      registry.adapter(Float::class.javaObjectType, emptySet(), "potSizeInches")

  /**
   * Shared by potSizeEstimate, lastWateredWeeksAgoEstimate and environType. All three are nullable
   * strings.
   */
  val stringAdapter: JsonAdapter<String?> =
      registry.adapter(String::class.java, emptySet(), "potSizeEstimate")

  /**
   * This adapter uses the primitive type, unlike booleanAdapter, because sun_visible is the only
   * required field.
   */
  val sunVisibleAdapter: JsonAdapter<Boolean> =
      registry.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "sunVisible")

  /**
   * Instants are decoded by whatever Instant adapter the Moshi registry holds.
   */
  val lastWateredAtAdapter: JsonAdapter<Instant?> =
      registry.adapter(Instant::class.java, emptySet(), "lastWateredAt")

  /**
   * Shared by windowWithin3Feet and growLight, and looked up as the boxed Boolean so that null is
   * allowed.
   */
  val booleanAdapter: JsonAdapter<Boolean?> =
      registry.adapter(Boolean::class.javaObjectType, emptySet(), "windowWithin3Feet")

  override fun fromJson(reader: JsonReader): PlantsRequestBody.EnableWaterCycle {
    var potSizeInches: Float? = null
    var potSizeCm: Float? = null
    var potSizeEstimate: String? = null
    var sunVisible: Boolean? = null
    var lastWateredWeeksAgoEstimate: String? = null
    var lastWateredAt: Instant? = null
    var windowWithin3Feet: Boolean? = null
    var windowDistanceMeters: Float? = null
    var environType: String? = null
    var growLight: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Optional members are assigned without checks, so a JSON null and an absent key both give
        // null.
        0 -> potSizeInches = floatAdapter.fromJson(reader)
        1 -> potSizeCm = floatAdapter.fromJson(reader)
        2 -> potSizeEstimate = stringAdapter.fromJson(reader)
        3 -> {
          sunVisible = sunVisibleAdapter.fromJson(reader)
          if (sunVisible == null) {
            throw Util.unexpectedNull("sunVisible", "sun_visible", reader)
          }
        }
        4 -> lastWateredWeeksAgoEstimate = stringAdapter.fromJson(reader)
        5 -> lastWateredAt = lastWateredAtAdapter.fromJson(reader)
        6 -> windowWithin3Feet = booleanAdapter.fromJson(reader)
        7 -> windowDistanceMeters = floatAdapter.fromJson(reader)
        8 -> environType = stringAdapter.fromJson(reader)
        9 -> growLight = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"sun_visible":true,"pot_size_cm":20.5} gives sunVisible true and potSizeCm 20.5,
    // and every other field stays null. Omitting sun_visible throws missingProperty.
    return PlantsRequestBody.EnableWaterCycle(
        potSizeInches = potSizeInches,
        potSizeCm = potSizeCm,
        potSizeEstimate = potSizeEstimate,
        sunVisible = sunVisible ?: throw Util.missingProperty("sunVisible", "sun_visible", reader),
        lastWateredWeeksAgoEstimate = lastWateredWeeksAgoEstimate,
        lastWateredAt = lastWateredAt,
        windowWithin3Feet = windowWithin3Feet,
        windowDistanceMeters = windowDistanceMeters,
        environType = environType,
        growLight = growLight
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlantsRequestBody.EnableWaterCycle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pot_size_inches")
    floatAdapter.toJson(writer, value_.potSizeInches)
    writer.name("pot_size_cm")
    floatAdapter.toJson(writer, value_.potSizeCm)
    writer.name("pot_size_estimate")
    stringAdapter.toJson(writer, value_.potSizeEstimate)
    writer.name("sun_visible")
    sunVisibleAdapter.toJson(writer, value_.sunVisible)
    writer.name("last_watered_weeks_ago_estimate")
    stringAdapter.toJson(writer, value_.lastWateredWeeksAgoEstimate)
    writer.name("last_watered_at")
    lastWateredAtAdapter.toJson(writer, value_.lastWateredAt)
    writer.name("window_within_3_feet")
    booleanAdapter.toJson(writer, value_.windowWithin3Feet)
    writer.name("window_distance_meters")
    floatAdapter.toJson(writer, value_.windowDistanceMeters)
    writer.name("environ_type")
    stringAdapter.toJson(writer, value_.environType)
    writer.name("grow_light")
    booleanAdapter.toJson(writer, value_.growLight)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("PlantsRequestBody.EnableWaterCycle")
    append(')') }
}
