package greg.io.care_app_android.ui.scans

import android.widget.TextView
import androidx.core.os.bundleOf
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
import stubs.backend.Backend
import stubs.backend.Scan
import java.time.Instant

/** My scans, choosing another species for a scan, and adding the scanned plant. */
@RunWith(RobolectricTestRunner::class)
class AddPlantTest {
    @After
    fun stop() = AppHarness.stop()

    private fun scanned(activity: MainActivity): Scan {
        val me = Backend.store.users.values.first { it.sub == "test-user" }
        return Scan("scan-1", me.id, Instant.now()).also {
            it.fields.putAll(mapOf("species" to mapOf("id" to 1), "scan_session_uuid" to "s-1", "species_confidence" to 0.7,
                "alternate_species" to listOf(2, 3), "alternate_species_confidence" to listOf(0.2, 0.1)))
            Backend.store.scans[it.id] = it
        }
    }

    private fun list(activity: MainActivity): RecyclerView? = activity.findViewById(R.id.recycler)

    @Test
    fun aScanShowsInMyScansAndIsDeleted() {
        val activity = AppHarness.start()
        scanned(activity)
        activity.navController.navigate(R.id.open_scans)
        AppHarness.settle { list(activity)?.childCount == 1 }
        val row = list(activity)!!.getChildAt(0)
        assertEquals("Monstera", row.findViewById<TextView>(R.id.species_name)!!.text)
        row.findViewById<android.view.View>(R.id.delete_scan)!!.performClick()
        AppHarness.settle { Backend.store.scans.isEmpty() }
        assertTrue(Backend.store.scans.isEmpty())
    }

    @Test
    fun anotherSpeciesChosenIsSavedAndThePlantAdded() {
        val activity = AppHarness.start()
        val scan = scanned(activity)
        val info = PlantScanInfo(scan.id, "s-1", scan.createdAt.toString(), scan.updatedAt.toString(), 0, listOf(2, 3), listOf(0.2f, 0.1f))
        activity.navController.navigate(R.id.open_all_results, bundleOf("scanId" to scan.id, "scanInfo" to info, "hasAdded" to false))
        // The header, then one row per alternate species.
        AppHarness.settle { (list(activity)?.childCount ?: 0) == 3 }
        list(activity)!!.getChildAt(1).findViewById<android.view.View>(R.id.this_is_my_plant_button)!!.performClick()
        AppHarness.settle { activity.navController.currentDestination?.id == R.id.fragment_add_plant_confirmation }
        assertEquals(2, ((Backend.store.scans[scan.id]!!.fields["species"] as Map<*, *>)["id"] as Number).toInt())
        // The confirmation is a bottom sheet: its views are in its own window.
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.fragments.last()
        AppHarness.settle { sheet.view?.findViewById<android.view.View>(R.id.cta_button) != null }
        sheet.requireView().findViewById<android.view.View>(R.id.cta_button)!!.performClick()
        AppHarness.settle { Backend.store.plants.isNotEmpty() }
        assertEquals(2, Backend.store.plants.values.single().speciesId)
    }
}
