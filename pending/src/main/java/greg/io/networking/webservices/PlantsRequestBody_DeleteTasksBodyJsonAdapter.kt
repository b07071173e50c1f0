package greg.io.networking.webservices

import ai.b_2
import greg.io.models.task.TaskAttributes
import app.util2.y_2
import yh.c0_2
import yh.f0_2
import yh.t_2
import yh.w_2

class PlantsRequestBody_DeleteTasksBodyJsonAdapter(
  registry: f0_2
) : t_2<PlantsRequestBody.DeleteTasksBody>() {
  val options: w_2.b_2 = w_2.b_2.a("task_type", "attributes")

  val taskTypeAdapter: t_2<String> =
      registry.c(String::class.java, y_2.a, "taskType")

  /**
   * The names given to the registry are property names; the JSON keys live in options.
   */
  val attributesAdapter: t_2<TaskAttributes> =
      registry.c(TaskAttributes::class.java, y_2.a, "attributes")

  override fun b(reader: w_2): PlantsRequestBody.DeleteTasksBody {
    var taskType: String? = null
    var attributes: TaskAttributes? = null
    reader.c()
    while (reader.o()) {
      when (reader.Z(options)) {
        0 -> {
          taskType = taskTypeAdapter.b(reader)
          // Both fields are required. An explicit null throws inside the loop, naming both the
          // property and the JSON key. A key that never appears throws when the object is built.
          if (taskType == null) {
            throw b_2.n("taskType", "task_type", reader)
          }
        }
        1 -> {
          attributes = attributesAdapter.b(reader)
          if (attributes == null) {
            throw b_2.n("attributes", "attributes", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.c0()
          reader.j0()
        }
      }
    }
    reader.l()
    return PlantsRequestBody.DeleteTasksBody(
        taskType = taskType ?: throw b_2.h("taskType", "task_type", reader),
        attributes = attributes ?: throw b_2.h("attributes", "attributes", reader)
    )
  }

  override fun e(writer: c0_2, value_: PlantsRequestBody.DeleteTasksBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.s("task_type")
    taskTypeAdapter.e(writer, value_.taskType)
    writer.s("attributes")
    attributesAdapter.e(writer, value_.attributes)
    writer.n()
  }

  /**
   * 21 + 33 + 1 = 55 characters, so the builder never needs to grow.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("PlantsRequestBody.DeleteTasksBody")
    append(')') }
}
