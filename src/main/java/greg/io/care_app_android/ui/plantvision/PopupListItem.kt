/*
 * Popup rows are singletons keyed by their item type's enum name, and they sort alphabetically by
 * that key, so ALLOW_LOCATION comes before PLANT_ADDED.
 */
package greg.io.care_app_android.ui.plantvision

sealed class PopupListItem(val key: String, val type: PlantvisionPopupItemType) : Comparable<PopupListItem> {
    object AllowLocationItem : PopupListItem(PlantvisionPopupItemType.ALLOW_LOCATION.name, PlantvisionPopupItemType.ALLOW_LOCATION)
    object PlantAddedItem : PopupListItem(PlantvisionPopupItemType.PLANT_ADDED.name, PlantvisionPopupItemType.PLANT_ADDED)

    override fun compareTo(other: PopupListItem): Int {
        return key.compareTo(other.key)
    }
}
