package greg.io.care_app_android.ui.oasis

/**
 * The possible types of an item in the oasis.
 */
enum class OasisViewItemType {
    /**
     * values() and ordinal follow this declaration order.
     */
    PLANT,
    NO_PLANTS;
}
