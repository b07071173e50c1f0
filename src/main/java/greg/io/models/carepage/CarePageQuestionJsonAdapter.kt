/*
 * Reads and writes CarePageQuestion JSON through Moshi, using one String adapter for both keys.
 * fromJson collects question_html and answer_html into nullable locals, skipping unknown keys, and
 * builds the model only after the object closes. Either key being null or missing throws, so a
 * returned object always holds both strings. toJson writes the two keys in order and refuses a
 * null model.
 */
package greg.io.models.carepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarePageQuestionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarePageQuestion>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "question_html",
            "answer_html",
        )

    /**
     * One adapter serves both fields; the name passed is only the first field's.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "questionHtml",
        )

    override fun fromJson(reader: JsonReader): CarePageQuestion? {
        reader.beginObject()
        // Nullable locals let the post-loop check detect a key that never appeared.
        var questionHtml: String? = null
        var answerHtml: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Indexes 0 and 1 follow the order in options; a JSON null for either key throws
                // unexpectedNull at once.
                0 -> {
                    questionHtml =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "questionHtml",
                                "question_html",
                                reader,
                            )
                }

                1 -> {
                    answerHtml =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "answerHtml",
                                "answer_html",
                                reader,
                            )
                }

                -1 -> {
                    // Unknown keys are consumed whole, so
                    // {"question_html":"a","answer_html":"b","id":3} still yields a question.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object throws missingProperty; for example, an object with only
        // question_html fails on answerHtml.
        return CarePageQuestion(
            questionHtml = questionHtml ?: throw Util.missingProperty("questionHtml", "question_html", reader),
            answerHtml = answerHtml ?: throw Util.missingProperty("answerHtml", "answer_html", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CarePageQuestion?,
    ) {
        // A null model throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("question_html")
        stringAdapter.toJson(writer, value.questionHtml)

        writer.name("answer_html")
        stringAdapter.toJson(
            writer,
            value.answerHtml,
        )

        writer.endObject()
    }

    /**
     * Capacity 38 equals 21 for GeneratedJsonAdapter(, 16 for CarePageQuestion and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(")
            append("CarePageQuestion")
            append(')')
        }
}
