/*
 * Converts ExpertHelpItem to and from JSON through one nullable integer key. The card section is
 * set by the class constructor, so it is neither read nor written here.
 */
package greg.io.models.plant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExpertHelpItemJsonAdapter (
    moshi: Moshi
) : JsonAdapter<ExpertHelpItem>() {
    /**
     * selectName returns 0 for this key and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("num_previous_questions")

    private val numPreviousQuestionsAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "numPreviousQuestions")

    @Suppress("NullableProblems")
    override fun fromJson(reader: JsonReader): ExpertHelpItem {
        reader.beginObject()
        var numPreviousQuestions: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null or absent count stays null and raises no error.
                0 -> numPreviousQuestions = numPreviousQuestionsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped name and value so the loop moves on.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExpertHelpItem(numPreviousQuestions = numPreviousQuestions)
    }

    @Suppress("NullableProblems")
    override fun toJson(writer: JsonWriter, value: ExpertHelpItem?) {
        // Null input is refused unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("num_previous_questions")
        numPreviousQuestionsAdapter.toJson(writer, value.numPreviousQuestions)
        writer.endObject()
    }

    /**
     * Capacity 36 is 21 for the prefix, 14 for "ExpertHelpItem" and 1 for ')'.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ExpertHelpItem").append(')')
    }
}
