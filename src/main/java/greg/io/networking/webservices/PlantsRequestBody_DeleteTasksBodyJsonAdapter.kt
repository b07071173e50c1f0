/*
 * Reads and writes DeleteTasksBody as a JSON object with two required members. "task_type" is a
 * string, and "attributes" is decoded by the registry's TaskAttributes adapter. fromJson collects
 * both and ignores other names, then throws if either one never arrived. toJson writes both names
 * in a fixed order.
 */
package greg.io.networking.webservices

import com.squareup.moshi.internal.Util
import greg.io.models.task.TaskAttributes
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class PlantsRequestBody_DeleteTasksBodyJsonAdapter(
  registry: Moshi
) : JsonAdapter<PlantsRequestBody.DeleteTasksBody>() {
  val options: JsonReader.Options = JsonReader.Options.of("task_type", "attributes")

  val taskTypeAdapter: JsonAdapter<String> =
      registry.adapter(String::class.java, emptySet(), "taskType")

  val attributesAdapter: JsonAdapter<TaskAttributes> =
      registry.adapter(TaskAttributes::class.java, emptySet(), "attributes")

  override fun fromJson(reader: JsonReader): PlantsRequestBody.DeleteTasksBody {
    var taskType: String? = null
    var attributes: TaskAttributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the position in options: 0 for task_type, 1 for attributes, or -1 for any
      // other name.
      when (reader.selectName(options)) {
        0 -> {
          taskType = taskTypeAdapter.fromJson(reader)
          if (taskType == null) {
            throw Util.unexpectedNull("taskType", "task_type", reader)
          }
        }
        1 -> {
          // The registry's TaskAttributes adapter consumes the whole nested value. A null result
          // is turned into an error just below.
          attributes = attributesAdapter.fromJson(reader)
          if (attributes == null) {
            throw Util.unexpectedNull("attributes", "attributes", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName only consumes the unmatched name. This call consumes its value, however
          // deeply nested, so the loop resumes at the next member.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"task_type":"water","foo":3} skips foo and leaves attributes null, so
    // missingProperty throws for attributes.
    return PlantsRequestBody.DeleteTasksBody(
        taskType = taskType ?: throw Util.missingProperty("taskType", "task_type", reader),
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PlantsRequestBody.DeleteTasksBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("task_type")
    taskTypeAdapter.toJson(writer, value_.taskType)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("PlantsRequestBody.DeleteTasksBody")
    append(')') }
}
