/*
 * Orders plant items by name using case-sensitive String ordering, so "Zebra" comes before "aloe".
 */
package app.oasis

class PlantNameComparator : Comparator<OasisViewItem.PlantViewItem> {
    override fun compare(
        o1: OasisViewItem.PlantViewItem,
        o2: OasisViewItem.PlantViewItem
    ): Int {
        val name1 = o1.name
        val name2 = o2.name

        return compareValues(name1, name2)
    }
}
