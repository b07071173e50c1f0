/*
 * Converts the CompleteTasksBody request body to and from a JSON object with one "tasks" array.
 * Each array element is handled by whatever CompletedTask adapter the Moshi registry supplies.
 * Reading and writing both go through tasksAdapter, so list handling lives in one place.
 */
package greg.io.networking.webservices

import greg.io.models.task.CompletedTask
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class PlantsRequestBody_CompleteTasksBodyJsonAdapter(
  registry: Moshi
) : JsonAdapter<PlantsRequestBody.CompleteTasksBody>() {
  /**
   * Index 0 here must match the branch in fromJson that stores tasks.
   */
  val options: JsonReader.Options = JsonReader.Options.of("tasks")

  val tasksAdapter: JsonAdapter<List<CompletedTask>?> =
      registry.adapter(Types.newParameterizedType(List::class.java, CompletedTask::class.java),
      emptySet(), "tasks")

  override fun fromJson(reader: JsonReader): PlantsRequestBody.CompleteTasksBody {
    var tasks: List<CompletedTask>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check is made. A JSON null and an absent key both leave tasks null, and if the
        // key repeats, the last value wins.
        0 -> tasks = tasksAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlantsRequestBody.CompleteTasksBody(
        tasks = tasks
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlantsRequestBody.CompleteTasksBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tasks")
    // A null list is handed to the list adapter as is, so the writer's serializeNulls setting
    // decides whether the name is kept.
    tasksAdapter.toJson(writer, value_.tasks)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("PlantsRequestBody.CompleteTasksBody")
    append(')') }
}
