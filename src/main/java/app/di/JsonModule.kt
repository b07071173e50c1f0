/*
 * Builds the single Moshi used for API JSON. It first registers adapters for Instant, LocalDate
 * and JSONObject. It then adds a polymorphic factory for PlantCardItem that reads each object's
 * "section_type" field and picks the subtype whose label matches. Each label is the name of a
 * ReportSection enum constant.
 */
package app.di

import app.cyvato.ReportSection
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import greg.io.models.plant.PlantCardItem
import greg.io.models.util.JSONObjectAdapter
import greg.io.networking.json.InstantAdapter
import greg.io.networking.json.LocalDateAdapter
import javax.inject.Singleton

/**
 * The Moshi of the API: the date and JSONObject adapters, and the plant-card sections told apart
 * by "section_type".
 */
@Module
@InstallIn(SingletonComponent::class)
object JsonModule {
    /**
     * One singleton instance reaches both the Retrofit converter and the feed repository. Example:
     * {"section_type":"water", ...} decodes as WaterSection because ReportSection.water.name is
     * "water". A label that no subtype registers, such as "new_thing", decodes to UnknownSection
     * instead of failing, so the rest of the card still parses.
     */
    @Provides
    @Singleton
    fun moshi(): Moshi = Moshi.Builder()
        .add(InstantAdapter())
        .add(LocalDateAdapter())
        .add(JSONObjectAdapter())
        .add(
            PolymorphicJsonAdapterFactory.of(PlantCardItem::class.java, "section_type")
                .withSubtype(PlantCardItem.HealthStatusSection::class.java, ReportSection.health_status.name)
                .withSubtype(PlantCardItem.CommunitySection::class.java, ReportSection.community.name)
                .withSubtype(PlantCardItem.LightSection::class.java, ReportSection.light.name)
                .withSubtype(PlantCardItem.WaterSection::class.java, ReportSection.water.name)
                .withSubtype(PlantCardItem.SunshineSection::class.java, ReportSection.sunshine.name)
                .withSubtype(PlantCardItem.WeatherSection::class.java, ReportSection.weather.name)
                .withSubtype(PlantCardItem.TimelineEventsSection::class.java, ReportSection.timeline_events.name)
                .withSubtype(PlantCardItem.ExpertHelpSection::class.java, ReportSection.expert_help.name)
                .withSubtype(PlantCardItem.SpeciesInfoSection::class.java, ReportSection.species_info.name)
                .withSubtype(PlantCardItem.FertilizerInfoSection::class.java, ReportSection.fertilizer_info.name)
                .withSubtype(PlantCardItem.IndoorSunlightSection::class.java, ReportSection.indoor_sunlight.name)
                .withSubtype(PlantCardItem.TipsSection::class.java, ReportSection.personalized_tips.name)
                .withSubtype(PlantCardItem.GuidesSection::class.java, ReportSection.care_guides.name)
                .withSubtype(PlantCardItem.TaxonomySection::class.java, ReportSection.taxonomy.name)
                .withDefaultValue(PlantCardItem.UnknownSection)
        )
        .build()
}
