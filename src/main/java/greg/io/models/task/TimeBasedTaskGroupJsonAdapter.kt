/*
 * Reads and writes a TimeBasedTaskGroup as an object with days_away, days_away_title and sections,
 * all required and non-null. fromJson fills one local per name in any order and skips unknown
 * keys. Only after endObject does it check that all three were set. Each section is read through
 * the Section adapter that Moshi finds for the list's element type.
 */
package greg.io.models.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TimeBasedTaskGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeBasedTaskGroup>() {
    /**
     * This order sets the indices 0 to 2 that fromJson switches on.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("days_away", "days_away_title", "sections")
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "daysAway")
    /**
     * Also used by toJson to write the title, which can never be null.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "daysAwayTitle")
    private val sectionsAdapter: JsonAdapter<List<TimeBasedTaskGroup.Section>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    TimeBasedTaskGroup.Section::class.java), emptySet(), "sections")

    override fun fromJson(reader: JsonReader): TimeBasedTaskGroup {
        var daysAway: Int? = null
        var daysAwayTitle: String? = null
        var sections: List<TimeBasedTaskGroup.Section>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null days_away throws rather than becoming 0, a value that todayTaskCount
                // would read as today's group.
                0 -> daysAway = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("daysAway", "days_away", reader)
                1 -> daysAwayTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("daysAwayTitle", "days_away_title", reader)
                // An empty sections array is accepted, and the group then adds nothing to either
                // task count.
                2 -> sections = sectionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sections", "sections", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so an object that lacks both days_away and sections
        // reports days_away.
        return TimeBasedTaskGroup(
                daysAway = daysAway ?: throw Util.missingProperty("daysAway", "days_away", reader),
                daysAwayTitle = daysAwayTitle
                        ?: throw Util.missingProperty("daysAwayTitle", "days_away_title", reader),
                sections = sections ?: throw Util.missingProperty("sections", "sections", reader)
        )
    }

    /**
     * All three keys are written in the order of options.
     */
    override fun toJson(writer: JsonWriter, value_: TimeBasedTaskGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("days_away")
        intAdapter.toJson(writer, value_.daysAway)
        writer.name("days_away_title")
        stringAdapter.toJson(writer, value_.daysAwayTitle)
        writer.name("sections")
        sectionsAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TimeBasedTaskGroup)"
}
