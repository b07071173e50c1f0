package greg.io.networking.webservices

import ai.b_2
import greg.io.models.carepage.UpdateFertilizerReminders
import app.util2.y_2
import yh.c0_2
import yh.f0_2
import yh.j0_2
import yh.t_2
import yh.w_2

class PlantsRequestBody_EnableAllFertilizerRemindersJsonAdapter(
  registry: f0_2
) : t_2<PlantsRequestBody.EnableAllFertilizerReminders>() {
  /**
   * The order of these names fixes the branch indices below: updated_fields is 0,
   * update_plant_object is 1 and updated_plant_ids is 2.
   */
  val options: w_2.b_2 = w_2.b_2.a("updated_fields",
      "update_plant_object", "updated_plant_ids")

  val updatedFieldsAdapter: t_2<List<String>> =
      registry.c(j0_2.d(List::class.java, String::class.java),
      y_2.a, "updatedFields")

  val updatePlantObjectAdapter: t_2<UpdateFertilizerReminders> =
      registry.c(UpdateFertilizerReminders::class.java, y_2.a,
      "updatePlantObjectValue")

  /**
   * The element type is the boxed Integer, because a generic List cannot hold the primitive int.
   */
  val updatedPlantIdsAdapter: t_2<List<Int>?> =
      registry.c(j0_2.d(List::class.java, Int::class.javaObjectType),
      y_2.a, "updatedPlantIds")

  override fun b(reader: w_2): PlantsRequestBody.EnableAllFertilizerReminders {
    var updatedFields: List<String>? = null
    var updatePlantObjectValue: UpdateFertilizerReminders? = null
    var updatedPlantIds: List<Int>? = null
    reader.c()
    while (reader.o()) {
      when (reader.Z(options)) {
        0 -> {
          updatedFields = updatedFieldsAdapter.b(reader)
          if (updatedFields == null) {
            throw b_2.n("updatedFields", "updated_fields", reader)
          }
        }
        1 -> {
          // The property is updatePlantObjectValue but the JSON key is update_plant_object, and
          // the errors report both.
          updatePlantObjectValue = updatePlantObjectAdapter.b(reader)
          if (updatePlantObjectValue == null) {
            throw b_2.n("updatePlantObjectValue", "update_plant_object", reader)
          }
        }
        // Only updated_plant_ids is optional: whether absent or null, it becomes null rather than
        // an error.
        2 -> updatedPlantIds = updatedPlantIdsAdapter.b(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.c0()
          reader.j0()
        }
      }
    }
    reader.l()
    return PlantsRequestBody.EnableAllFertilizerReminders(
        updatedFields = updatedFields ?: throw b_2.h("updatedFields", "updated_fields",
            reader),
        updatePlantObjectValue = updatePlantObjectValue ?:
            throw b_2.h("updatePlantObjectValue", "update_plant_object", reader),
        updatedPlantIds = updatedPlantIds
    )
  }

  /**
   * Every key is written in a fixed order. updated_plant_ids is written even when it is null; the
   * null is handed to its adapter.
   */
  override fun e(writer: c0_2, value_: PlantsRequestBody.EnableAllFertilizerReminders?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.s("updated_fields")
    updatedFieldsAdapter.e(writer, value_.updatedFields)
    writer.s("update_plant_object")
    updatePlantObjectAdapter.e(writer, value_.updatePlantObjectValue)
    writer.s("updated_plant_ids")
    updatedPlantIdsAdapter.e(writer, value_.updatedPlantIds)
    writer.n()
  }

  /**
   * 21 + 46 + 1 = 68 characters, the exact capacity.
   */
  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("PlantsRequestBody.EnableAllFertilizerReminders")
    append(')') }
}
