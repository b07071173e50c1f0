/*
 * Models the sections of a plant report card as a sealed set of variants decoded from JSON with
 * Moshi. Each variant is a data class with a generated adapter; it carries a non-null paywall flag
 * and a nullable list of its own item type, and passes a fixed ReportSection value to the parent.
 * Some variants add an eligibility flag or a care page type string. UnknownSection is a field-less
 * singleton.
 */
package greg.io.models.plant

import app.cyvato.ReportSection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// The section type only marks each subclass on construction; it is not stored.
sealed class PlantCardItem constructor(@Json(name = "section_type") type: ReportSection) {

  /**
   * Items are nullable, so a section can decode with a null list, which is distinct from an empty
   * one.
   */
  @JsonClass(generateAdapter = true)
  data class HealthStatusSection(
    @Json(name = "is_paywalled") val isPaywalled: Boolean,
    val items: List<HealthStatusItem>?,
  ) : PlantCardItem(ReportSection.health_status)

  /**
   * Only this section and TipsSection carry is_eligible. Its Boolean is non-null with no default,
   * so the generated adapter rejects JSON where that key is missing or null.
   */
  @JsonClass(generateAdapter = true)
  data class SunshineSection(
    @Json(name = "is_paywalled") val isPaywalled: Boolean,
    @Json(name = "is_eligible") val isEligible: Boolean,
    val items: List<SunshineItem>?,
  ) : PlantCardItem(ReportSection.sunshine)

  @JsonClass(generateAdapter = true)
  data class CommunitySection(
    @Json(name = "is_paywalled") val isPaywalled: Boolean,
    val items: List<CommunitySectionItem>?,
  ) : PlantCardItem(ReportSection.community)

  @JsonClass(generateAdapter = true)
  data class LightSection(
    @Json(name = "is_paywalled") val isPaywalled: Boolean,
    val items: List<LightSectionItem>?,
  ) : PlantCardItem(ReportSection.light)

  /**
   * The nullable carePageType appears here and in FertilizerInfoSection and IndoorSunlightSection
   * only.
   */
  @JsonClass(generateAdapter = true)
  data class WaterSection(
    @Json(name = "is_paywalled") val isPaywalled: Boolean,
    @Json(name = "care_page_type") val carePageType: String?,
    val items: List<WaterSectionItem>?,
  ) : PlantCardItem(ReportSection.water)

  @JsonClass(generateAdapter = true)
  data class WeatherSection(
    @Json(name = "is_paywalled") val isPaywalled: Boolean,
    val items: List<WeatherSectionItem>?,
  ) : PlantCardItem(ReportSection.weather)

  @JsonClass(generateAdapter = true)
  data class ExpertHelpSection(
    @Json(name = "is_paywalled") val isPaywalled: Boolean,
    val items: List<ExpertHelpItem>?,
  ) : PlantCardItem(ReportSection.expert_help)

  @JsonClass(generateAdapter = true)
  data class TimelineEventsSection(
    @Json(name = "is_paywalled") val isPaywalled: Boolean,
    val items: List<TimelineEventsItem>?,
  ) : PlantCardItem(ReportSection.timeline_events)

  @JsonClass(generateAdapter = true)
  data class FertilizerInfoSection(
    @Json(name = "is_paywalled") val isPaywalled: Boolean,
    @Json(name = "care_page_type") val carePageType: String?,
    val items: List<FertilizerInfoItem>?,
  ) : PlantCardItem(ReportSection.fertilizer_info)

  @JsonClass(generateAdapter = true)
  data class SpeciesInfoSection(
    @Json(name = "is_paywalled") val isPaywalled: Boolean,
    val items: List<SpeciesInfoItem>?,
  ) : PlantCardItem(ReportSection.species_info)

  /**
   * This section reuses SpeciesInfoItem, so it decodes the same item shape as SpeciesInfoSection
   * but is tagged taxonomy instead of species_info.
   */
  @JsonClass(generateAdapter = true)
  data class TaxonomySection(
    @Json(name = "is_paywalled") val isPaywalled: Boolean,
    val items: List<SpeciesInfoItem>?,
  ) : PlantCardItem(ReportSection.taxonomy)

  @JsonClass(generateAdapter = true)
  data class IndoorSunlightSection(
    @Json(name = "is_paywalled") val isPaywalled: Boolean,
    @Json(name = "care_page_type") val carePageType: String?,
    val items: List<IndoorSunlightItem>?,
  ) : PlantCardItem(ReportSection.indoor_sunlight)

  /**
   * The tag here is personalized_tips, not a name matching the class.
   */
  @JsonClass(generateAdapter = true)
  data class TipsSection(
    @Json(name = "is_paywalled") val isPaywalled: Boolean,
    @Json(name = "is_eligible") val isEligible: Boolean,
    val items: List<TipsItem>?,
  ) : PlantCardItem(ReportSection.personalized_tips)

  @JsonClass(generateAdapter = true)
  data class GuidesSection(
    @Json(name = "is_paywalled") val isPaywalled: Boolean,
    val items: List<GuidesItem>?,
  ) : PlantCardItem(ReportSection.care_guides)

  /**
   * As an object, every unknown section is the same instance, with no paywall flag or items to
   * read.
   */
  @JsonClass(generateAdapter = false)
  object UnknownSection : PlantCardItem(ReportSection.unknown)
}
