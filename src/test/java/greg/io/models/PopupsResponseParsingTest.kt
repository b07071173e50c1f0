/*
 * Checks that the app's Moshi setup reads a popups response with snake_case keys and writes it
 * back unchanged, and that a popup with no sort_index is refused.
 */
package greg.io.models

import com.squareup.moshi.JsonDataException
import app.di.JsonModule
import greg.io.models.popups.PopupsResponse
import org.junit.Assert.assertEquals
import org.junit.Test

/** A /plants/popups/ response as the backend sends it, through the tree's own JSON adapters. */
class PopupsResponseParsingTest {
  private val adapter = JsonModule.moshi().adapter(PopupsResponse::class.java)

  @Test
  fun popupsParseAndWriteBack() {
    val json = """{"popups":[{"id":"p1","type":"app_review_prompt_post_app_open","can_dismiss":true,"sort_index":2}]}"""
    val popups = adapter.fromJson(json)!!.popups
    assertEquals("app_review_prompt_post_app_open", popups.single().type)
    assertEquals(2, popups.single().sortIndex)
    // Writing back must give the same string, so key names, key order and the absence of extra
    // fields all have to match.
    assertEquals(json, adapter.toJson(adapter.fromJson(json)))
  }

  @Test(expected = JsonDataException::class)
  fun aPopupWithoutItsSortIndexIsRefused() {
    adapter.fromJson("""{"popups":[{"id":"p1","type":"legal","can_dismiss":false}]}""")
  }
}
