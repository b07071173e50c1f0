package greg.io.models.plant

import app.cyvato.ReportSection
import yh.p_2
import yh.u_2

// The section type only marks each subclass on construction; it is not stored.
sealed class PlantCardItem constructor(@p_2(name = "section_type") type: ReportSection) {

  /**
   * Every section's items may be null, so callers must handle a missing list as well as an empty
   * one.
   */
  @u_2(generateAdapter = true)
  data class HealthStatusSection(
    @p_2(name = "is_paywalled") val isPaywalled: Boolean,
    val items: List<HealthStatusItem>?,
  ) : PlantCardItem(ReportSection.health_status)

  @u_2(generateAdapter = true)
  data class SunshineSection(
    @p_2(name = "is_paywalled") val isPaywalled: Boolean,
    @p_2(name = "is_eligible") val isEligible: Boolean,
    val items: List<SunshineItem>?,
  ) : PlantCardItem(ReportSection.sunshine)

  @u_2(generateAdapter = true)
  data class CommunitySection(
    @p_2(name = "is_paywalled") val isPaywalled: Boolean,
    val items: List<CommunitySectionItem>?,
  ) : PlantCardItem(ReportSection.community)

  @u_2(generateAdapter = true)
  data class LightSection(
    @p_2(name = "is_paywalled") val isPaywalled: Boolean,
    val items: List<LightSectionItem>?,
  ) : PlantCardItem(ReportSection.light)

  /**
   * carePageType may be null here, as in the fertilizer and indoor sunlight sections.
   */
  @u_2(generateAdapter = true)
  data class WaterSection(
    @p_2(name = "is_paywalled") val isPaywalled: Boolean,
    @p_2(name = "care_page_type") val carePageType: String?,
    val items: List<WaterSectionItem>?,
  ) : PlantCardItem(ReportSection.water)

  @u_2(generateAdapter = true)
  data class WeatherSection(
    @p_2(name = "is_paywalled") val isPaywalled: Boolean,
    val items: List<WeatherSectionItem>?,
  ) : PlantCardItem(ReportSection.weather)

  @u_2(generateAdapter = true)
  data class ExpertHelpSection(
    @p_2(name = "is_paywalled") val isPaywalled: Boolean,
    val items: List<ExpertHelpItem>?,
  ) : PlantCardItem(ReportSection.expert_help)

  @u_2(generateAdapter = true)
  data class TimelineEventsSection(
    @p_2(name = "is_paywalled") val isPaywalled: Boolean,
    val items: List<TimelineEventsItem>?,
  ) : PlantCardItem(ReportSection.timeline_events)

  @u_2(generateAdapter = true)
  data class FertilizerInfoSection(
    @p_2(name = "is_paywalled") val isPaywalled: Boolean,
    @p_2(name = "care_page_type") val carePageType: String?,
    val items: List<FertilizerInfoItem>?,
  ) : PlantCardItem(ReportSection.fertilizer_info)

  @u_2(generateAdapter = true)
  data class SpeciesInfoSection(
    @p_2(name = "is_paywalled") val isPaywalled: Boolean,
    val items: List<SpeciesInfoItem>?,
  ) : PlantCardItem(ReportSection.species_info)

  /**
   * Uses the same item type as SpeciesInfoSection, so the two are told apart only by class and
   * section tag.
   */
  @u_2(generateAdapter = true)
  data class TaxonomySection(
    @p_2(name = "is_paywalled") val isPaywalled: Boolean,
    val items: List<SpeciesInfoItem>?,
  ) : PlantCardItem(ReportSection.taxonomy)

  @u_2(generateAdapter = true)
  data class IndoorSunlightSection(
    @p_2(name = "is_paywalled") val isPaywalled: Boolean,
    @p_2(name = "care_page_type") val carePageType: String?,
    val items: List<IndoorSunlightItem>?,
  ) : PlantCardItem(ReportSection.indoor_sunlight)

  /**
   * Tagged personalized_tips rather than a name matching the class; eligibility is held apart from
   * the paywall flag, as in SunshineSection.
   */
  @u_2(generateAdapter = true)
  data class TipsSection(
    @p_2(name = "is_paywalled") val isPaywalled: Boolean,
    @p_2(name = "is_eligible") val isEligible: Boolean,
    val items: List<TipsItem>?,
  ) : PlantCardItem(ReportSection.personalized_tips)

  /**
   * Tagged care_guides rather than a name matching the class.
   */
  @u_2(generateAdapter = true)
  data class GuidesSection(
    @p_2(name = "is_paywalled") val isPaywalled: Boolean,
    val items: List<GuidesItem>?,
  ) : PlantCardItem(ReportSection.care_guides)

  /**
   * A single shared instance with no payload, so every unknown section compares equal and carries
   * no items or paywall flag.
   */
  @u_2(generateAdapter = false)
  object UnknownSection : PlantCardItem(ReportSection.unknown)
}
