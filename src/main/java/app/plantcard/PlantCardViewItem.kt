/*
 * Models every row a plant card list can show as one sealed hierarchy, so a `when` over
 * PlantCardViewItem can cover each kind. Each subtype hands an id and a PlantCardViewItemType to
 * the base constructor. Most subtypes also override `id` with a non-null constructor value, while
 * the base getter falls back to itemId. Ordering compares ids as strings, but equality comes from
 * each data class's constructor fields, so two items with the same id compare as 0 yet may be
 * unequal. GuideItem is both a row of its own and a field inside several care cards and paywalls.
 */
package app.plantcard

import app.cyvato.NotificationKind
import greg.io.care_app_android.ui.care.CareDetailsTypeInfo
import greg.io.care_app_android.ui.plantcard.HeaderViewItem
import greg.io.care_app_android.ui.plantcard.PlantCardViewItemType
import greg.io.care_app_android.ui.plantcard.TipViewItem
import greg.io.models.plant.CommunitySectionItem
import greg.io.models.plant.FertilizerInfoItem
import greg.io.models.plant.IndoorSunlightItem
import greg.io.models.plant.PlantDtoV2
import greg.io.models.plant.SpeciesInfoItem
import greg.io.models.plant.Sunshine
import greg.io.models.plant.Weather
import java.time.LocalDate

/**
 * Both constructor values are nullable. SpeciesScanMetadata and EditDetailsCard pass null for
 * both, and every other subtype passes a fixed PlantCardViewItemType.
 */
sealed class PlantCardViewItem(
    val itemId: String?,
    val viewItemType: PlantCardViewItemType?
) : Comparable<PlantCardViewItem> {
    /**
     * Open so that subtypes can narrow it to a non-null String. Subtypes that don't override it
     * get itemId back, so LoadingCard yields "loading" and the two no-argument classes yield null.
     */
    open val id: String?
        get() = itemId

    /**
     * Orders items by plain String.compareTo on id, so "a1" sorts before "b0". Both ids must be
     * non-null, because the !! on either side throws NullPointerException when an item's id is
     * null.
     */
    override fun compareTo(other: PlantCardViewItem): Int {
        return id!!.compareTo(other.id!!)
    }

    data class SpeciesInfoHeader(
        override val id: String,
        val speciesThumbnailAvatar: String?,
        val speciesInfo: SpeciesInfoItem?,
        val added: Boolean,
        val fromAlternateSpecies: Boolean
        ) :
        PlantCardViewItem(id, PlantCardViewItemType.SPECIES_INFO)

    /**
     * Carries the same fields as SpeciesCardDialogEmptyState, but the generated equals also checks
     * the class, so the two are never equal even when they share an id and speciesInfo.
     */
    data class SpeciesCardDialog(
        override val id: String,
        val speciesInfo: SpeciesInfoItem?
    ) : PlantCardViewItem(id, PlantCardViewItemType.SPECIES_CARD_DIALOG)

    data class SpeciesCardDialogEmptyState(
        override val id: String,
        val speciesInfo: SpeciesInfoItem?
    ) : PlantCardViewItem(id, PlantCardViewItemType.SPECIES_CARD_DIALOG_EMPTY)

    data class SpeciesAccuracy(
        override val id: String,
        val speciesInfo: SpeciesInfoItem?
    ) :
        PlantCardViewItem(id, PlantCardViewItemType.SPECIES_ACCURACY)

    data class SpeciesCardBadges(
        override val id: String,
        val badges: List<String?>?
    ) :
        PlantCardViewItem(id, PlantCardViewItemType.SPECIES_BADGES)

    /**
     * The protected constructor stops instances from being built outside this class or its
     * subclasses. equals treats every instance as equal, and toString prints fixed text whatever
     * the state.
     */
    class SpeciesScanMetadata protected constructor() :
        PlantCardViewItem(null, null) {
        override fun equals(other: Any?): Boolean = other is SpeciesScanMetadata

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "SpeciesScanMetadata(id=null, discovered=null, location=null)"
    }

    data class NamePlate(
        override val id: String,
        val plantName: String,
        val speciesName: String?,
        val speciesUrl: String?
    ) :
        PlantCardViewItem(id, PlantCardViewItemType.NAME_PLATE)

    data class Header(
        override val id: String,
        val startingPlantId: Int?,
        val items: List<HeaderViewItem>
    ) : PlantCardViewItem(id, PlantCardViewItemType.PLANT_CARD_HEADER_VIEW_PAGER)

    data class AboutMeCard(
        override val id: String,
        val speciesInfo: SpeciesInfoItem?
    ) : PlantCardViewItem(id, PlantCardViewItemType.ABOUT_ME_CARD)

    data class TaxonomyCard(
        override val id: String,
        val plantName: String?,
        val speciesInfo: SpeciesInfoItem?
    ) : PlantCardViewItem(id, PlantCardViewItemType.TAXONOMY_CARD)

    data class NoSpecies(
        override val id: String,
        val isCommunity: Boolean,
        val tagName: String?,
        val title: Int, val icon: Int, val label: Int
    ) : PlantCardViewItem(id, PlantCardViewItemType.ABOUT_ME_NO_SPECIES_CARD)

    /**
     * Follows the same pattern as SpeciesScanMetadata: null id and type, equality by type alone,
     * and a fixed toString.
     */
    class EditDetailsCard protected constructor() :
        PlantCardViewItem(null, null) {
        override fun equals(other: Any?): Boolean = other is EditDetailsCard

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "EditDetailsCard(id=null, plant=null)"
    }

    data class CommunityPostsCard(
        override val id: String,
        val communityInfo: CommunitySectionItem?,
        val speciesName: String?
    ) : PlantCardViewItem(
        id,
        PlantCardViewItemType.COMMUNITY_POSTS_CARD
    )

    data class TimelineCard(
        override val id: String,
        val plantName: String?,
        val timelineEvents: List<TimelineItem>
    ) : PlantCardViewItem(id, PlantCardViewItemType.TIMELINE_EVENTS_CARD)

    /**
     * Holds the whole PlantDtoV2, so this card's generated equals and hashCode depend on that
     * type's own equals and hashCode.
     */
    data class DiagnoseCard(
        override val id: String,
        val plant: PlantDtoV2,
        val isPaywalled: Boolean,
        val showHealthCheck: Boolean
    ) : PlantCardViewItem(id, PlantCardViewItemType.DIAGNOSE_CARD)

    /**
     * today is stored in the item alongside the two water dates, so the same plant rendered on
     * different days gives unequal items.
     */
    data class HydrationCard(
        override val id: String,
        val lastWaterDate: LocalDate,
        val nextWaterDate: LocalDate,
        val lastWaterLabel: String,
        val nextWaterLabel: String,
        val today: LocalDate,
        val photoUrl: String?,
        val instructions: String,
        val needsWatering: Boolean,
        val guideItem: GuideItem?
    ) : PlantCardViewItem(id, PlantCardViewItemType.HYDRATION_CARD)

    data class SunshineCard(
        override val id: String,
        val sunshine: Sunshine?
    ) : PlantCardViewItem(id, PlantCardViewItemType.SUNSHINE_CARD)

    data class HealthDetailsCard(
        override val id: String,
        val title: String?,
        val ctaText: String?,
        val ctaType: NotificationKind?,
        val tamagotchi: NotificationKind?,
        val userFirstName: String?,
        val plantId: Int
    ) : PlantCardViewItem(id, PlantCardViewItemType.HEALTH_CARD)

    data class WeatherDetailsCard(
        override val id: String,
        val weather: Weather?,
        val hasCitySet: Boolean,
        val plantName: String
    ) : PlantCardViewItem(id, PlantCardViewItemType.WEATHER_DETAILS_CARD)

    data class IndoorSunlightCard(
        override val id: String,
        val indoorSunlightItem: IndoorSunlightItem?,
        val thumbnailUrl: String?,
        val guideItem: GuideItem?
    ) : PlantCardViewItem(
        id,
        PlantCardViewItemType.INDOOR_SUNLIGHT_CARD
    )

    data class FertilizerCard(
        override val id: String,
        val guideItem: GuideItem?,
        val plantName: String,
        val isPaywalled: Boolean,
        val item: FertilizerInfoItem?,
        val isGrowLight: Boolean,
    ) : PlantCardViewItem(
        id,
        PlantCardViewItemType.FERTILIZER_CARD
    )

    /**
     * A single shared instance with the fixed id "loading", so every loading row is the same
     * object and compares as 0 with any other item whose id is "loading".
     */
    object LoadingCard : PlantCardViewItem("loading", PlantCardViewItemType.LOADING)

    data class IndoorSunlightPaywall(
        val guideItem: GuideItem?
    ) : PlantCardViewItem(
        "indoor_sunlight_paywall",
        PlantCardViewItemType.INDOOR_SUNLIGHT_PAYWALL
    ) {
        // Repeats the literal passed to the base constructor, so id and itemId hold the same text.
        // Because id is declared in the body, the generated equals compares only guideItem.
        override val id: String = "indoor_sunlight_paywall"

        // Written by hand so the constant id is mixed in: the id's hash times 31, plus the
        // guideItem hash, or plus 0 when guideItem is null. Since id never changes, this still
        // agrees with the generated equals.
        override fun hashCode(): Int = id.hashCode() * 31 + (guideItem?.hashCode() ?: 0)

        // Written by hand because the generated toString would list only constructor properties
        // and leave out id.
        override fun toString(): String = "IndoorSunlightPaywall(id=$id, guideItem=$guideItem)"
    }

    data class HydrationPaywall(
        val guideItem: GuideItem?
    ) : PlantCardViewItem("hydration_paywall",
        PlantCardViewItemType.HYDRATION_PAYWALL) {
        /**
         * Works like IndoorSunlightPaywall: the constant id lives in the body, so equality rests
         * on guideItem alone.
         */
        override val id: String = "hydration_paywall"

        override fun hashCode(): Int = id.hashCode() * 31 + (guideItem?.hashCode() ?: 0)

        override fun toString(): String = "HydrationPaywall(id=$id, guideItem=$guideItem)"
    }

    data class SunshinePaywall(
        val sunshine: Sunshine?
    ) : PlantCardViewItem("sunshine_paywall",
        PlantCardViewItemType.SUNSHINE_PAYWALL) {
        /**
         * Here the single constructor field is sunshine, so equality and the hand-written hashCode
         * hinge on Sunshine's equals and hashCode.
         */
        override val id: String = "sunshine_paywall"

        override fun hashCode(): Int = id.hashCode() * 31 + (sunshine?.hashCode() ?: 0)

        override fun toString(): String = "SunshinePaywall(id=$id, sunshine=$sunshine)"
    }

    data class ShareFeedbackCard(
        override val id: String
    ) : PlantCardViewItem(id, PlantCardViewItemType.SHARE_FEEDBACK_CARD)

    data class TipsCard(
        override val id: String,
        val plantName: String,
        val plantId: Int,
        val tips: List<TipViewItem>?,
        val pctComplete: Int
    ) : PlantCardViewItem(id, PlantCardViewItemType.TIPS_CARD)

    /**
     * expanded is a constructor field, so toggling it yields an item unequal to the previous one
     * while id and sort order stay the same.
     */
    data class GuidesHeader(
        override val id: String,
        val expanded: Boolean
    ) : PlantCardViewItem(id, PlantCardViewItemType.GUIDES_HEADER)

    /**
     * Also carried as the guideItem field of the hydration, indoor sunlight and fertilizer cards
     * and of two paywalls. Adding or changing fields here therefore changes the equality and hash
     * of those items too.
     */
    data class GuideItem(
        override val id: String,
        val icon: String,
        val attribute: String,
        val value: String,
        val background: Int,
        val speciesName: String,
        val plantName: String,
        val plantId: Int,
        val guideType: String,
        val allGuides: List<CareDetailsTypeInfo>
    ) : PlantCardViewItem(
        id,
        PlantCardViewItemType.GUIDE_ITEM
    )
}
