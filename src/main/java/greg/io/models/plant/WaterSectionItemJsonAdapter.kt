/*
 * Converts WaterSectionItem values to and from JSON with Moshi. fromJson scans the object's keys
 * and routes each value, by its index in options, to one of four delegate adapters. Each value is
 * held in a nullable local. After endObject it builds the item and throws if any of the four
 * required keys was absent. The six optional keys accept null or absence and pass straight
 * through. toJson writes all ten keys in the order of options.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class WaterSectionItemJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<WaterSectionItem>() {

	/**
	 * Indices 0 to 9 follow this key order and must match the when branches in fromJson.
	 */
	val options: JsonReader.Options = JsonReader.Options.of(
		"is_healthy", "water_amount", "water_amount_full", "last_watering_day_title",
		"next_watering_day_title", "last_watering_date", "next_watering_date",
		"cta_text", "status", "cta_extended_text",
	)

	val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isHealthy")
	/**
	 * Shared by the five optional text keys: water_amount, water_amount_full, cta_text, status and
	 * cta_extended_text.
	 */
	val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "waterAmount")
	/**
	 * Also reads next_watering_day_title; the null check after each read turns a JSON null into an
	 * error.
	 */
	val lastWateringDayTitleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lastWateringDayTitle")
	/**
	 * Serves both watering dates; the null checks in fromJson make both of them required.
	 */
	val nullableLocalDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "lastWaterDate")
	
	override fun fromJson(reader: JsonReader): WaterSectionItem? {
		var isHealthy: Boolean? = null
		var waterAmount: String? = null
		var waterAmountFull: String? = null
		var lastWateringDayTitle: String? = null
		var nextWateringDayTitle: String? = null
		var lastWaterDate: LocalDate? = null
		var nextWaterDate: LocalDate? = null
		var ctaText: String? = null
		var status: String? = null
		var ctaExtendedText: String? = null
		reader.beginObject()
		
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// No check follows, so is_healthy stays null when its value is null or its key
					// is absent.
					isHealthy = nullableBooleanAdapter.fromJson(reader)
				}
				1 -> {
					waterAmount = nullableStringAdapter.fromJson(reader)
				}
				2 -> {
					waterAmountFull = nullableStringAdapter.fromJson(reader)
				}
				3 -> {
					lastWateringDayTitle = lastWateringDayTitleAdapter.fromJson(reader)
					if (lastWateringDayTitle == null) throw Util.unexpectedNull("lastWateringDayTitle", "last_watering_day_title", reader)
				}
				4 -> {
					nextWateringDayTitle = lastWateringDayTitleAdapter.fromJson(reader)
					if (nextWateringDayTitle == null) throw Util.unexpectedNull("nextWateringDayTitle", "next_watering_day_title", reader)
				}
				5 -> {
					lastWaterDate = nullableLocalDateAdapter.fromJson(reader)
					// For example "last_watering_date": null fails here with the reader's path,
					// but leaving out the key fails only when the item is built below.
					if (lastWaterDate == null) throw Util.unexpectedNull("lastWaterDate", "last_watering_date", reader)
				}
				6 -> {
					nextWaterDate = nullableLocalDateAdapter.fromJson(reader)
					if (nextWaterDate == null) throw Util.unexpectedNull("nextWaterDate", "next_watering_date", reader)
				}
				7 -> {
					ctaText = nullableStringAdapter.fromJson(reader)
				}
				8 -> {
					status = nullableStringAdapter.fromJson(reader)
				}
				9 -> {
					ctaExtendedText = nullableStringAdapter.fromJson(reader)
				}
				-1 -> {
					// An unknown key gives -1 before its name is consumed, so both the name and
					// the value must be skipped to keep the reader in step.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		
		// Duplicate keys have already overwritten one another, so the last value given for a key
		// is the one used.
		return WaterSectionItem(
			isHealthy = isHealthy,
			waterAmount = waterAmount,
			waterAmountFull = waterAmountFull,
			lastWateringDayTitle = lastWateringDayTitle ?: throw Util.missingProperty("lastWateringDayTitle", "last_watering_day_title", reader),
			nextWateringDayTitle = nextWateringDayTitle ?: throw Util.missingProperty("nextWateringDayTitle", "next_watering_day_title", reader),
			lastWaterDate = lastWaterDate ?: throw Util.missingProperty("lastWaterDate", "last_watering_date", reader),
			nextWaterDate = nextWaterDate ?: throw Util.missingProperty("nextWaterDate", "next_watering_date", reader),
			ctaText = ctaText,
			status = status,
			ctaExtendedText = ctaExtendedText,
		)
	}
	
	override fun toJson(writer: JsonWriter, value: WaterSectionItem?) {
		// Null is refused, so a nullable WaterSectionItem needs the adapter wrapped with
		// nullSafe().
		value ?: throw NullPointerException(
			"value_ was null! Wrap in .nullSafe() to write nullable values."
		)
		
		writer.beginObject()
		writer.name("is_healthy")
		nullableBooleanAdapter.toJson(writer, value.isHealthy)
		
		writer.name("water_amount")
		nullableStringAdapter.toJson(writer, value.waterAmount)
		
		writer.name("water_amount_full")
		nullableStringAdapter.toJson(writer, value.waterAmountFull)
		
		writer.name("last_watering_day_title")
		lastWateringDayTitleAdapter.toJson(writer, value.lastWateringDayTitle)
		
		writer.name("next_watering_day_title")
		lastWateringDayTitleAdapter.toJson(writer, value.nextWateringDayTitle)
		
		writer.name("last_watering_date")
		nullableLocalDateAdapter.toJson(writer, value.lastWaterDate)
		
		writer.name("next_watering_date")
		nullableLocalDateAdapter.toJson(writer, value.nextWaterDate)
		
		writer.name("cta_text")
		nullableStringAdapter.toJson(writer, value.ctaText)
		
		writer.name("status")
		nullableStringAdapter.toJson(writer, value.status)
		
		writer.name("cta_extended_text")
		nullableStringAdapter.toJson(writer, value.ctaExtendedText)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(WaterSectionItem)"

}
