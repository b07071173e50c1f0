/*
 * Converts FeedItemInsight values to and from a JSON object whose keys are the snake_case names in
 * options. fromJson makes one pass over the object's keys and keeps each recognised value in a
 * local variable. It skips unknown keys, and only after the closing brace does it check that the
 * required id and is_premium were present. toJson writes all twelve keys in a fixed order through
 * the same delegate adapters, so the one Moshi instance given to the constructor supplies every
 * conversion.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedItemInsightJsonAdapter(moshi: Moshi) : JsonAdapter<FeedItemInsight>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * numbered branches in fromJson; reordering or inserting a name silently routes values to the
     * wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "subtitle",
        "body",
        "type",
        "photo_url",
        "url",
        "action_text",
        "action_url",
        "score",
        "is_premium",
        "locked_title"
    )

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * One nullable String adapter is shared by all eight text fields, for both reading and
     * writing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val scoreAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "score")
    private val isPremiumAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isPremium")

    override fun fromJson(reader: JsonReader): FeedItemInsight {
        reader.beginObject()
        // Each field starts as null, so after the loop null means the key never appeared; that is
        // how missing required keys are detected.
        var id: Int? = null
        var title: String? = null
        var subtitle: String? = null
        var body: String? = null
        var typeString: String? = null
        var photoUrl: String? = null
        var url: String? = null
        var actionText: String? = null
        var actionUrl: String? = null
        var score: Float? = null
        var isPremium: Boolean? = null
        var lockedTitle: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id and is_premium throw here if their adapter yields null, while every other
                // field accepts null and keeps it.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> subtitle = stringAdapter.fromJson(reader)
                3 -> body = stringAdapter.fromJson(reader)
                4 -> typeString = stringAdapter.fromJson(reader)
                5 -> photoUrl = stringAdapter.fromJson(reader)
                6 -> url = stringAdapter.fromJson(reader)
                7 -> actionText = stringAdapter.fromJson(reader)
                8 -> actionUrl = stringAdapter.fromJson(reader)
                9 -> score = scoreAdapter.fromJson(reader)
                10 -> isPremium = isPremiumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPremium", "is_premium", reader)
                11 -> lockedTitle = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A required key that never appeared throws here; a duplicated key is not an error,
        // because the later value simply overwrites the earlier one.
        val idValue = id ?: throw Util.missingProperty("id", "id", reader)
        val isPremiumValue = isPremium ?: throw Util.missingProperty("isPremium", "is_premium", reader)

        return FeedItemInsight(
            id = idValue,
            title = title,
            subtitle = subtitle,
            body = body,
            type = typeString,
            photoUrl = photoUrl,
            url = url,
            actionText = actionText,
            actionUrl = actionUrl,
            score = score,
            isPremium = isPremiumValue,
            lockedTitle = lockedTitle
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedItemInsight?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even for null values; whether those null entries appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("photo_url")
        stringAdapter.toJson(writer, value.photoUrl)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("action_text")
        stringAdapter.toJson(writer, value.actionText)
        writer.name("action_url")
        stringAdapter.toJson(writer, value.actionUrl)
        writer.name("score")
        scoreAdapter.toJson(writer, value.score)
        writer.name("is_premium")
        isPremiumAdapter.toJson(writer, value.isPremium)
        writer.name("locked_title")
        stringAdapter.toJson(writer, value.lockedTitle)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length of the result: 21 characters for the prefix with its opening
     * parenthesis, 15 for FeedItemInsight and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FeedItemInsight").append(')')
    }
}
