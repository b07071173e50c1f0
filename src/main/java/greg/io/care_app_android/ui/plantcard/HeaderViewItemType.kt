package greg.io.care_app_android.ui.plantcard

import greg.io.care_app_android.R

/**
 * Enum representing the various types of view items, each associated with a specific layout resource ID.
 *
 * @property layoutId The layout resource ID associated with this enum constant.
 */
enum class HeaderViewItemType(val layoutId: Int) {
    /**
     * The only constant. Its layoutId is the layout for the plant header item.
     */
    PLANT(R.layout.plant_card_header_view_item),
}
