package app.plantcard

class UnsortableItem : Comparable<UnsortableItem> {
  // Comparison is not supported and always throws.
  override fun compareTo(other: UnsortableItem): Int {
    // Sorting empty or single-item lists never calls this. Any real comparison throws.
    throw NullPointerException()
  }
}
