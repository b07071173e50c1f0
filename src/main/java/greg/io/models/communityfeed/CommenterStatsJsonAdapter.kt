/*
 * Converts CommenterStats to and from a JSON object holding four integer counts under snake_case
 * keys. fromJson reads the object in one pass, matching each key by its index in options and
 * keeping the value in a nullable local. It builds the result only after endObject, so any count
 * that is missing or explicitly null makes it throw, naming both the Kotlin property and the JSON
 * key. toJson always writes all four keys in a fixed order, and one shared int adapter handles
 * every field in both directions.
 */
package greg.io.models.communityfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommenterStatsJsonAdapter(moshi: Moshi) : JsonAdapter<CommenterStats>() {

    /**
     * The position of each name is the case number in the when below: 0 is num_posts_commented,
     * and 2, num_questions_commented, fills numCommentsOnQuestions. Reordering this list without
     * the cases would put values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("num_posts_commented", "num_viewers_commented_posts", "num_questions_commented", "num_viewers_commented_questions")
    /**
     * One adapter serves all four counts; "numPostsCommented" is only the field name passed to the
     * lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet<Annotation>(), "numPostsCommented"
    )

    override fun fromJson(reader: JsonReader): CommenterStats {
        reader.beginObject()
        // Null here means the key has not been seen yet, because a JSON null for a count throws
        // and is never stored.
        var numPostsCommented: Int? = null
        var numViewersCommentedPosts: Int? = null
        var numCommentsOnQuestions: Int? = null
        var numViewersCommentedQuestions: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> numPostsCommented = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "numPostsCommented", "num_posts_commented", reader
                )
                1 -> numViewersCommentedPosts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "numViewersCommentedPosts", "num_viewers_commented_posts", reader
                )
                2 -> numCommentsOnQuestions = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "numCommentsOnQuestions", "num_questions_commented", reader
                )
                3 -> numViewersCommentedQuestions = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "numViewersCommentedQuestions", "num_viewers_commented_questions", reader
                )
                -1 -> {
                    // For an unknown key, selectName returns -1 without consuming the name, so
                    // both the name and its value must be skipped. For example, "extra": [1, 2] is
                    // dropped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins, because each case simply overwrites
        // its local.
        return CommenterStats(
            numPostsCommented = numPostsCommented ?: throw Util.missingProperty("numPostsCommented", "num_posts_commented", reader),
            numViewersCommentedPosts = numViewersCommentedPosts
                ?: throw Util.missingProperty("numViewersCommentedPosts", "num_viewers_commented_posts", reader),
            numCommentsOnQuestions = numCommentsOnQuestions
                ?: throw Util.missingProperty("numCommentsOnQuestions", "num_questions_commented", reader),
            numViewersCommentedQuestions = numViewersCommentedQuestions
                ?: throw Util.missingProperty("numViewersCommentedQuestions", "num_viewers_commented_questions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommenterStats?) {
        // This adapter accepts only non-null values; a nullable value must go through a nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("num_posts_commented")
        intAdapter.toJson(writer, value_.numPostsCommented)
        writer.name("num_viewers_commented_posts")
        intAdapter.toJson(writer, value_.numViewersCommentedPosts)
        writer.name("num_questions_commented")
        intAdapter.toJson(writer, value_.numCommentsOnQuestions)
        writer.name("num_viewers_commented_questions")
        intAdapter.toJson(writer, value_.numViewersCommentedQuestions)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 36 is the exact length of the result: 20 characters for
        // GeneratedJsonAdapter plus 16 for (CommenterStats).
        return buildString(36) {
            append("GeneratedJsonAdapter")
            append("(CommenterStats)")
        }
    }
}
