package app.navigation

import greg.io.models.plant.SortableValue

/** Helpers for the option lists that the server sends as id → (label, sort index) maps. */
object NavigationHelper {
    /** The labels, in their sort order. */
    fun toSortableList(map: Map<String, SortableValue>): List<String> =
        map.values.sortedBy { it.sortIndex }.map { it.label }

    /** The id whose label is [label], or null. */
    fun findKeyByLabel(label: String, map: Map<String, SortableValue>): String? =
        map.entries.firstOrNull { it.value.label == label }?.key
}
