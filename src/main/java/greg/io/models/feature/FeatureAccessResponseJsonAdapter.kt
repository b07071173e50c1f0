/*
 * Maps FeatureAccessResponse to and from a JSON object of five boolean keys using a single boxed
 * Boolean adapter from Moshi. Reading tolerates missing, null and unknown keys and leaves unset
 * flags null. Writing emits all five names in a fixed order and rejects a null response.
 */
package greg.io.models.feature

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeatureAccessResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeatureAccessResponse>() {
  /**
   * Indices 0 to 4 of this list are the when branches in fromJson, so the two must change
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("add_plant", "auto_diagnose",
      "are_water_reminders_enabled", "are_fertilizer_reminders_enabled", "light_check")

  /**
   * Requests the boxed type so that nullable flags can be read and written, and every field shares
   * it even though it is labeled addPlant.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "addPlant")

  override fun fromJson(reader: JsonReader): FeatureAccessResponse {
    var addPlant: Boolean? = null
    var autoDiagnose: Boolean? = null
    var areWaterRemindersEnabled: Boolean? = null
    var areFertilizerRemindersEnabled: Boolean? = null
    var lightCheck: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> addPlant = booleanAdapter.fromJson(reader)
        1 -> autoDiagnose = booleanAdapter.fromJson(reader)
        2 -> areWaterRemindersEnabled = booleanAdapter.fromJson(reader)
        3 -> areFertilizerRemindersEnabled = booleanAdapter.fromJson(reader)
        4 -> lightCheck = booleanAdapter.fromJson(reader)
        -1 -> {
          // A key outside options, for example a sixth flag, has both its name and its value
          // consumed, so the loop can move on to the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeatureAccessResponse(
        addPlant = addPlant,
        autoDiagnose = autoDiagnose,
        areWaterRemindersEnabled = areWaterRemindersEnabled,
        areFertilizerRemindersEnabled = areFertilizerRemindersEnabled,
        lightCheck = lightCheck
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeatureAccessResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("add_plant")
    booleanAdapter.toJson(writer, value_.addPlant)
    writer.name("auto_diagnose")
    booleanAdapter.toJson(writer, value_.autoDiagnose)
    writer.name("are_water_reminders_enabled")
    booleanAdapter.toJson(writer, value_.areWaterRemindersEnabled)
    writer.name("are_fertilizer_reminders_enabled")
    booleanAdapter.toJson(writer, value_.areFertilizerRemindersEnabled)
    writer.name("light_check")
    booleanAdapter.toJson(writer, value_.lightCheck)
    writer.endObject()
  }

  /**
   * 43 = 21 + 21 + 1 characters, the exact length of the result.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FeatureAccessResponse").append(')')
    }
}
