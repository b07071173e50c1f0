/*
 * Robolectric tests of oasis and the screens reached from it, each run through AppHarness with the
 * Backend store as the server. screen() is the shared wait: it settles until the nav controller
 * reaches a destination, settles again, and returns the shown fragment. oasis, editProfile,
 * settings and search build on it, so each helper leaves the app on its screen before the test
 * acts. Assertions read the store through me, a getter that looks the user up again on every
 * access.
 */
package greg.io.care_app_android.ui.oasis

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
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
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

/** Oasis, friends, edit profile, set city and settings, opened as the care tab's banner opens oasis. */
@RunWith(RobolectricTestRunner::class)
class OasisTest {
    @After
    fun stop() = AppHarness.stop()

    /** The screen [dest] once the app has navigated there and its requests came back. */
    private fun screen(activity: MainActivity, dest: Int): Fragment {
        AppHarness.settle { activity.navController.currentDestination?.id == dest }
        assertEquals(dest, activity.navController.currentDestination?.id)
        AppHarness.settle()
        // The primary navigation fragment of the host's child manager is the screen now shown.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun oasis(activity: MainActivity): Fragment {
        activity.navController.navigate(R.id.open_oasis)
        return screen(activity, R.id.fragment_oasis)
    }

    /** The signed-in user on the server. */
    private val me get() = Backend.store.users.values.single { it.sub == "test-user" }

    private fun Fragment.find(id: Int): View = requireView().findViewById(id)!!

    /**
     * Lays out at a fixed 1080 by 4000 so the holder at i is bound; the !! fails if the row is off
     * that area.
     */
    private fun RecyclerView.row(i: Int): View { measure(0, 0); layout(0, 0, 1080, 4000); return findViewHolderForAdapterPosition(i)!!.itemView }

    private fun editProfile(activity: MainActivity): Fragment {
        oasis(activity).find(R.id.edit_icon).performClick()
        return screen(activity, R.id.fragment_edit_profile)
    }

    private fun settings(activity: MainActivity): Fragment {
        oasis(activity).find(R.id.user_profile_image).performClick()
        return screen(activity, R.id.fragment_settings)
    }

    /** Searches [query] on the search screen [dest]; its first result row. */
    private fun search(activity: MainActivity, dest: Int, query: String): View {
        val search = screen(activity, dest)
        (search.find(R.id.search_bar) as SearchView).setQuery(query, true)
        val list = search.find(R.id.recycler) as RecyclerView
        // Waits for exactly one result, so row(0) is the match.
        AppHarness.settle { list.adapter!!.itemCount == 1 }
        return list.row(0)
    }

    @Test
    fun profileNameSavedShowsAgainAfterReopening() {
        val activity = AppHarness.start()
        val edit = editProfile(activity)
        (edit.find(R.id.name_form) as TextView).text = "Rosa"
        // Save is on the toolbar, which shows on the first open.
        assertEquals(View.VISIBLE, activity.binding.toolbar.visibility)
        // performIdentifierAction returns true only when the save item was handled.
        assertTrue(activity.binding.toolbar.menu.performIdentifierAction(R.id.save_item, 0))
        screen(activity, R.id.fragment_oasis)
        assertEquals("Rosa", me.firstName)
        // Opening edit profile again reloads the form, showing the saved name comes back.
        assertEquals("Rosa", (editProfile(activity).find(R.id.name_form) as TextView).text.toString())
    }

    @Test
    fun cityFoundAndChosenIsSavedAndShownBesideTheNameTyped() {
        val activity = AppHarness.start()
        val edit = editProfile(activity)
        (edit.find(R.id.name_form) as TextView).text = "Rosa"
        edit.find(R.id.city_box).performClick()
        search(activity, R.id.fragment_set_city, "Chicago").performClick()
        val back = screen(activity, R.id.fragment_edit_profile)
        assertEquals(3, me.cityId)
        // The name typed before leaving for the city search is still in the form when edit profile
        // comes back.
        assertEquals(listOf("Chicago", "Rosa"), listOf(R.id.city_name, R.id.name_form).map { (back.find(it) as TextView).text.toString() })
    }

    @Test
    fun friendFoundIsFollowedAndShowsInOasis() {
        val activity = AppHarness.start()
        // The add-friend menu item is fed straight to the fragment's handler, with no toolbar tap.
        oasis(activity).onOptionsItemSelected(RoboMenuItem(R.id.add_friend_menu_item))
        search(activity, R.id.fragment_friend_search, "ivy").findViewById<View>(R.id.action_button)!!.performClick()
        // The follow reaches the store before oasis is reopened to read its list.
        AppHarness.settle { Backend.store.follows.isNotEmpty() }
        val friends = oasis(activity).find(R.id.following_recycler) as RecyclerView
        assertEquals("Ivy", friends.row(0).findViewById<TextView>(R.id.name_text)!!.text.toString())
    }

    @Test
    fun signOutReturnsToTheWelcomeScreen() {
        val activity = AppHarness.start()
        settings(activity).find(R.id.logout_button).performClick()
        screen(activity, R.id.fragment_onboarding)
        // Back from the welcome screen leaves the app: no screen of the signed-out user is under it.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deleteAccountSendsDelete() {
        val activity = AppHarness.start()
        // The id is read first because me fails once the user is removed.
        val id = me.id
        settings(activity).find(R.id.delete_account_text).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screen(activity, R.id.fragment_onboarding)
        // The delete request carries the user's id in its path; the user is then gone from the
        // store's map.
        assertTrue("DELETE /plants/users/$id/" in AppHarness.requests())
        assertTrue(id !in Backend.store.users)
    }
}
