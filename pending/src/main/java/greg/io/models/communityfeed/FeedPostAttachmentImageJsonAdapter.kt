package greg.io.models.communityfeed

import ai.b_2
import java.lang.reflect.Constructor
import app.util2.y_2
import yh.c0_2
import yh.f0_2
import yh.t_2
import yh.w_2

class FeedPostAttachmentImageJsonAdapter(
  moshi: f0_2
) : t_2<FeedPostAttachmentImage>() {
  /**
   * Cached after the first lookup, and volatile so other threads see the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<FeedPostAttachmentImage>? = null

  /**
   * Index 2, "url", matches bit 2 of the mask.
   */
  private val options: w_2.b_2 = w_2.b_2.a("id", "sort_index", "url")

  private val idAdapter: t_2<String> = moshi.c(String::class.java,
      y_2.a, "id")

  private val sortIndexAdapter: t_2<Int> = moshi.c(Int::class.javaPrimitiveType,
      y_2.a, "sortIndex")

  private val urlAdapter: t_2<String?> = moshi.c(String::class.java,
      y_2.a, "url")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FeedPostAttachmentImage").append(')') }

  override fun b(reader: w_2): FeedPostAttachmentImage {
    reader.c()
    // Bit 2 stays set while "url" is absent, so its default value is used.
    var mask = -1
    var id: String? = null
    var sortIndex: Int? = null
    var url: String? = null
    while (reader.o()) {
      when (reader.Z(options)) {
        0 -> id = idAdapter.b(reader) ?: throw b_2.n("id", "id", reader)
        1 -> sortIndex = sortIndexAdapter.b(reader) ?: throw b_2.n("sortIndex",
            "sort_index", reader)
        2 -> {
          url = urlAdapter.b(reader)
          // Clears bit 2 (value 4) even when the value read is null, since -1 and 4.inv() gives
          // -5.
          mask = mask and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.c0()
          reader.j0()
        }
      }
    }
    reader.l()
    // A mask of -5 means url was present, so the plain constructor has every argument.
    if (mask == 4.inv()) {
      return FeedPostAttachmentImage(
          id = id ?: throw b_2.h("id", "id", reader),
          sortIndex = sortIndex ?: throw b_2.h("sortIndex", "sort_index", reader),
          url = url
      )
    }
    // Defaulted parameters are missing: go through the synthetic defaults constructor.
    val constructor = constructorRef ?: FeedPostAttachmentImage::class.java.getDeclaredConstructor(
        String::class.java, Int::class.javaPrimitiveType, String::class.java,
        Int::class.javaPrimitiveType, b_2.c).also { constructorRef = it }
    // The mask can only be -1 here, with bit 2 set, so url takes its default and the local null is
    // not used.
    return constructor.newInstance(
        id ?: throw b_2.h("id", "id", reader),
        sortIndex ?: throw b_2.h("sortIndex", "sort_index", reader),
        url,
        mask,
        null
    )
  }

  override fun e(writer: c0_2, value: FeedPostAttachmentImage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.s("id")
    idAdapter.e(writer, value.id)
    writer.s("sort_index")
    sortIndexAdapter.e(writer, value.sortIndex)
    writer.s("url")
    urlAdapter.e(writer, value.url)
    writer.n()
  }
}
