package greg.io.care_app_android.ui.scans

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import greg.io.care_app_android.AppHarness
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.plantvision.PlantVisionCaptureFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.Backend
import java.io.File

/** PlantVision from the identify tab: the camera stand-in sees a photo; the scan, its species card, results and adding. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddPlantTest {
    private lateinit var activity: MainActivity

    @After
    fun stop() {
        ProcessCameraProvider.setInput(null)
        AppHarness.stop()
    }

    private fun await(until: () -> Boolean) {
        val holds = { runCatching(until).getOrDefault(false) }
        repeat(20) { if (!holds()) AppHarness.settle(holds) }
    }

    private fun shown(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.fragments.last()

    private fun view(id: Int): View = shown().requireView().findViewById(id)

    /** The identify tab with the camera pointed at a photo of one colour; a tap on capture once a plant is in view (or after 2 s). */
    private fun capture(colour: Int, plant: Boolean = true): PlantVisionCaptureFragment {
        activity = AppHarness.start()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        ProcessCameraProvider.setInput(File.createTempFile("photo", ".png").apply {
            outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        })
        activity.bottomNav.selectedItemId = R.id.fragment_plantvision_capture
        val screen = shown() as PlantVisionCaptureFragment
        val since = System.currentTimeMillis()
        await { if (plant) screen.binding!!.helpTip.visibility == View.VISIBLE else System.currentTimeMillis() - since > 2000 }
        screen.binding!!.cameraCaptureButton.performClick()
        return screen
    }

    @Test
    fun aPlantSeenByTheCameraBecomesAScanAndIsAdded() {
        capture(Color.rgb(110, 160, 130))
        await { activity.navController.currentDestination?.id == R.id.fragment_species_card_dialog && shown().view != null }
        val scan = Backend.store.scans.values.single()
        assertEquals(8, ((scan.fields["species"] as Map<*, *>)["id"] as Number).toInt())
        assertTrue(scan.fields["cover_media_id"] != null)
        await { (view(R.id.list_view) as RecyclerView).childCount == 1 }
        view(R.id.cta_button).performClick()
        await { Backend.store.plants.isNotEmpty() }
        assertEquals(8, Backend.store.plants.values.single().speciesId)
    }

    @Test
    fun noPlantInViewGivesNoResult() {
        val screen = capture(Color.GRAY, plant = false)
        AppHarness.settle()
        assertEquals(R.id.fragment_plantvision_capture, activity.navController.currentDestination?.id)
        assertEquals(activity.getString(R.string.point_your_phone_at_a_plant), screen.binding!!.helpTip.text)
        assertTrue(Backend.store.scans.isEmpty())
    }

    @Test
    fun anotherSpeciesChosenIsSaved() {
        capture(Color.rgb(110, 160, 130))
        await { activity.navController.currentDestination?.id == R.id.fragment_species_card_dialog && (view(R.id.list_view) as RecyclerView).childCount == 1 }
        view(R.id.other_results_button).performClick()
        // The header, then one row per alternate species.
        await { (view(R.id.recycler) as RecyclerView).childCount > 1 }
        (view(R.id.recycler) as RecyclerView).getChildAt(1).findViewById<View>(R.id.this_is_my_plant_button).performClick()
        await { activity.navController.currentDestination?.id == R.id.fragment_add_plant_confirmation }
        val chosen = ((Backend.store.scans.values.single().fields["species"] as Map<*, *>)["id"] as Number).toInt()
        assertTrue(chosen != 8)
        await { shown().view?.findViewById<View>(R.id.cta_button) != null }
        view(R.id.cta_button).performClick()
        await { Backend.store.plants.isNotEmpty() }
        assertEquals(chosen, Backend.store.plants.values.single().speciesId)
    }
}
