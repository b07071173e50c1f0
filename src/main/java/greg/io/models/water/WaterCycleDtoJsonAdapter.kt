/*
 * Converts WaterCycleDto to and from JSON by hand, one key at a time. The constructor asks the
 * Moshi instance once for an adapter per value type, and fromJson and toJson hand every field to
 * those adapters. Reading matches each key to the options table by index and keeps parsed values
 * in local nullable variables. It builds the DTO only after the closing brace, so a JSON null
 * fails at its own key while an absent key fails at the end. Writing emits all fifteen keys in a
 * fixed order.
 */
package greg.io.models.water

import greg.io.models.plant.PlantDto
import java.time.Instant
import java.time.LocalDate
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class WaterCycleDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WaterCycleDto>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson depend on
   * this order. Inserting a key in the middle shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "active", "created_at",
      "updated_at", "start_date", "batch_date", "past_batch_dates", "batch_last_updated_at",
      "ds_low_start_date", "ds_high_start_date", "ds_crit_start_date", "drought_stress",
      "pct_water_available", "plant", "batch_title")

  /**
   * The name argument only labels the lookup, and each adapter serves every field of its type. For
   * example, instantAdapter reads created_at, updated_at and batch_last_updated_at.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "active")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter<Instant>(Instant::class.java,
      emptySet(), "createdAt")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter<LocalDate>(LocalDate::class.java,
      emptySet(), "startDate")

  private val instantListAdapter: JsonAdapter<List<Instant>> =
      moshi.adapter<List<Instant>>(Types.newParameterizedType(List::class.java, Instant::class.java),
      emptySet(), "pastBatchDates")

  /**
   * Elements use the boxed Float class because list members are objects. Both droughtStress and
   * pctWaterAvailable go through this adapter.
   */
  private val floatListAdapter: JsonAdapter<List<Float>> =
      moshi.adapter<List<Float>>(Types.newParameterizedType(List::class.java,
      Float::class.javaObjectType), emptySet(), "droughtStress")

  private val plantDtoAdapter: JsonAdapter<PlantDto> = moshi.adapter<PlantDto>(PlantDto::class.java,
      emptySet(), "plant")

  /**
   * Typed as nullable because batchTitle is the one field for which a JSON null is accepted.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "batchTitle")

  /**
   * For the required fields, each local starts at null to mean "not seen yet". Because a JSON null
   * is rejected as soon as it is read, a null left at the end can only mean the key was absent.
   */
  public override fun fromJson(reader: JsonReader): WaterCycleDto {
    var id: Int? = null
    var active: Boolean? = null
    var createdAt: Instant? = null
    var updatedAt: Instant? = null
    var startDate: LocalDate? = null
    var batchDate: LocalDate? = null
    var pastBatchDates: List<Instant>? = null
    var batchLastUpdatedAt: Instant? = null
    var dsLowStartDate: LocalDate? = null
    var dsHighStartDate: LocalDate? = null
    var dsCritStartDate: LocalDate? = null
    var droughtStress: List<Float>? = null
    var pctWaterAvailable: List<Float>? = null
    var plant: PlantDto? = null
    var batchTitle: String? = null
    reader.beginObject()
    // A key that appears twice is simply read again, so its last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"id": null} the int adapter returns null, and unexpectedNull is thrown right here,
        // before the rest of the object is read.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)
        2 -> createdAt = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        3 -> updatedAt = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updated_at", reader)
        4 -> startDate = localDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startDate", "start_date", reader)
        5 -> batchDate = localDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("batchDate", "batch_date", reader)
        6 -> pastBatchDates = instantListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pastBatchDates", "past_batch_dates", reader)
        7 -> batchLastUpdatedAt = instantAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("batchLastUpdatedAt", "batch_last_updated_at", reader)
        8 -> dsLowStartDate = localDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dsLowStartDate", "ds_low_start_date", reader)
        9 -> dsHighStartDate = localDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dsHighStartDate", "ds_high_start_date", reader)
        10 -> dsCritStartDate = localDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dsCritStartDate", "ds_crit_start_date", reader)
        11 -> droughtStress = floatListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("droughtStress", "drought_stress", reader)
        12 -> pctWaterAvailable = floatListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pctWaterAvailable", "pct_water_available", reader)
        13 -> plant = plantDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plant",
            "plant", reader)
        // There is no elvis check here, so a null batch_title and a missing one both leave
        // batchTitle null.
        14 -> batchTitle = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Closing the object before validation means the reader has consumed the entire object, even
    // when the build below throws.
    reader.endObject()
    // Required fields are checked in constructor argument order. For an empty object {}, the error
    // therefore names id, the first one missing.
    return WaterCycleDto(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      active = active ?: throw Util.missingProperty("active", "active", reader),
      createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
      updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
      startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
      batchDate = batchDate ?: throw Util.missingProperty("batchDate", "batch_date", reader),
      pastBatchDates = pastBatchDates ?: throw Util.missingProperty("pastBatchDates",
          "past_batch_dates", reader),
      batchLastUpdatedAt = batchLastUpdatedAt ?: throw Util.missingProperty("batchLastUpdatedAt",
          "batch_last_updated_at", reader),
      dsLowStartDate = dsLowStartDate ?: throw Util.missingProperty("dsLowStartDate",
          "ds_low_start_date", reader),
      dsHighStartDate = dsHighStartDate ?: throw Util.missingProperty("dsHighStartDate",
          "ds_high_start_date", reader),
      dsCritStartDate = dsCritStartDate ?: throw Util.missingProperty("dsCritStartDate",
          "ds_crit_start_date", reader),
      droughtStress = droughtStress ?: throw Util.missingProperty("droughtStress",
          "drought_stress", reader),
      pctWaterAvailable = pctWaterAvailable ?: throw Util.missingProperty("pctWaterAvailable",
          "pct_water_available", reader),
      plant = plant ?: throw Util.missingProperty("plant", "plant", reader),
      batchTitle = batchTitle
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WaterCycleDto?) {
    if (value_ == null) {
      // Callers that need to write a null WaterCycleDto must wrap this adapter with nullSafe(),
      // which writes JSON null instead of reaching this code.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in declaration order, each name followed immediately by its value, matching
    // the keys that fromJson accepts.
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("created_at")
    instantAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    instantAdapter.toJson(writer, value_.updatedAt)
    writer.name("start_date")
    localDateAdapter.toJson(writer, value_.startDate)
    writer.name("batch_date")
    localDateAdapter.toJson(writer, value_.batchDate)
    writer.name("past_batch_dates")
    instantListAdapter.toJson(writer, value_.pastBatchDates)
    writer.name("batch_last_updated_at")
    instantAdapter.toJson(writer, value_.batchLastUpdatedAt)
    writer.name("ds_low_start_date")
    localDateAdapter.toJson(writer, value_.dsLowStartDate)
    writer.name("ds_high_start_date")
    localDateAdapter.toJson(writer, value_.dsHighStartDate)
    writer.name("ds_crit_start_date")
    localDateAdapter.toJson(writer, value_.dsCritStartDate)
    writer.name("drought_stress")
    floatListAdapter.toJson(writer, value_.droughtStress)
    writer.name("pct_water_available")
    floatListAdapter.toJson(writer, value_.pctWaterAvailable)
    writer.name("plant")
    plantDtoAdapter.toJson(writer, value_.plant)
    // A null title is passed to stringAdapter rather than skipped here. Whether a JSON null then
    // appears depends on the writer's null serialization setting.
    writer.name("batch_title")
    stringAdapter.toJson(writer, value_.batchTitle)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target class, which identifies this adapter when it is
   * printed in logs or error messages.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(" + "WaterCycleDto" + ")"
}
