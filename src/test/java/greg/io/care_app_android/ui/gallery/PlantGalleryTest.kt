/*
 * Robolectric tests that drive the plant gallery and its photo screens through AppHarness, with
 * the Backend store as the server. Each test seeds a plant for the signed-in user (and photos in
 * two of them), then navigates to the gallery or the photo screen and clicks real views. It then
 * waits with AppHarness.settle until the store or the grid adapter shows the change, and only then
 * asserts. The gallery and its bottom sheets live in the child fragment manager of the activity's
 * primary navigation fragment, and every lookup goes through that manager.
 */
package greg.io.care_app_android.ui.gallery

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import greg.io.care_app_android.AppHarness
import greg.io.care_app_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import stubs.backend.Backend
import android.Manifest
import android.graphics.Bitmap
import androidx.camera.lifecycle.ProcessCameraProvider

@RunWith(RobolectricTestRunner::class)
class PlantGalleryTest {
    /**
     * Runs after every test: it clears the camera input that the capture test sets, then stops the
     * harness so the next test starts fresh.
     */
    @After fun tearDown() {
        ProcessCameraProvider.setInput(null)
        AppHarness.stop()
    }

    @Test
    fun photoSetAsCoverAnotherDeletedAndOneViewed() {
        val activity = AppHarness.start()
        val store = Backend.store
        val user = store.users.values.first { it.sub == "test-user" }
        val plant = store.newPlant(user, 1, "Monty")
        // The two photos are made in order, so the first is older and the second newer; plantId is
        // set after creation to attach them to the plant.
        val (older, newer) = List(2) { store.addMedia(user, byteArrayOf(1), "image/png", null).also { it.plantId = plant.id } }
        activity.navController.navigate(R.id.open_gallery, bundleOf("plant" to plant.id))
        val host = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        // A lambda rather than a value, so each call finds the recycler on whichever gallery view
        // is current at that moment.
        val grid = { host.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recycler)!! }
        // Newest first, then the add-photo tile.
        AppHarness.settle { grid().adapter?.itemCount == 3 }
        // Waits until the holder at index is bound, clicks its image and settles, which leaves the
        // photo's bottom sheet as the last fragment in host.
        fun tapPhoto(index: Int) {
            // Robolectric runs the layout frames only when its clock moves.
            AppHarness.settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); grid().findViewHolderForAdapterPosition(index) != null }
            grid().findViewHolderForAdapterPosition(index)!!.itemView.findViewById<android.view.View>(R.id.plant_image)!!.performClick()
            AppHarness.settle()
        }
        // The cast fails unless the sheet is the most recently added fragment, so call this only
        // after tapPhoto.
        fun sheet() = (host.fragments.last() as GalleryBottomSheetDialogFragment).requireView()

        // The grid puts the newest photo first, so index 1 is the older photo; the tile sits at
        // index 2.
        tapPhoto(1)
        sheet().findViewById<android.view.View>(R.id.action_make_cover)!!.performClick()
        AppHarness.settle { plant.coverMediaId == older.id }
        assertEquals(older.id, plant.coverMediaId)

        // Waiting for the first sheet to close keeps sheet() from returning the old sheet after
        // the next tap.
        AppHarness.settle { host.fragments.none { it is GalleryBottomSheetDialogFragment } }
        tapPhoto(0)
        sheet().findViewById<android.view.View>(R.id.action_remove)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Removing the newer photo clears its plantId, and the count drops from 3 to 2: one photo
        // plus the add tile.
        AppHarness.settle { newer.plantId == null && grid().adapter?.itemCount == 2 }
        assertNull(newer.plantId)
        assertEquals(2, grid().adapter?.itemCount)

        // View photo opens the viewer on the gallery's photos.
        AppHarness.settle { host.fragments.none { it is GalleryBottomSheetDialogFragment } }
        tapPhoto(0)
        sheet().findViewById<android.view.View>(R.id.action_view_photo)!!.performClick()
        AppHarness.settle()
        assertEquals(R.id.fragment_photo_viewer, activity.navController.currentDestination?.id)
        // Only one photo is left, so the viewer's pager holds one page; the add tile is not part
        // of it.
        assertEquals(1, host.primaryNavigationFragment!!.requireView().findViewById<ViewPager2>(R.id.view_pager)!!.adapter!!.itemCount)
    }

    @Test
    fun progressPhotoTakenFromTheGalleryShowsInIt() {
        val activity = AppHarness.start()
        val store = Backend.store
        val user = store.users.values.first { it.sub == "test-user" }
        val plant = store.newPlant(user, 1, "Monty")
        // With one photo the grid holds the photo at 0 and the add tile at 1.
        store.addMedia(user, byteArrayOf(1), "image/png", null).plantId = plant.id
        activity.navController.navigate(R.id.open_gallery, bundleOf("plant" to plant.id))
        val host = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        val grid = { host.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recycler)!! }
        AppHarness.settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); grid().findViewHolderForAdapterPosition(1) != null }
        // The add-photo tile opens the camera screen; without the camera permission it offers an upload.
        grid().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.add_photo_button)!!.performClick()
        AppHarness.settle()
        val asked = shadowOf(activity).lastRequestedPermission
        // The permission the screen just asked for is answered as denied, which leads to the
        // dialog clicked below.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        AppHarness.settle()
        // Picks the dialog's second entry, which starts an activity for a result.
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(1)
        val uri = Uri.parse("content://photos/1")
        // Gives the content resolver two bytes for this URI, so the upload has data to read.
        shadowOf(activity.contentResolver).registerInputStream(uri, java.io.ByteArrayInputStream(byteArrayOf(7, 7)))
        // Hands the URI back as the result of the activity just started.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        // grid() can throw while the gallery is not the shown screen, so the error counts as not
        // ready instead of ending the wait.
        AppHarness.settle { runCatching { grid().adapter?.itemCount == 3 }.getOrDefault(false) }
        // Three items means the two photos plus the add tile; the store confirms both photos
        // belong to the plant.
        assertEquals(3, grid().adapter?.itemCount)
        assertEquals(2, store.media.values.count { it.plantId == plant.id })
    }

    @Test
    fun progressPhotoCapturedWithTheCameraIsUploaded() {
        val activity = AppHarness.start()
        // The permission is granted up front, so the screen takes no permission detour.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // Writes a real 30 by 40 PNG to a temp file; the camera provider is given it below, and
        // tearDown resets that input.
        val camera = java.io.File.createTempFile("camera", ".png").apply {
            outputStream().use { Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        ProcessCameraProvider.setInput(camera)
        val store = Backend.store
        val user = store.users.values.first { it.sub == "test-user" }
        val plant = store.newPlant(user, 1, "Monty")
        activity.navController.navigate(R.id.fragment_take_a_gallery_photo, bundleOf("plant" to plant.id))
        AppHarness.settle()
        // The photo screen is the primary fragment inside the activity's navigation host.
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as TakeAGalleryPhotoFragment
        screen.binding.closeButton.performClick()
        // The camera's picture is uploaded as the plant's photo.
        AppHarness.settle { store.media.values.any { it.plantId == plant.id } }
        // Exactly one, so the capture led to a single upload.
        assertEquals(1, store.media.values.count { it.plantId == plant.id })
    }
}
