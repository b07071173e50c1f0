package greg.io.networking.webservices

import ai.b_2
import app.util2.y_2
import yh.c0_2
import yh.f0_2
import yh.t_2
import yh.w_2

class PlantsRequestBody_CreateNoteJsonAdapter(
  registry: f0_2
) : t_2<PlantsRequestBody.CreateNote>() {
  /**
   * The branch numbers in the read loop are positions in this list: plant_id is 0 and note is 1.
   * Reordering the names means renumbering the branches.
   */
  val options: w_2.b_2 = w_2.b_2.a("plant_id", "note")

  val plantIdAdapter: t_2<Int> =
      registry.c(Int::class.javaPrimitiveType!!, y_2.a, "plantId")

  val noteAdapter: t_2<String?> =
      registry.c(String::class.java, y_2.a, "note")

  override fun b(reader: w_2): PlantsRequestBody.CreateNote {
    var plantId: Int? = null
    var note: String? = null
    reader.c()
    while (reader.o()) {
      when (reader.Z(options)) {
        0 -> {
          plantId = plantIdAdapter.b(reader)
          // An explicit null for plant_id throws here. A key that never appears throws only after
          // the loop, when the object is built.
          if (plantId == null) {
            throw b_2.n("plantId", "plant_id", reader)
          }
        }
        // The note field is optional, so a missing key or a null value leaves it null.
        1 -> note = noteAdapter.b(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.c0()
          reader.j0()
        }
      }
    }
    reader.l()
    return PlantsRequestBody.CreateNote(
        plantId = plantId ?: throw b_2.h("plantId", "plant_id", reader),
        note = note
    )
  }

  override fun e(writer: c0_2, value_: PlantsRequestBody.CreateNote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.s("plant_id")
    plantIdAdapter.e(writer, value_.plantId)
    writer.s("note")
    noteAdapter.e(writer, value_.note)
    writer.n()
  }

  /**
   * 21 + 28 + 1 = 50 characters, the exact capacity.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PlantsRequestBody.CreateNote")
    append(')') }
}
