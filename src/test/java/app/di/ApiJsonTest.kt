/*
 * Checks that JSON shaped like the backend's parses into the app's models through the Moshi built
 * by JsonModule, and survives being written and parsed again. roundTrip parses, serializes and
 * reparses, then asserts that both values are equal, so each test covers reading and writing. The
 * tests then check nested fields that depend on custom parsing, such as section types, dates and
 * polymorphic sections.
 */
package app.di

import app.model.UnitSystem
import greg.io.models.communityfeed.FeedItemPost
import greg.io.models.communityfeed.FeedResponse
import greg.io.models.communityfeed.HomeResponse
import greg.io.models.plant.BatchesResponseV2
import greg.io.models.plant.PlantCardItem
import greg.io.models.scan.ScannedPlantFeed
import greg.io.models.task.TasksResponse
import greg.io.models.user.UserSettingsResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

/** Responses shaped as the backend sends them, through the app's own Moshi and back. */
class ApiJsonTest {
  private val moshi = JsonModule.moshi()

  /**
   * Because T is reified, the adapter can be looked up by class without being passed in; the !!
   * fails the test when parsing gives null.
   */
  private inline fun <reified T> roundTrip(json: String): T {
    val adapter = moshi.adapter(T::class.java)
    val value = adapter.fromJson(json)!!
    // This relies on the models' equals; a field written differently from how it was read makes
    // the assertion fail.
    assertEquals(value, adapter.fromJson(adapter.toJson(value)))
    return value
  }

  @Test
  fun plantCardSectionsParseBySectionType() {
    val batches = roundTrip<BatchesResponseV2>("""{"count":1,"plants":[{"id":7,"name":"Fern",
      "share_url":"https://s/7","pct_complete":40,"has_fertilizer_reminders_enabled":false,
      "plantcard_sections":[
        {"section_type":"water","is_paywalled":false,"care_page_type":"water","items":[
          {"last_watering_day_title":"Yesterday","next_watering_day_title":"Friday",
           "last_watering_date":"2024-05-01","next_watering_date":"2024-05-03"}]},
        {"section_type":"species_info","is_paywalled":false,"items":[{"id":3,"name":"Boston fern"}]},
        {"section_type":"personalized_tips","is_paywalled":true,"is_eligible":false,"items":[]}]}]}""")
    val sections = batches.plants!!.single().plantCardSections!!
    // Sections are polymorphic on section_type, so each entry comes back as its own subclass, in
    // source order.
    val water = sections[0] as PlantCardItem.WaterSection
    // The next_watering_date string arrives as a LocalDate.
    assertEquals(LocalDate.of(2024, 5, 3), water.items!!.single().nextWaterDate)
    assertEquals("Boston fern", (sections[1] as PlantCardItem.SpeciesInfoSection).items!!.single().name)
    assertEquals(true, (sections[2] as PlantCardItem.TipsSection).isPaywalled)
    // An unknown section_type parses to UnknownSection rather than failing.
    assertEquals(PlantCardItem.UnknownSection, moshi.adapter(PlantCardItem::class.java)
      .fromJson("""{"section_type":"new_kind","is_paywalled":false}"""))
  }

  @Test
  fun tasksParseInTimeGroups() {
    // Tasks nest three levels deep: time group, then section, then task.
    val tasks = roundTrip<TasksResponse>("""{"time_based_groups":[{"days_away":0,
      "days_away_title":"Today","sections":[{"key":"water","title":"Water","tasks":[{"id":"t1",
      "target_ts":"2024-05-01T08:00:00Z","task_type":"water","title":"Fern",
      "thumbnail":{"content_url":"https://m/1.jpg","type":"image"},"primary_action":"water",
      "attributes":{"plant_id":7}}]}]}]}""")
    // Each level holds one entry here, so single() also checks that nothing extra was created.
    val task = tasks.timeBasedGroups!!.single().sections.single().tasks.single()
    assertEquals(7, task.attributes!!.plantId)
    assertEquals("https://m/1.jpg", task.thumbnail.contentUrl)
  }

  @Test
  fun feedPostParsesFromItsSection() {
    val post = """{"id":"p1","created_at":"2024-05-01T08:00:00Z","author":{"id":2,"username":"ann"},"like_count":3,"likes_by_user":0}"""
    val json = """{"cursor":"c2","feed":[{"section_type":"posts","section_meta":{"item_type":"post","flavor":"new","title":"New Posts"},"items":[$post]}]}"""
    val adapter = moshi.adapter(FeedResponse::class.java)
    val feed = adapter.fromJson(json)!!
    // The feed skips roundTrip; instead its output must equal the input string exactly, so key
    // order and formatting are checked too.
    assertEquals(json, adapter.toJson(feed))
    // Section items are parsed a second time, from their string form, into FeedItemPost.
    val item = moshi.adapter(FeedItemPost::class.java).fromJson(feed.feed.single().items.single().toString())!!
    assertEquals("ann", item.author.userName)
    // A CTA without its JSONObject data still writes back.
    assertEquals("Water", roundTrip<HomeResponse>("""{"cta":{"title":"Water"}}""").cta.title)
  }

  @Test
  fun userSettingsParseWithUnitsAndCity() {
    val settings = roundTrip<UserSettingsResponse>("""{"count":1,"results":[{"user":"2",
      "email":"a@b.c","first_name":"Ann","username":"ann","timezone":"UTC","units":"metric",
      "city":{"id":5,"state":"OR","name":"Portland","latitude":45.5,"longitude":-122.6},
      "has_location_onboarded":true,"has_watering_notifications_enabled":true,
      "has_auto_weather_updates_enabled":false,"has_follow_notifications_enabled":true,
      "has_like_notifications_enabled":true,"persona":["beginner"]}]}""").results.single()
    // The units string maps to the UnitSystem enum.
    assertEquals(UnitSystem.METRIC, settings.units)
    assertEquals("Portland", settings.city!!.name)
  }

  @Test
  fun scansParseWithAlternates() {
    val scan = roundTrip<ScannedPlantFeed>("""{"scanned_plants":[{"id":"s1",
      "scan_session_uuid":"u1","created_at":"2024-05-01T08:00:00Z",
      "cover_media":{"content_url":"https://m/2.jpg","type":"image","id":11},
      "species":{"id":3,"primary_name":"Boston fern","scientific_name":"Nephrolepis exaltata"},
      "species_confidence":0.9,"scanned_plant_id":"sp1","alternate_species":[4,5],
      "alternate_species_confidence":[0.05,0.01]}],"cursor":"c","count":1}""")
      .scannedPlants!!.single()
    assertEquals("sp1", scan.scannedPlantId)
    // alternate_species is read as a list of ints.
    assertEquals(listOf(4, 5), scan.alternateSpecies)
  }
}
