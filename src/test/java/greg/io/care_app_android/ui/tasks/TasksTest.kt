/*
 * Robolectric tests of the care tab, run through AppHarness with Backend.store standing for the
 * server. tasksOf() finds the TasksFragment shown in the nav host, and rows() keeps only the plant
 * rows of its adapter's current list. One test seeds a plant that is due, swipes its row, and
 * expects a water action and an empty list. The other seeds a pending popup and checks that care
 * settings navigates to manage care and removes that popup.
 */
package greg.io.care_app_android.ui.tasks

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import app.tasks.ui.TaskSwipeCallback
import greg.io.care_app_android.AppHarness
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.R
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import stubs.backend.Popup
import zalrotix.CareViewItem
import java.time.Duration

/** The care tab (tasks), through the app's start against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class TasksTest {
    @After
    fun stop() = AppHarness.stop()

    private fun tasksOf(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as TasksFragment

    /**
     * Headers and other item kinds are dropped, so an empty result means no plant is listed.
     */
    private fun rows(fragment: TasksFragment) = fragment.adapter.differ.currentList.filterIsInstance<CareViewItem.PlantViewItem>()

    @Test
    fun dueTaskSwipedUnderTodayIsWateredAndLeavesTheList() {
        // Last watered eight days before now, which the test treats as due.
        val activity = AppHarness.start { me -> newPlant(me, 1, "Monty").initialWatered = now().minus(Duration.ofDays(8)) }
        assertEquals(R.id.fragment_tasks, activity.navController.currentDestination?.id)
        val tasks = tasksOf(activity)
        AppHarness.settle { rows(tasks).isNotEmpty() }
        assertEquals(listOf("Monty"), rows(tasks).map { it.name })
        // Robolectric does not lay the recycler out by itself. Measuring and laying it out at a
        // phone size creates the holder for the plant's adapter position, which would otherwise be
        // null.
        val holder = tasks.binding!!.itemsRecycler.run { measure(0, 0); layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(tasks.adapter.differ.currentList.indexOf(rows(tasks).single())) }!!
        // Calls the swipe callback directly with a right swipe rather than playing a touch
        // gesture.
        TaskSwipeCallback(tasks, activity).onSwiped(holder, ItemTouchHelper.RIGHT)
        AppHarness.settle { rows(tasks).isEmpty() }
        assertEquals(listOf("water"), Backend.store.actions.map { it.type })
        assertEquals(emptyList<CareViewItem>(), rows(tasks))
    }

    @Test
    fun careSettingsMarksTheFertilizerIntroShownAndOpensManageCare() {
        val key = "feature_intro_care_tab_fertilizer_settings"
        val activity = AppHarness.start { me -> me.popups += Popup(key, key, true, 1) }
        activity.requireViewById<View>(R.id.care_settings).performClick()
        AppHarness.settle { activity.navController.currentDestination?.id == R.id.fragment_manage_care }
        AppHarness.settle()
        assertEquals(R.id.fragment_manage_care, activity.navController.currentDestination?.id)
        // The fertilizer intro popup, looked up by its id, must be gone from the test user.
        assertEquals(false, Backend.store.users.values.single { it.sub == "test-user" }.popups.any { it.id == key })
    }
}
