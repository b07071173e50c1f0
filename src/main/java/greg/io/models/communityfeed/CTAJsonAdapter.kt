/*
 * Converts CTA to and from a JSON object with eleven snake_case keys using Moshi streaming.
 * fromJson matches each key by its position in the options table, stores the decoded value in a
 * nullable local, skips unknown keys and builds CTA from whatever was found. No key is required,
 * so missing keys and explicit nulls both end up as null. Five delegate adapters are fetched from
 * the Moshi instance once, at construction. Both Instant fields share one of them and all six
 * strings share another. toJson writes all eleven keys in the same fixed order.
 */
package greg.io.models.communityfeed

import java.time.Instant
import java.time.LocalDate
import org.json.JSONObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CTAJsonAdapter(moshi: Moshi) : JsonAdapter<CTA>() {

    /**
     * Each name's index is its when branch in fromJson, from 0 for created_at to 10 for
     * served_count, so the list and the branches must change together.
     */
    private val options = JsonReader.Options.of(
        "created_at",
        "date",
        "title",
        "subtitle",
        "action_text",
        "action_type",
        "action_url",
        "illustration_type",
        "data",
        "last_served_at",
        "served_count"
    )

    /**
     * This adapter also serves last_served_at, in both fromJson and toJson; the string argument is
     * only a label for Moshi.
     */
    private val createdAtAdapter = moshi.adapter<Instant?>(Instant::class.java, emptySet(), "createdAt")
    private val dateAdapter = moshi.adapter<LocalDate?>(LocalDate::class.java, emptySet(), "date")
    /**
     * One adapter is reused for all six String fields, from title through illustration_type.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "title")
    private val dataAdapter = moshi.adapter<JSONObject?>(JSONObject::class.java, emptySet(), "data")
    /**
     * javaObjectType requests the boxed Integer, so a null served_count can be read and written.
     */
    private val servedCountAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "servedCount")

    override fun fromJson(reader: JsonReader): CTA {
        var createdAt: Instant? = null
        var date: LocalDate? = null
        var title: String? = null
        var subtitle: String? = null
        var actionText: String? = null
        var actionType: String? = null
        var actionUrl: String? = null
        var illustrationType: String? = null
        var data: JSONObject? = null
        var lastServedAt: Instant? = null
        // All locals start as null and are never checked, so a key that is absent or null leaves
        // its property null and never causes a failure.
        var servedCount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> createdAt = createdAtAdapter.fromJson(reader)
                1 -> date = dateAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> subtitle = stringAdapter.fromJson(reader)
                4 -> actionText = stringAdapter.fromJson(reader)
                5 -> actionType = stringAdapter.fromJson(reader)
                6 -> actionUrl = stringAdapter.fromJson(reader)
                7 -> illustrationType = stringAdapter.fromJson(reader)
                8 -> data = dataAdapter.fromJson(reader)
                // last_served_at is decoded with the same Instant adapter as created_at.
                9 -> lastServedAt = createdAtAdapter.fromJson(reader)
                10 -> servedCount = servedCountAdapter.fromJson(reader)
                -1 -> {
                    // For a key not in options, both its name and its value are skipped so that
                    // reading can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CTA(
            createdAt = createdAt,
            date = date,
            title = title,
            subtitle = subtitle,
            actionText = actionText,
            actionType = actionType,
            actionUrl = actionUrl,
            illustrationType = illustrationType,
            data = data,
            lastServedAt = lastServedAt,
            servedCount = servedCount
        )
    }

    override fun toJson(writer: JsonWriter, value: CTA?) {
        if (value == null) {
            // A null CTA throws instead of being written; wrap the adapter with nullSafe() when
            // nulls must be written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("action_text")
        stringAdapter.toJson(writer, value.actionText)
        writer.name("action_type")
        stringAdapter.toJson(writer, value.actionType)
        writer.name("action_url")
        stringAdapter.toJson(writer, value.actionUrl)
        writer.name("illustration_type")
        stringAdapter.toJson(writer, value.illustrationType)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("last_served_at")
        createdAtAdapter.toJson(writer, value.lastServedAt)
        writer.name("served_count")
        servedCountAdapter.toJson(writer, value.servedCount)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 25 is only a sizing hint; the result is always
        // "GeneratedJsonAdapter(CTA)".
        return buildString(25) {
            append("GeneratedJsonAdapter(").append("CTA").append(')')
        }
    }
}
