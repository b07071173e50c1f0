/*
 * Opens create reminder with a plant and a fertilizer type, as the plant card does, and checks
 * what saving leaves in Backend.store. screen waits until the navigation host's primary fragment
 * has the wanted type. holder lays out the reminder list by hand to reach the row with a given
 * holder type. Saves go through onOptionsItemSelected with a RoboMenuItem rather than a toolbar
 * click. The list starts with one row; turning on the switch makes it three, and the frequency row
 * is among these.
 */
package greg.io.care_app_android.ui.reminders

import android.widget.NumberPicker
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import greg.io.care_app_android.AppHarness
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import reminders.ReminderViewHolder
import stubs.backend.Backend
import java.time.LocalDate
import java.time.ZoneId

/** Create reminder and the frequency picker, opened as the plant card opens them, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    @After
    fun stop() = AppHarness.stop()

    /**
     * Waits and then casts; T is reified, so the is-check works at run time.
     */
    private inline fun <reified T> screen(activity: MainActivity): T {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        AppHarness.settle { host.childFragmentManager.primaryNavigationFragment is T }
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    /**
     * single throws unless exactly one laid-out row has holder type H.
     */
    private inline fun <reified H> holder(fragment: CreateReminderFragment) = fragment.requireView().findViewById<RecyclerView>(R.id.recycler)!!.run {
        measure(0, 0); layout(0, 0, 1080, 4000)
        (0 until fragment.reminderAdapter.itemCount).map { findViewHolderForAdapterPosition(it) }.filterIsInstance<H>().single()
    }

    /** Opens create reminder as the plant card does, for a plant of the signed-in user; the screen with its header loaded. */
    private fun open(activity: MainActivity, plantId: Int): CreateReminderFragment {
        activity.navController.navigate(R.id.open_create_reminder, bundleOf("plant" to plantId, "fertilizerTypeId" to "liquid"))
        // Returns only once the list holds its one starting row.
        return screen<CreateReminderFragment>(activity).also { create -> AppHarness.settle { create.reminderAdapter.itemCount == 1 } }
    }

    @Test
    fun reminderSavedWithFrequencyReachesTheTasks() {
        var plantId = 0
        val activity = AppHarness.start { me -> plantId = newPlant(me, 1, "Monty").id }
        val create = open(activity, plantId)
        holder<ReminderViewHolder.SwitchViewHolder>(create).binding.toggle.performClick()
        AppHarness.settle { create.reminderAdapter.itemCount == 3 }
        val plant = Backend.store.plants.getValue(plantId)
        // The store already shows fertilizerReminders as on after the toggle, before any save.
        assertTrue(plant.fertilizerReminders)

        holder<ReminderViewHolder.FrequencyViewHolder>(create).itemView.performClick()
        val picker = screen<ReminderFrequencyFragment>(activity)
        // Picker positions 1 and 1 give the 14 days asserted below.
        picker.requireView().findViewById<NumberPicker>(R.id.value_picker)!!.value = 1
        picker.requireView().findViewById<NumberPicker>(R.id.unit_picker)!!.value = 1
        // The picker is saved first, which returns to create reminder, and then that screen is
        // saved.
        picker.onOptionsItemSelected(RoboMenuItem(R.id.save))
        screen<CreateReminderFragment>(activity).onOptionsItemSelected(RoboMenuItem(R.id.save))
        AppHarness.settle { activity.navController.currentDestination?.id == R.id.fragment_tasks }
        assertEquals(R.id.fragment_tasks, activity.navController.currentDestination?.id)
        assertEquals(14, plant.fertilizeDays)
        assertEquals("liquid", plant.fertilizerTypeId)
        val me = Backend.store.user(plant.userId)
        // Exactly one fertilize task is due, for Monty, at the start of today in the system time
        // zone.
        assertEquals(listOf("Monty" to LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant()),
            Backend.store.tasks(me, listOf("fertilize")).map { it.plant.name to it.due })
    }

    /** A yearly frequency opens as one year, so saving the picker untouched keeps it. */
    @Test
    fun yearlyFrequencySavedUntouchedStaysYearly() {
        var plantId = 0
        // The plant starts with fertilizeDays at 365.
        val activity = AppHarness.start { me -> plantId = newPlant(me, 1, "Monty").also { it.fertilizeDays = 365 }.id }
        val create = open(activity, plantId)
        holder<ReminderViewHolder.SwitchViewHolder>(create).binding.toggle.performClick()
        AppHarness.settle { create.reminderAdapter.itemCount == 3 }
        holder<ReminderViewHolder.FrequencyViewHolder>(create).itemView.performClick()
        // The picker is saved without touching its values.
        screen<ReminderFrequencyFragment>(activity).onOptionsItemSelected(RoboMenuItem(R.id.save))
        screen<CreateReminderFragment>(activity).onOptionsItemSelected(RoboMenuItem(R.id.save))
        AppHarness.settle { activity.navController.currentDestination?.id == R.id.fragment_tasks }
        assertEquals(365, Backend.store.plants.getValue(plantId).fertilizeDays)
    }

    @Test
    fun reminderTheServerRefusesShowsItsErrorAndStays() {
        var plantId = 0
        val activity = AppHarness.start { me -> plantId = newPlant(me, 1, "Monty").id }
        val create = open(activity, plantId)
        // Removing the plant after the screen has loaded makes the save fail in the backend.
        Backend.store.plants.remove(plantId)
        create.onOptionsItemSelected(RoboMenuItem(R.id.save))
        AppHarness.settle { ShadowToast.getLatestToast() != null }
        // The backend's error text reaches the toast, and navigation stays on create reminder.
        assertEquals("No such plant: $plantId", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.fragment_create_reminder, activity.navController.currentDestination?.id)
    }
}
