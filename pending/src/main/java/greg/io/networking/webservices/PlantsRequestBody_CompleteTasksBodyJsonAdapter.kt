package greg.io.networking.webservices

import greg.io.models.task.CompletedTask
import app.util2.y_2
import yh.c0_2
import yh.f0_2
import yh.j0_2
import yh.t_2
import yh.w_2

/**
 * The tasks field is optional on read and on write. A missing key and an explicit null both leave
 * it null.
 */
class PlantsRequestBody_CompleteTasksBodyJsonAdapter(
  registry: f0_2
) : t_2<PlantsRequestBody.CompleteTasksBody>() {
  val options: w_2.b_2 = w_2.b_2.a("tasks")

  val tasksAdapter: t_2<List<CompletedTask>?> =
      registry.c(j0_2.d(List::class.java, CompletedTask::class.java),
      y_2.a, "tasks")

  override fun b(reader: w_2): PlantsRequestBody.CompleteTasksBody {
    var tasks: List<CompletedTask>? = null
    reader.c()
    while (reader.o()) {
      when (reader.Z(options)) {
        // If the key repeats, the last value read wins, because each read overwrites the variable.
        0 -> tasks = tasksAdapter.b(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.c0()
          reader.j0()
        }
      }
    }
    reader.l()
    return PlantsRequestBody.CompleteTasksBody(
        tasks = tasks
    )
  }

  override fun e(writer: c0_2, value_: PlantsRequestBody.CompleteTasksBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.s("tasks")
    tasksAdapter.e(writer, value_.tasks)
    writer.n()
  }

  /**
   * The capacity of 57 is the exact output length: a 21-character prefix, a 35-character type name
   * and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("PlantsRequestBody.CompleteTasksBody")
    append(')') }
}
