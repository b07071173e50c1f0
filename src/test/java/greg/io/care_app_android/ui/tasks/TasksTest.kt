package greg.io.care_app_android.ui.tasks

import androidx.navigation.fragment.NavHostFragment
import greg.io.care_app_android.AppHarness
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The care tab (tasks), through the app's start against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class TasksTest {
    @After
    fun stop() = AppHarness.stop()

    private fun tasksOf(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as TasksFragment

    @Test
    fun startOpensTheCareTab() {
        val activity = AppHarness.start()
        assertEquals(R.id.fragment_tasks, activity.navController.currentDestination?.id)
        assertEquals(R.id.recycler, tasksOf(activity).binding!!.itemsRecycler.id)
    }
}
