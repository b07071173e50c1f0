/*
 * Converts PlantRatingDto to and from JSON with Moshi. Every field is optional: an absent, null or
 * unknown key never throws, and an absent key ends up as null in the built object.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PlantRatingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PlantRatingDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("needs_rating", "prompt_text", "rating_url")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null for needs_rating is kept as null.
     */
    private val needsRatingAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "needsRating")

    /**
     * One String adapter serves both prompt_text and rating_url, since both are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "promptText")

    override fun fromJson(reader: JsonReader): PlantRatingDto {
        var needsRating: Boolean? = null
        var promptText: String? = null
        var ratingUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No branch checks for null, so a JSON null is stored as it is.
                0 -> needsRating = needsRatingAdapter.fromJson(reader)
                1 -> promptText = stringAdapter.fromJson(reader)
                2 -> ratingUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlantRatingDto(
            needsRating = needsRating,
            promptText = promptText,
            ratingUrl = ratingUrl
        )
    }

    /**
     * Null fields are still passed to the writer with their names. Whether the pair appears in the
     * output depends on the writer's null setting.
     */
    override fun toJson(writer: JsonWriter, value_: PlantRatingDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("needs_rating")
        needsRatingAdapter.toJson(writer, value_.needsRating)
        writer.name("prompt_text")
        stringAdapter.toJson(writer, value_.promptText)
        writer.name("rating_url")
        stringAdapter.toJson(writer, value_.ratingUrl)
        writer.endObject()
    }

    /**
     * 36 is the result's exact length: 21 for the prefix, 14 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PlantRatingDto").append(')')
    }
}
