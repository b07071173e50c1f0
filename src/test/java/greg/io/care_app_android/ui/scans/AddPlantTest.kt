/*
 * Robolectric tests that drive the identify tab end to end through AppHarness. The camera is fed
 * from one-colour PNGs made by photo(), and the in-memory Backend.store stands for the server and
 * is what the assertions read. open() starts the app with an optional pending popup, grants camera
 * access, points the camera at a file and selects the tab. capture() instead opens the tab with no
 * camera input, picks a gallery photo and taps capture. Every later step waits through await(),
 * since fragments, dialogs and stored records appear only as the app settles.
 */
package greg.io.care_app_android.ui.scans

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.location.Location
import android.location.LocationManager
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import greg.io.care_app_android.AppHarness
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.plantvision.PlantVisionCaptureFragment
import greg.io.models.popups.PopupType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import stubs.backend.Popup
import java.io.File

/** PlantVision from the identify tab: the camera or a photo picked from the gallery; the scan, its species card, my scans, results and adding. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddPlantTest {
    private lateinit var activity: MainActivity

    @After
    fun stop() {
        // ProcessCameraProvider keeps the camera input in a static field, so clearing it keeps one
        // test's photo from reaching the next test's camera.
        ProcessCameraProvider.setInput(null)
        AppHarness.stop()
    }

    private fun await(until: () -> Boolean) {
        // The condition may touch fragments, views or casts that do not exist yet; runCatching
        // turns the exception they throw into false, so the wait goes on instead of failing.
        val holds = { runCatching(until).getOrDefault(false) }
        AppHarness.settle(holds)
    }

    /**
     * The nav host's last child fragment is the topmost destination. That is the dialog fragment
     * while a dialog destination such as the species card is open, so view() then finds the
     * dialog's views.
     */
    private fun shown(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.fragments.last()

    /** The plants made from a scan. */
    private fun added() = Backend.store.plants.values.filter { p -> Backend.store.scans.values.any { it.plantId == p.id } }

    /**
     * Throws when the view is absent, which inside await only means waiting longer.
     */
    private fun view(id: Int): View = shown().requireView().findViewById<View>(id)!!

    /**
     * A 30 by 40 PNG of one colour. The green rgb(110, 160, 130) is the plant, which the tests
     * expect to be identified as species 8. Gray is the picture with no plant.
     */
    private fun photo(colour: Int) = File.createTempFile("photo", ".png").apply {
        outputStream().use { Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The identify tab, its camera before the given image (none: no frames), the user with the given popup pending. */
    private fun open(camera: File? = null, popup: String? = null): PlantVisionCaptureFragment {
        // The lambda edits the signed-in user before the app starts, and the popup key goes in as
        // both its first and second argument.
        activity = AppHarness.start { me -> popup?.let { me.popups += Popup(it, it, true, 1) } }
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        ProcessCameraProvider.setInput(camera)
        activity.bottomNav.selectedItemId = R.id.fragment_plantvision_capture
        await { shown() is PlantVisionCaptureFragment }
        return shown() as PlantVisionCaptureFragment
    }

    /** A photo of one colour picked from the gallery, then a tap on capture. */
    private fun capture(colour: Int): PlantVisionCaptureFragment {
        val screen = open()
        screen.binding!!.galleryButton.performClick()
        // The gallery button starts an activity for a result. That intent is answered with OK and
        // the file Uri of a fresh one-colour photo, as a picker would answer it.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo(colour))))
        AppHarness.settle()
        // open() gave the camera no input, so this capture can only succeed from the picked photo.
        screen.binding?.cameraCaptureButton?.performClick()
        return screen
    }

    @Test
    fun aPlantBeforeTheCameraBecomesAScanInMyScansAndIsAdded() {
        val screen = open(photo(Color.rgb(110, 160, 130)))
        // Waits until frames of the green photo have turned the tip to tap-to-identify before
        // capture is tapped.
        await { screen.binding!!.helpTip.text == activity.getString(R.string.tap_to_identify_the_plant) }
        screen.binding!!.cameraCaptureButton.performClick()
        // One recycler row means the species card has its result in place.
        await { activity.navController.currentDestination?.id == R.id.fragment_species_card_dialog && (view(R.id.recycler) as RecyclerView).childCount == 1 }
        // The species sits as a nested map in the scan's raw fields; its id is read as any Number
        // and compared as an Int.
        assertEquals(8, ((Backend.store.scans.values.single().fields["species"] as Map<*, *>)["id"] as Number).toInt())
        view(R.id.cta_button).performClick()
        await { added().isNotEmpty() }
        assertEquals(8, added().single().speciesId)
        // Pops back to the capture screen without removing it, so its scans button can be tapped.
        activity.navController.popBackStack(R.id.fragment_plantvision_capture, false)
        screen.binding!!.scans.performClick()
        // The scan's row (an empty list shows one description row instead).
        await { shown() is ScansFragment && (view(R.id.recycler) as RecyclerView).getChildAt(0).findViewById<View>(R.id.species_name) != null }
    }

    @Test
    fun theIntroTakeAPhotoButtonOpensPlantVision() {
        open()
        activity.navController.navigate(R.id.fragment_intro_add_plant)
        await { shown().view?.findViewById<View>(R.id.take_photo) != null }
        view(R.id.take_photo).performClick()
        await { shown() is PlantVisionCaptureFragment }
        assertTrue(shown() is PlantVisionCaptureFragment)
    }

    @Test
    fun aPickedPhotoOfAPlantBecomesAScan() {
        capture(Color.rgb(110, 160, 130))
        // The card must have a view before the stored scan is read.
        await { activity.navController.currentDestination?.id == R.id.fragment_species_card_dialog && shown().view != null }
        val scan = Backend.store.scans.values.single()
        assertEquals(8, ((scan.fields["species"] as Map<*, *>)["id"] as Number).toInt())
        // The scan has to carry a cover media id as well as a species.
        assertTrue(scan.fields["cover_media_id"] != null)
    }

    @Test
    fun noPlantInViewGivesNoResult() {
        // The gray photo must leave the app on the capture screen with the point-at-a-plant tip
        // and nothing stored.
        val screen = capture(Color.GRAY)
        AppHarness.settle()
        assertEquals(R.id.fragment_plantvision_capture, activity.navController.currentDestination?.id)
        assertEquals(activity.getString(R.string.point_your_phone_at_a_plant), screen.binding!!.helpTip.text)
        assertTrue(Backend.store.scans.isEmpty())
    }

    @Test
    fun anotherSpeciesChosenIsSaved() {
        capture(Color.rgb(110, 160, 130))
        await { activity.navController.currentDestination?.id == R.id.fragment_species_card_dialog && (view(R.id.recycler) as RecyclerView).childCount == 1 }
        view(R.id.other_results_button).performClick()
        // The header, then one row per alternate species.
        await { (view(R.id.recycler) as RecyclerView).childCount > 1 }
        (view(R.id.recycler) as RecyclerView).run { getChildAt(childCount - 1) }.findViewById<View>(R.id.this_is_my_plant_button)!!.performClick()
        // Choosing an alternate row leads to the add-plant confirmation, and by then the scan
        // already holds the new species.
        await { activity.navController.currentDestination?.id == R.id.fragment_add_plant_confirmation }
        val chosen = ((Backend.store.scans.values.single().fields["species"] as Map<*, *>)["id"] as Number).toInt()
        // Any id but the first result's 8 shows that the choice was stored.
        assertTrue(chosen != 8)
        await { shown().view?.findViewById<View>(R.id.cta_button) != null }
        view(R.id.cta_button).performClick()
        await { added().isNotEmpty() }
        // The added plant takes the chosen species, not the first result.
        assertEquals(chosen, added().single().speciesId)
    }

    @Test
    fun closingTheSpeciesCardSavesTheScanUnconfirmed() {
        capture(Color.rgb(110, 160, 130))
        await { activity.navController.currentDestination?.id == R.id.fragment_species_card_dialog && (view(R.id.recycler) as RecyclerView).childCount == 1 }
        // The card is left through its close button rather than by popping the back stack.
        view(R.id.close).performClick()
        await { activity.navController.currentDestination?.id == R.id.fragment_plantvision_capture }
        assertEquals(R.id.fragment_plantvision_capture, activity.navController.currentDestination?.id)
        assertEquals(false, Backend.store.scans.values.single().fields["species_confirmed"])
    }

    /** Captures the plant, adds it from the species card (which closes, and the popup follows) and taps the popup's button. */
    private fun captureAndAdd(screen: PlantVisionCaptureFragment) {
        screen.binding!!.cameraCaptureButton.performClick()
        await { activity.navController.currentDestination?.id == R.id.fragment_species_card_dialog && (view(R.id.recycler) as RecyclerView).childCount == 1 }
        view(R.id.cta_button).performClick()
        // After adding, the species card gives way to the PlantVision popup dialog, whose single
        // recycler row is the pending popup. Its cta button is the popup's action.
        await { activity.navController.currentDestination?.id == R.id.fragment_plantvision_popup_dialog && (view(R.id.recycler) as RecyclerView).childCount == 1 }
        view(R.id.cta_button).performClick()
    }

    @Test
    fun theAllowLocationSheetClosesOnceTheRegionIsSaved() {
        val region = PopupType.ONBOARDING_ADD_REGION.key
        val screen = open(photo(Color.rgb(110, 160, 130)), region)
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // A last known GPS fix at 41.9, -87.6 for the app to read now that coarse location is
        // granted.
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.9; longitude = -87.6; accuracy = 10f })
        await { screen.binding!!.helpTip.text == activity.getString(R.string.tap_to_identify_the_plant) }
        captureAndAdd(screen)
        await { activity.navController.currentDestination?.id == R.id.fragment_plantvision_capture }
        val me = Backend.store.users.values.single { it.sub == "test-user" }
        // The three checks are compared as one list, so a failure shows the latitude, the
        // onboarded flag and whether the region popup remains, all together.
        assertEquals(listOf(41.9, true, false), listOf(me.lat, me.hasLocationOnboarded, me.popups.any { it.type == region }))
    }

    @Test
    fun thePlantAddedPopupShowsOnceAPlantIsAdded() {
        val screen = open(photo(Color.rgb(110, 160, 130)), PopupType.ONBOARDING_PLANT_ADDED.key)
        await { screen.binding!!.helpTip.text == activity.getString(R.string.tap_to_identify_the_plant) }
        captureAndAdd(screen)
        await { ShadowDialog.getLatestDialog() is AlertDialog }
        // The popup is already gone from every user in the store when its dialog shows, before its
        // button is tapped.
        assertTrue(Backend.store.users.values.all { u -> u.popups.none { it.type == PopupType.ONBOARDING_PLANT_ADDED.key } })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The positive button leads to the care tab, and the bottom nav's selection must follow
        // the destination.
        await { activity.navController.currentDestination?.id == R.id.fragment_tasks }
        assertEquals(R.id.fragment_tasks, activity.bottomNav.selectedItemId)
    }
}
