/*
 * Lists the item kinds of a plant or species card, each bound through layoutId to the layout
 * resource that renders it. Each constant names a different layout, so the layout id alone tells
 * the constants apart. The SPECIES_ constants use species_ layouts, and all the others use
 * plant_card_ layouts.
 */
package greg.io.care_app_android.ui.plantcard

import greg.io.care_app_android.R

/**
 * Enum representing the various types of view items, each associated with a specific layout resource ID.
 *
 * @property layoutId The layout resource ID associated with this enum constant.
 */
enum class PlantCardViewItemType(val layoutId: Int) {
    NAME_PLATE(R.layout.plant_card_name_plate_view_item),
    PLANT_CARD_HEADER_VIEW_PAGER(R.layout.plant_card_header_view_pager_view_item),
    EDIT_DETAILS_CARD(R.layout.plant_card_edit_detail_view_item),
    COMMUNITY_POSTS_CARD(R.layout.plant_card_community_posts_view_item),
    HEALTH_CARD(R.layout.plant_card_health_view_item),
    HYDRATION_CARD(R.layout.plant_card_hydration_view_item),
    SUNSHINE_CARD(R.layout.plant_card_sunshine_details_view_item),
    DIAGNOSE_CARD(R.layout.plant_card_diagnose_view_item),
    LOADING(R.layout.plant_card_loading_view_item),
    WEATHER_DETAILS_CARD(R.layout.plant_card_weather_item),
    INDOOR_SUNLIGHT_CARD(R.layout.plant_card_indoor_light_view_item),
    FERTILIZER_CARD(R.layout.plant_card_fertilizer_view_item),
    ABOUT_ME_CARD(R.layout.plant_card_about_me),
    ABOUT_ME_NO_SPECIES_CARD(R.layout.plant_card_about_me_no_species),
    TAXONOMY_CARD(R.layout.plant_card_taxonomy),
    /**
     * The three paywall constants have their own layouts, separate from those of HYDRATION_CARD,
     * SUNSHINE_CARD and INDOOR_SUNLIGHT_CARD.
     */
    INDOOR_SUNLIGHT_PAYWALL(R.layout.plant_card_indoor_light_paywall_view_item),
    HYDRATION_PAYWALL(R.layout.plant_card_hydration_paywall_view_item),
    SUNSHINE_PAYWALL(R.layout.plant_card_sunshine_details_paywall_view_item),
    SHARE_FEEDBACK_CARD(R.layout.plant_card_share_feedback_view_item),
    TIPS_CARD(R.layout.plant_card_tips_section),
    GUIDES_HEADER(R.layout.plant_card_guides_section),
    GUIDE_ITEM(R.layout.plant_card_guide_item),
    TIMELINE_EVENTS_CARD(R.layout.plant_card_timeline_view_item),
    SPECIES_INFO(R.layout.species_card_info_view_item),
    SPECIES_ACCURACY(R.layout.species_card_accuracy_view_item),
    SPECIES_SCAN_METADATA(R.layout.species_scan_metadata_view_item),
    SPECIES_BADGES(R.layout.species_card_badges_view_item),
    SPECIES_CARD_DIALOG(R.layout.species_card_dialog_view_item),
    /**
     * Ordinals follow declaration order, so inserting or reordering constants changes ordinal and
     * compareTo results.
     */
    SPECIES_CARD_DIALOG_EMPTY(R.layout.species_card_dialog_empty_view_item)
}
