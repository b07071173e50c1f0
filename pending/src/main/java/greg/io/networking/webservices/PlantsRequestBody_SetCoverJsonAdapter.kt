package greg.io.networking.webservices

import ai.b_2
import app.util2.y_2
import yh.c0_2
import yh.f0_2
import yh.t_2
import yh.w_2

class PlantsRequestBody_SetCoverJsonAdapter(
  registry: f0_2
) : t_2<PlantsRequestBody.SetCover>() {
  val options: w_2.b_2 = w_2.b_2.a("media_id")

  val mediaIdAdapter: t_2<String> =
      registry.c(String::class.java, y_2.a, "mediaId")

  override fun b(reader: w_2): PlantsRequestBody.SetCover {
    var mediaId: String? = null
    reader.c()
    while (reader.o()) {
      when (reader.Z(options)) {
        // The media_id field is required. A null throws here, a missing key throws at
        // construction, and a repeated key keeps the last value.
        0 -> {
          mediaId = mediaIdAdapter.b(reader)
          if (mediaId == null) {
            throw b_2.n("mediaId", "media_id", reader)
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
    return PlantsRequestBody.SetCover(
        mediaId = mediaId ?: throw b_2.h("mediaId", "media_id", reader)
    )
  }

  override fun e(writer: c0_2, value_: PlantsRequestBody.SetCover?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.s("media_id")
    mediaIdAdapter.e(writer, value_.mediaId)
    writer.n()
  }

  /**
   * 21 + 26 + 1 = 48 characters, the exact capacity.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PlantsRequestBody.SetCover")
    append(')') }
}
