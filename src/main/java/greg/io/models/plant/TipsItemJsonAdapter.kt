/*
 * Converts TipsItem values to and from JSON objects with Moshi. fromJson matches each key against
 * options, reads the value with a delegate adapter built from the Moshi instance, and holds it in
 * a local variable. Once the object closes, it builds the TipsItem and fails if a required key
 * never appeared. toJson writes the same nine keys in the order of options. Fields of the same
 * type share one delegate adapter.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class TipsItemJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<TipsItem>() {

	/**
	 * The order of these keys fixes the indices that selectName returns and that the when branches
	 * in fromJson use, so adding or moving a key means renumbering those branches.
	 */
	val options: JsonReader.Options = JsonReader.Options.of(
		"type", "sort_index", "icon_url", "short_icon_url", "title",
		"description", "last_acknowledged_at", "has_detail_page", "ux_overrides",
	)

	/**
	 * This one String adapter serves type, icon_url, short_icon_url, title and description; the
	 * last argument is only a field name passed to Moshi's lookup.
	 */
	val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tipType")
	val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "sortIndex")
	val instantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java, emptySet(), "lastAcknowledgedAt")
	val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasDetailPage")
	val nullableUxOverridesAdapter: JsonAdapter<UxOverrides?> = moshi.adapter(UxOverrides::class.java, emptySet(), "uxOverrides")

	override fun fromJson(reader: JsonReader): TipsItem? {
		var tipType: String? = null
		var sortIndex: Int? = null
		var iconUrl: String? = null
		var shortIconUrl: String? = null
		var title: String? = null
		var description: String? = null
		var lastAcknowledgedAt: Instant? = null
		var hasDetailPage: Boolean? = null
		var uxOverrides: UxOverrides? = null
		reader.beginObject()
		
		// A key that appears twice overwrites the earlier value, so the last one wins.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					tipType = stringAdapter.fromJson(reader)
					// An explicit JSON null fails here at once: "title": null throws
					// unexpectedNull with the reader's path, while a missing key is caught only
					// after the object ends.
					if (tipType == null) throw Util.unexpectedNull("tipType", "type", reader)
				}
				1 -> {
					sortIndex = intAdapter.fromJson(reader)
					if (sortIndex == null) throw Util.unexpectedNull("sortIndex", "sort_index", reader)
				}
				2 -> {
					iconUrl = stringAdapter.fromJson(reader)
					if (iconUrl == null) throw Util.unexpectedNull("iconUrl", "icon_url", reader)
				}
				3 -> {
					shortIconUrl = stringAdapter.fromJson(reader)
					if (shortIconUrl == null) throw Util.unexpectedNull("shortIconUrl", "short_icon_url", reader)
				}
				4 -> {
					title = stringAdapter.fromJson(reader)
					if (title == null) throw Util.unexpectedNull("title", "title", reader)
				}
				5 -> {
					description = stringAdapter.fromJson(reader)
					if (description == null) throw Util.unexpectedNull("description", "description", reader)
				}
				6 -> {
					// last_acknowledged_at and ux_overrides have no null check, so a null or
					// absent value leaves the property null.
					lastAcknowledgedAt = instantAdapter.fromJson(reader)
				}
				7 -> {
					hasDetailPage = booleanAdapter.fromJson(reader)
					if (hasDetailPage == null) throw Util.unexpectedNull("hasDetailPage", "has_detail_page", reader)
				}
				8 -> {
					uxOverrides = nullableUxOverridesAdapter.fromJson(reader)
				}
				-1 -> {
					// selectName returns -1 without consuming the name, so for an unknown key such
					// as "extra": 1 both the name and the value are skipped.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// The ?: on each required value catches keys that never appeared; missingProperty reports
		// both the Kotlin name and the JSON key.
		return TipsItem(
			tipType = tipType ?: throw Util.missingProperty("tipType", "type", reader),
			sortIndex = sortIndex ?: throw Util.missingProperty("sortIndex", "sort_index", reader),
			iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "icon_url", reader),
			shortIconUrl = shortIconUrl ?: throw Util.missingProperty("shortIconUrl", "short_icon_url", reader),
			title = title ?: throw Util.missingProperty("title", "title", reader),
			description = description ?: throw Util.missingProperty("description", "description", reader),
			lastAcknowledgedAt = lastAcknowledgedAt,
			hasDetailPage = hasDetailPage ?: throw Util.missingProperty("hasDetailPage", "has_detail_page", reader),
			uxOverrides = uxOverrides,
		)
	}

	override fun toJson(writer: JsonWriter, value: TipsItem?) {
		// Null is refused, so a nullable TipsItem needs this adapter wrapped with nullSafe().
		value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		
		writer.beginObject()
		writer.name("type")
		stringAdapter.toJson(writer, value.tipType)
		
		writer.name("sort_index")
		intAdapter.toJson(writer, value.sortIndex)
		
		writer.name("icon_url")
		stringAdapter.toJson(writer, value.iconUrl)
		
		writer.name("short_icon_url")
		stringAdapter.toJson(writer, value.shortIconUrl)
		
		writer.name("title")
		stringAdapter.toJson(writer, value.title)
		
		writer.name("description")
		stringAdapter.toJson(writer, value.description)
		
		writer.name("last_acknowledged_at")
		instantAdapter.toJson(writer, value.lastAcknowledgedAt)
		
		writer.name("has_detail_page")
		booleanAdapter.toJson(writer, value.hasDetailPage)
		
		writer.name("ux_overrides")
		nullableUxOverridesAdapter.toJson(writer, value.uxOverrides)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(TipsItem)"

}
