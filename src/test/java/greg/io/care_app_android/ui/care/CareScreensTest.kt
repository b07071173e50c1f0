/*
 * Exercises the care guides, smart fertilizer reminders and manage care screens against the
 * backend replacement. Each test starts the app signed in with a seeded store and navigates by id.
 * It then polls with await until the screen's RecyclerView holds the expected rows and the
 * backend's request log or records show the change. The helpers find a fragment under the nav
 * host, lay a list out at a fixed size so it builds its row views, and gather every text in a
 * row's view tree for matching. start sets activity, which every helper reads, so it must run
 * first.
 */
package greg.io.care_app_android.ui.care

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.cyvato.GuideKind
import app.plantcard.ActionDirections
import greg.io.care_app_android.AppHarness
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import zalrotix.CareDetailsFragment

/** Care guides, smart fertilizer reminders and manage care, from the app's start against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class CareScreensTest {
    private lateinit var activity: MainActivity
    /**
     * Looked up again on every read, because each start resets and reseeds the store.
     */
    private val me get() = Backend.store.users.values.first { it.sub == "test-user" }

    @After
    fun stop() = AppHarness.stop()

    /**
     * Hands the seed to AppHarness.start, which runs it on the store with the signed-in user, and
     * keeps the activity for the helpers.
     */
    private fun start(seed: stubs.backend.Store.(stubs.backend.User) -> Unit = {}) = AppHarness.start(seed = seed).also { activity = it }

    /** Settles until the condition holds (the app's first requests may start late). */
    private fun await(until: () -> Boolean) {
        // An exception thrown by the condition counts as not yet holding, so polling goes on
        // instead of failing the test. Such exceptions include a screen not yet shown, a null
        // binding, or a missing row.
        val holds = { runCatching(until).getOrDefault(false) }
        AppHarness.settle(holds)
    }

    /**
     * Searches all of the nav host's child fragments, not only the top one. It returns the first
     * of type F, or null while there is none.
     */
    private inline fun <reified F : Fragment> screen(): F? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)
            ?.childFragmentManager?.fragments?.filterIsInstance<F>()?.firstOrNull()

    /** The row views the list shows, laid out. */
    private fun RecyclerView.rows(): List<View> {
        itemAnimator = null // rows change in place: no old row views linger
        // Measuring exactly at 1080×4000 and laying out at the same bounds makes the list create
        // views for the rows that fit. Only attached children are returned, in layout order.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /**
     * Walks the view tree depth first and collects the text of each TextView. Other leaf views add
     * nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** Opens the water guide as the plant card (a plant id) or the species card (a species id) does; its page list. */
    private fun guide(id: Int, fromPlant: Boolean, request: String): RecyclerView {
        // Describes a single guide type to open: water, shown as a guide.
        val types = arrayOf(CareDetailsTypeInfo("water", CareInfo.DynamicCareInfo("", 0), GuideKind.GUIDE))
        activity.navController.navigate(ActionDirections.openCareDetails("Monty", id, "water", types, fromPlant))
        var page: RecyclerView? = null
        // Waits for two things: the expected GET has reached the backend, and the page has at
        // least three rows. A list from an earlier open, or one still empty, is therefore not
        // returned.
        await {
            page = screen<CareDetailsContainerFragment>()?.childFragmentManager?.fragments
                ?.filterIsInstance<CareDetailsFragment>()?.firstOrNull()?.binding?.recyclerView
            request in AppHarness.requests() && (page?.adapter?.itemCount ?: 0) >= 3
        }
        return page!!
    }

    @Test
    fun aGuideOpensWithThePageFromTheBackendAndItsQuestionExpands() {
        var plant: stubs.backend.Plant? = null
        start { plant = newPlant(it, 1, "Monty") }
        // The plant's guide is fetched by plant id in the care-page path.
        val page = guide(plant!!.id, true, "GET /plants/care-page/${plant!!.id}/water/")
        val rows = page.rows()
        assertTrue(rows[0].texts().contains("Water Monty every 7 days, when the top of the soil is dry."))
        val question = rows.first { "How do I know Monty needs water?" in it.texts() }
        // Tapping the question's container expands it. The list is then expected to hold four
        // items, one of them the answer row.
        question.findViewById<View>(R.id.question_container)!!.performClick()
        await { page.adapter!!.itemCount == 4 }
        assertTrue(page.rows().any { "Water Monty every 7 days, when the top of the soil is dry." in it.texts() && it.findViewById<View>(R.id.answer) != null })
        // The species card's guide: the species' page.
        val species = guide(1, false, "GET /plants/species-care/1/water/")
        assertTrue(species.rows()[0].texts().contains("Water Monstera every 7 days, when the top of the soil is dry."))
    }

    @Test
    fun aPlantsFertilizerReminderTurnedOnReachesTheBackend() {
        var plant: stubs.backend.Plant? = null
        // A paid user: fertilizer reminders are open to them.
        start { it.premium = true; plant = newPlant(it, 1, "Monty") }
        activity.navController.navigate(R.id.launch_smart_reminders)
        var list: RecyclerView? = null
        await {
            // The list is read again on each poll, because the fragment and its binding may not
            // exist on the early polls.
            list = screen<SmartFertilizerRemindersFragment>()?.binding?.list
            list?.rows()?.any { "Monty" in it.texts() } == true
        }
        // Taps the fertilizer button on Monty's row, then polls the backend's plant record until
        // its flag turns on.
        list!!.rows().first { "Monty" in it.texts() }.findViewById<View>(R.id.fertilizer_action_button)!!.performClick()
        await { plant!!.fertilizerReminders }
        // The change must reach the backend as a PATCH of that plant's record.
        assertTrue("PATCH /plants/plants/${plant!!.id}/" in AppHarness.requests())
        assertTrue(plant!!.fertilizerReminders)
    }

    @Test
    fun allRecommendedFertilizerRemindersTurnOnAndOff() {
        val plants = mutableListOf<stubs.backend.Plant>()
        // Both seeded users' plants are paid-user plants, so the bulk action has two records to
        // change.
        start { it.premium = true; plants += newPlant(it, 1, "Monty"); plants += newPlant(it, 2, "Goldie") }
        activity.navController.navigate(R.id.launch_smart_reminders)
        var list: RecyclerView? = null
        // Finds the row whose texts include the label's string and returns its toggle view. It
        // gives null until such a row is laid out.
        val toggle = { label: Int -> list?.rows()?.firstOrNull { activity.getString(label) in it.texts() }?.findViewById<View>(R.id.toggle) }
        await { list = screen<SmartFertilizerRemindersFragment>()?.binding?.list; list!!.rows().any { "Goldie" in it.texts() } }
        toggle(R.string.turn_on_recommended_reminders)!!.performClick()
        await { plants.all { it.fertilizerReminders } }
        // Turning all on goes through the bulk update endpoint.
        assertTrue("POST /plants/plants/bulk_update/" in AppHarness.requests())
        // The row's label changes to the turn-off wording once all are on, so the test waits for
        // that row before tapping it.
        await { toggle(R.string.turn_off_recommended_reminders_all_plants) != null }
        toggle(R.string.turn_off_recommended_reminders_all_plants)!!.performClick()
        await { plants.none { it.fertilizerReminders } }
        assertTrue(plants.none { it.fertilizerReminders })
    }

    @Test
    fun aManageCareToggleIsSaved() {
        start()
        activity.navController.navigate(R.id.launch_manage_care)
        var list: RecyclerView? = null
        await {
            // Manage care is expected to show four items once its settings have loaded.
            list = screen<greg.io.care_app_android.ui.managecare.ManageCareFragment>()?.binding?.recycler
            (list?.adapter?.itemCount ?: 0) == 4
        }
        // The watering row is the one holding a water_reminder view. Its side switch is then
        // tapped.
        val water = list!!.rows().first { it.findViewById<View>(R.id.water_reminder) != null }
        water.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.side_button)!!.performClick()
        await { !me.wateringNotifications }
        assertEquals(false, me.wateringNotifications)
        // Matched by prefix, so anything after the settings path still counts.
        assertTrue(AppHarness.requests().any { it.startsWith("POST /plants/user-settings/change/") })
    }

}
