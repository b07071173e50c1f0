package greg.io.models.communityfeed

import ai.b_2
import app.util2.y_2
import yh.c0_2
import yh.f0_2
import yh.t_2
import yh.w_2

class FeedMetaJsonAdapter(
  moshi: f0_2
) : t_2<FeedMeta>() {
  /**
   * Positions 0 to 3 here are the case numbers in b, so keep the two in step.
   */
  private val options: w_2.b_2 = w_2.b_2.a("item_type",
      "flavor", "title", "icon")

  /**
   * Also used for flavor and title. All three are non-null, so a null read throws.
   */
  private val itemTypeAdapter: t_2<String> = moshi.c(String::class.java,
      y_2.a, "itemType")

  private val iconAdapter: t_2<String?> = moshi.c(String::class.java,
      y_2.a, "icon")

  /**
   * 30 is 21 for "GeneratedJsonAdapter(" plus 8 for "FeedMeta" plus 1 for ")".
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("FeedMeta").append(')') }

  override fun b(reader: w_2): FeedMeta {
    reader.c()
    var itemType: String? = null
    var flavor: String? = null
    var title: String? = null
    var icon: String? = null
    while (reader.o()) {
      when (reader.Z(options)) {
        0 -> itemType = itemTypeAdapter.b(reader) ?: throw b_2.n("itemType",
            "item_type", reader)
        1 -> flavor = itemTypeAdapter.b(reader) ?: throw b_2.n("flavor", "flavor", reader)
        2 -> title = itemTypeAdapter.b(reader) ?: throw b_2.n("title", "title", reader)
        3 -> icon = iconAdapter.b(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.c0()
          reader.j0()
        }
      }
    }
    reader.l()
    // sectionType is not passed, so every parsed FeedMeta starts with it null.
    return FeedMeta(
        itemType = itemType ?: throw b_2.h("itemType", "item_type", reader),
        flavor = flavor ?: throw b_2.h("flavor", "flavor", reader),
        title = title ?: throw b_2.h("title", "title", reader),
        icon = icon
    )
  }

  override fun e(writer: c0_2, value: FeedMeta?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.s("item_type")
    itemTypeAdapter.e(writer, value.itemType)
    writer.s("flavor")
    itemTypeAdapter.e(writer, value.flavor)
    writer.s("title")
    itemTypeAdapter.e(writer, value.title)
    writer.s("icon")
    iconAdapter.e(writer, value.icon)
    writer.n()
  }
}
