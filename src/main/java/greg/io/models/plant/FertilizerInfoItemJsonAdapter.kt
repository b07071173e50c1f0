/*
 * Reads and writes FertilizerInfoItem as a JSON object with snake_case keys, handing each value to
 * an adapter obtained from the given Moshi instance. fromJson matches keys against the options
 * table and records in a bit mask which of the thirteen keys other than type_id appeared. If all
 * thirteen appeared it calls the constructor directly; otherwise it calls the Kotlin
 * default-argument constructor, found by reflection and cached in constructorRef. type_id is the
 * only key this adapter itself rejects when it is null or absent.
 */
package greg.io.models.plant

import com.squareup.moshi.internal.Util
import greg.io.models.task.TaskItem
import java.lang.reflect.Constructor
import java.time.LocalDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FertilizerInfoItemJsonAdapter(moshi: Moshi) : JsonAdapter<FertilizerInfoItem>() {
  /**
   * The index in this list is what selectName returns, so it picks both the when branch and the
   * bit cleared in mask0; reordering keys shifts the bits and breaks the 0xFFFFC800 comparison.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("last_fertilized_at_message_html", "past_fertilize_dates",
      "cta_html", "cta", "description_html", "upcoming_fertilize_dates", "frequency_days",
      "rw_start_date", "rw_end_date", "rw_cutoff_date", "rw_title_html", "type_id", "task",
      "is_recommended")

  /**
   * Shared by all six nullable String properties, not only lastFrequencyMessageHtml; the name
   * argument only labels it.
   */
  private val lastFrequencyMessageHtmlAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "lastFrequencyMessageHtml")

  /**
   * Also decodes upcoming_fertilize_dates; each element is parsed by the LocalDate adapter
   * registered with moshi.
   */
  private val pastFertilizeDatesAdapter: JsonAdapter<List<LocalDate>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocalDate::class.java), emptySet(),
      "pastFertilizeDates")

  private val frequencyDaysAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "frequencyDays")

  /**
   * Also used for rw_end_date.
   */
  private val rwStartDateAdapter: JsonAdapter<LocalDate?> =
      moshi.adapter(LocalDate::class.java, emptySet(), "rwStartDate")

  /**
   * Typed non-null, yet fromJson can still return null for a JSON null, which the type_id branch
   * checks.
   */
  private val typeIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "typeId")

  private val taskAdapter: JsonAdapter<TaskItem?> = moshi.adapter(TaskItem::class.java, emptySet(),
      "task")

  private val isRecommendedAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRecommended")

  @Volatile
  private var constructorRef: Constructor<FertilizerInfoItem>? = null

  /**
   * Capacity 40 is exactly the length of "GeneratedJsonAdapter(FertilizerInfoItem)".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter").append('(').append("FertilizerInfoItem").append(')')
  }

  override fun fromJson(reader: JsonReader): FertilizerInfoItem {
    reader.beginObject()
    var lastFrequencyMessageHtml: String? = null
    var pastFertilizeDates: List<LocalDate>? = null
    var ctaHtml: String? = null
    var cta: String? = null
    var descriptionHtml: String? = null
    var upcomingFertilizeDates: List<LocalDate>? = null
    var frequencyDays: Int? = null
    var rwStartDate: LocalDate? = null
    var rwEndDate: LocalDate? = null
    var rwCutoffDate: String? = null
    var rwTitleHtml: String? = null
    var typeId: String? = null
    var task: TaskItem? = null
    var isRecommended: Boolean? = null
    // All bits start set; each recognised key clears the bit at its options index, so a cleared
    // bit means the key appeared, even with a null value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          lastFrequencyMessageHtml = lastFrequencyMessageHtmlAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          pastFertilizeDates = pastFertilizeDatesAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          ctaHtml = lastFrequencyMessageHtmlAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          cta = lastFrequencyMessageHtmlAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          descriptionHtml = lastFrequencyMessageHtmlAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          upcomingFertilizeDates = pastFertilizeDatesAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          frequencyDays = frequencyDaysAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          rwStartDate = rwStartDateAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          rwEndDate = rwStartDateAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          rwCutoffDate = lastFrequencyMessageHtmlAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          rwTitleHtml = lastFrequencyMessageHtmlAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          // No mask bit is cleared here, so bit 11 stays set in every result; a JSON null fails at
          // once.
          typeId = typeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeId", "type_id",
              reader)
        }
        12 -> {
          task = taskAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          isRecommended = isRecommendedAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
      }
    }
    reader.endObject()
    // 0xFFFFC800 is -1 with bits 0–10, 12 and 13 cleared, so it matches only when every key except
    // type_id appeared. Example: JSON with only type_id and cta gives mask0 = -1 and not 8 =
    // 0xFFFFFFF7, so the else branch runs.
    if (mask0 == 0xFFFFC800.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return FertilizerInfoItem(lastFrequencyMessageHtml, pastFertilizeDates, ctaHtml, cta,
          descriptionHtml, upcomingFertilizeDates, frequencyDays, rwStartDate, rwEndDate,
          rwCutoffDate, rwTitleHtml, typeId ?: throw Util.missingProperty("typeId", "type_id",
          reader), task, isRecommended)  
    } else {
      // Looks up Kotlin's synthetic constructor: the fourteen property types, then the Int mask
      // and the DefaultConstructorMarker; a set bit makes that parameter take its declared
      // default.
      @Suppress("DEPRECATION")
      val localConstructor = this.constructorRef ?:
          FertilizerInfoItem::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java,
          Integer::class.javaObjectType, LocalDate::class.java, LocalDate::class.java,
          String::class.java, String::class.java, String::class.java, TaskItem::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(lastFrequencyMessageHtml, pastFertilizeDates, ctaHtml,
          cta, descriptionHtml, upcomingFertilizeDates, frequencyDays, rwStartDate, rwEndDate,
          rwCutoffDate, rwTitleHtml, typeId ?: throw Util.missingProperty("typeId", "type_id",
          reader), task, isRecommended, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: FertilizerInfoItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every key in options order, passing null values to the adapters rather than omitting
    // keys.
    writer.beginObject()
    writer.name("last_fertilized_at_message_html")
    lastFrequencyMessageHtmlAdapter.toJson(writer, value.lastFrequencyMessageHtml)
    writer.name("past_fertilize_dates")
    pastFertilizeDatesAdapter.toJson(writer, value.pastFertilizeDates)
    writer.name("cta_html")
    lastFrequencyMessageHtmlAdapter.toJson(writer, value.ctaHtml)
    writer.name("cta")
    lastFrequencyMessageHtmlAdapter.toJson(writer, value.cta)
    writer.name("description_html")
    lastFrequencyMessageHtmlAdapter.toJson(writer, value.descriptionHtml)
    writer.name("upcoming_fertilize_dates")
    pastFertilizeDatesAdapter.toJson(writer, value.upcomingFertilizeDates)
    writer.name("frequency_days")
    frequencyDaysAdapter.toJson(writer, value.frequencyDays)
    writer.name("rw_start_date")
    rwStartDateAdapter.toJson(writer, value.rwStartDate)
    writer.name("rw_end_date")
    rwStartDateAdapter.toJson(writer, value.rwEndDate)
    writer.name("rw_cutoff_date")
    lastFrequencyMessageHtmlAdapter.toJson(writer, value.rwCutoffDate)
    writer.name("rw_title_html")
    lastFrequencyMessageHtmlAdapter.toJson(writer, value.rwTitleHtml)
    writer.name("type_id")
    typeIdAdapter.toJson(writer, value.typeId)
    writer.name("task")
    taskAdapter.toJson(writer, value.task)
    writer.name("is_recommended")
    isRecommendedAdapter.toJson(writer, value.isRecommended)
    writer.endObject()
  }
}
