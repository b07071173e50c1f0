/*
 * Lists the kinds of care tip a plant card can show, from new-plant advice to seasonal and
 * environmental checks.
 */
package greg.io.care_app_android.ui.plantcard

enum class TipType {

    NEW_PLANT_QURANTINE,
    NEW_PLANT_GROWTH_EXPECTATIONS,
    SUMMER_TO_WINTER_TRANSITION,
    WINTER_TO_SUMMER_TRANSITION,
    MANUAL_OVERHEATING_CHECK,
    MANUAL_OVERCOOLING_CHECK,
    DRAINAGE_CHECK,
    LOW_HUMIDITY_CHECK,
    HIGH_DIRECT_LIGHT_CHECK,
    POT_TYPE_CHECK,
    MONITORING_FOR_PESTS
}
