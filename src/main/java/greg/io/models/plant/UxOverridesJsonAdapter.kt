/*
 * Reads and writes UxOverrides as a JSON object with the keys background_color and accent_color,
 * both required. fromJson stores the values in local variables while it scans the keys, skips
 * unknown keys, and builds the object only after endObject. toJson writes both keys in the same
 * order.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UxOverridesJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<UxOverrides>() {

	val options: JsonReader.Options = JsonReader.Options.of(
		"background_color", "accent_color",
	)

	val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "backgroundColor")

	override fun fromJson(reader: JsonReader): UxOverrides? {
		var backgroundColor: String? = null
		var accentColor: String? = null
		reader.beginObject()
		
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					backgroundColor = stringAdapter.fromJson(reader)
					// A JSON null is rejected here at once, while an absent key is caught below by
					// missingProperty.
					if (backgroundColor == null) throw Util.unexpectedNull("backgroundColor", "background_color", reader)
				}
				1 -> {
					accentColor = stringAdapter.fromJson(reader)
					if (accentColor == null) throw Util.unexpectedNull("accentColor", "accent_color", reader)
				}
				-1 -> {
					// An unknown key comes back as -1 with its name still unread, so both the name
					// and the value are skipped.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		return UxOverrides(
			backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "background_color", reader),
			accentColor = accentColor ?: throw Util.missingProperty("accentColor", "accent_color", reader),
		)
	}

	override fun toJson(writer: JsonWriter, value: UxOverrides?) {
		// Null is refused; wrap the adapter with nullSafe() to write a null UxOverrides.
		value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		
		writer.beginObject()
		writer.name("background_color")
		stringAdapter.toJson(writer, value.backgroundColor)
		
		writer.name("accent_color")
		stringAdapter.toJson(writer, value.accentColor)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(UxOverrides)"

}
