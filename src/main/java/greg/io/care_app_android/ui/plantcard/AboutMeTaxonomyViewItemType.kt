package greg.io.care_app_android.ui.plantcard

import greg.io.care_app_android.R

/**
 * Enum representing the various types of view items, each associated with a specific layout resource ID.
 *
 * @property layoutId The layout resource ID associated with this enum constant.
 */
enum class AboutMeTaxonomyViewItemType(val layoutId: Int) {
    /**
     * The only constant. Its layoutId is the layout used for taxonomy rows.
     */
    TAXONOMY(R.layout.taxonomy_item),
}
