/*
 * Tests the edit plant screen from the app's start: renaming, choosing a species from search, and
 * changing the cover photo through the gallery or the camera screen. Each change is saved and then
 * checked on the backend's plant record. openEditPlant seeds a plant straight into the store,
 * navigates with its id, and waits for the name field to fill, which shows the plant has loaded.
 * The photo flows go through the app's choice dialog and an activity result answered by the test,
 * pointing at a content URI backed by a registered input stream. Saving then uploads the copied
 * file and sets the plant's cover media.
 */
package greg.io.care_app_android.ui.editplant

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import greg.io.care_app_android.AppHarness
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.plantcard.PlantCardFragment
import greg.io.care_app_android.ui.tasks.TasksFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.time.Duration
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class EditPlantTest {
    @After fun tearDown() = AppHarness.stop()

    /**
     * Returns the fragment on screen: the activity's primary navigation fragment, then that host's
     * own primary navigation fragment. It throws if either is unset.
     */
    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    private fun openEditPlant(): Pair<MainActivity, stubs.backend.Plant> {
        val activity = AppHarness.start()
        // Seeded after start, so the plant exists only on the backend and the screen has to fetch
        // it when it opens.
        val plant = Backend.store.run { newPlant(users.values.first { it.sub == "test-user" }, 1, "Monty") }
        activity.navController.navigate(R.id.open_edit_plant, bundleOf("plant" to plant.id))
        // The name field fills only once the fetched plant is shown, and until then there is
        // nothing to edit.
        AppHarness.settle { (activity.screen() as? EditPlantFragment)?.binding?.inputField?.text?.isNotEmpty() == true }
        return activity to plant
    }

    private fun pickPothos(activity: MainActivity) {
        val picker = activity.screen().requireView()
        // Passing true submits the query, so the search runs at once.
        picker.findViewById<SearchView>(R.id.search_bar)!!.setQuery("pothos", true)
        val list = picker.findViewById<RecyclerView>(R.id.recycler)!!
        // Robolectric runs the layout frames only when its clock moves.
        AppHarness.settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list.childCount == 1 }
        list.getChildAt(0).performClick()
        AppHarness.settle()
    }

    @Test
    fun renamedPlantIsSavedFromTheToolbarOnFirstOpen() {
        // Set inside the seed lambda, which start runs on the store before it returns.
        lateinit var plant: stubs.backend.Plant
        val activity = AppHarness.start { plant = newPlant(it, 1, "Monty") }
        // The plant's row on the care tab opens its card, whose edit card opens edit plant.
        app.tasks.ui.PlantWaterClickHandler((activity.screen() as TasksFragment).adapter)(plant.id)
        // A non-empty list on the card shows its data has loaded, so the edit card's listener can
        // act on it.
        AppHarness.settle { (activity.screen() as? PlantCardFragment)?.adapter?.differ?.currentList?.isNotEmpty() == true }
        (activity.screen() as PlantCardFragment).adapter.listener.onPlantEditClicked()
        AppHarness.settle { (activity.screen() as? EditPlantFragment)?.binding?.inputField?.text?.isNotEmpty() == true }
        val screen = activity.screen() as EditPlantFragment
        assertEquals("Monty", screen.binding.inputField.text.toString())
        screen.binding.inputField.setText("Rex")
        // The toolbar holding Save shows, under the screen's title.
        val toolbar = activity.binding.toolbar
        // Checks visibility and title together, so a failure shows both values.
        assertEquals(listOf(View.VISIBLE, "Edit plant"), listOf(toolbar.visibility, toolbar.title))
        // performIdentifierAction returns true only when the menu handled the Save item.
        assertTrue(toolbar.menu.performIdentifierAction(R.id.save_item, 0))
        // Leaving the screen marks the save as done. The name is then read from the backend's
        // record.
        AppHarness.settle { activity.screen() !is EditPlantFragment }
        assertEquals("Rex", plant.name)
    }

    @Test
    fun speciesChosenFromSearchIsSaved() {
        val (activity, plant) = openEditPlant()
        (activity.screen() as EditPlantFragment).binding.timeText.performClick()
        AppHarness.settle()
        pickPothos(activity)
        val screen = activity.screen() as EditPlantFragment
        assertEquals("Golden pothos", screen.binding.timeText.text.toString())
        shadowOf(activity).clickMenuItem(R.id.save_item)
        // Species 2 is the one that pickPothos chooses.
        AppHarness.settle { plant.speciesId == 2 }
        assertEquals(2, plant.speciesId)
    }

    @Test
    fun speciesPickedFromThePlantCardIsSaved() {
        val activity = AppHarness.start()
        val plant = Backend.store.run { newPlant(users.values.first { it.sub == "test-user" }, 1, "Monty") }
        // Opens species selection with the plant id, as the plant card does, with no edit screen
        // in between. Picking the species is all it takes to save it.
        activity.navController.navigate(R.id.selectSpecies, bundleOf("plant" to plant.id))
        AppHarness.settle()
        pickPothos(activity)
        AppHarness.settle { plant.speciesId == 2 }
        assertEquals(2, plant.speciesId)
    }

    private fun choose(item: Int) {
        // Clicks the item at the given position in the latest dialog's list, then lets the result
        // run.
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(item)
        AppHarness.settle()
    }

    /** Taps the photo, takes [how] (0 the camera screen, 1 the gallery), and saves once [photo] is chosen. */
    private fun changePhoto(how: Int, photo: (MainActivity) -> Unit): stubs.backend.Plant {
        val (activity, plant) = openEditPlant()
        // The picker's result points at this URI. The registered stream gives the content resolver
        // two bytes to copy for it.
        val uri = Uri.parse("content://photos/1")
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(byteArrayOf(7, 7)))
        (activity.screen() as EditPlantFragment).binding.photoView.performClick()
        choose(how)
        photo(activity)
        // Answers the last activity started for a result with RESULT_OK and the URI, standing in
        // for the picker's return.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The photo is copied to a file before the save can send it.
        AppHarness.settle { (activity.screen() as? EditPlantFragment)?.viewModel?.selectedPhotoPath?.value != null }
        shadowOf(activity).clickMenuItem(R.id.save_item)
        // A set cover media id shows the upload finished and was attached to the plant.
        AppHarness.settle { plant.coverMediaId != null }
        return plant
    }

    @Test
    fun photoChosenFromTheGalleryIsUploadedOnSave() {
        val plant = changePhoto(1) {}
        // The media record that the cover id points to must belong to this plant.
        assertEquals(plant.id, Backend.store.media[plant.coverMediaId]!!.plantId)
    }

    @Test
    fun photoFromTheCameraScreenIsUploadedOnSave() {
        val plant = changePhoto(0) { activity ->
            // No camera permission here: the camera screen offers a photo upload instead.
            val asked = shadowOf(activity).lastRequestedPermission
            // After the denial, choose(1) picks the upload option. That starts the activity whose
            // result changePhoto then answers.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            AppHarness.settle()
            choose(1)
        }
        assertEquals(plant.id, Backend.store.media[plant.coverMediaId]!!.plantId)
    }
}
