package greg.io.care_app_android.ui.onboarding

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.location.LocationManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import app.repository.AuthState
import app.tasks.ui.TaskSwipeCallback
import com.google.android.gms.auth.api.identity.SignInCredential
import greg.io.care_app_android.AppHarness
import greg.io.care_app_android.MainActivity
import greg.io.care_app_android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import greg.io.care_app_android.ui.tasks.TasksFragment
import java.time.Duration
import zalrotix.CareViewItem

/** Sign-in from the welcome screen (One Tap stand-in, backend replacement), the session (XP) and the onboarding steps. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @After
    fun stop() = AppHarness.stop()

    /** Taps log in on the welcome screen; the account picker hands back [idToken] (none: cancelled). */
    private fun logIn(activity: MainActivity, idToken: String?) {
        assertEquals(R.id.fragment_onboarding, activity.navController.currentDestination?.id)
        activity.findViewById<View>(R.id.button_login)!!.performClick()
        AppHarness.settle()
        shadowOf(activity).callOnActivityResult(activity.signInRequestCode, Activity.RESULT_OK,
            Intent().apply { idToken?.let { putExtra(SignInCredential.EXTRA_ID_TOKEN, it) } })
    }

    /** A new user's popups are the replacement's own: its first onboarding step opens. */
    @Test
    fun welcomeButtonSignsInWithGoogle() {
        val activity = AppHarness.start(signedIn = false)
        logIn(activity, "google-sub-1")
        step(activity, R.id.fragment_survey)
        assertEquals(AuthState.Authenticated(false), activity.authRepository.getAuthState().value)
        assertEquals(true, Backend.store.users.values.single { it.sub == "google-sub-1" }.signedIn)
        assertEquals(1, AppHarness.requests().count { it.startsWith("POST /plants/users/signin-v2/") })
    }

    @Test
    fun refusedSignInShowsItsError() {
        val activity = AppHarness.start(signedIn = false)
        // The terms and privacy links of the welcome text open the in-app web sheet.
        val agree = activity.requireViewById<TextView>(R.id.agree_to_greg_text)
        assertEquals(listOf("terms", "privacy").map { "https://cyvato.example/$it/?utm_source=android_app" },
            (agree.text as Spanned).run { getSpans(0, length, ClickableSpan::class.java) }.map {
                it.onClick(agree); shadowOf(ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.web_view)).lastLoadedUrl })
        logIn(activity, null)
        AppHarness.settle()
        assertEquals("Failed to retrieve Google ID token",
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString())
        assertEquals(AuthState.Unauthenticated, activity.authRepository.getAuthState().value)
    }

    @Test
    fun endedSessionSignsOut() {
        val activity = AppHarness.start()
        Backend.store.sessions.clear()
        activity.viewModel.refreshNotifications()
        AppHarness.settle { activity.navController.currentDestination?.id == R.id.fragment_onboarding }
        assertEquals(AuthState.Unauthenticated, activity.authRepository.getAuthState().value)
    }

    @Test
    fun xpFromACareTaskShowsTheSnackbar() {
        val activity = AppHarness.start { me -> newPlant(me, 1, "Monty").initialWatered = now().minus(Duration.ofDays(8)) }
        val tasks = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as TasksFragment
        val row = { tasks.adapter.differ.currentList.indexOfFirst { it is CareViewItem.PlantViewItem } }
        AppHarness.settle { row() >= 0 }
        val holder = tasks.binding!!.itemsRecycler.run { measure(0, 0); layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(row()) }!!
        TaskSwipeCallback(tasks, activity).onSwiped(holder, ItemTouchHelper.RIGHT)
        val text = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        AppHarness.settle { text() != null }
        assertTrue(text()!!, text()!!.startsWith("+10 XP for plant care"))
    }

    /** Clicks [view] in row [row] of the list [list] once it shows, then waits for the next step. */
    private fun tap(activity: MainActivity, list: Int, row: Int, view: Int) {
        // Only the shown screen's list: the one leaving may still be in the window.
        fun shown() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(list)
        AppHarness.settle { (shown()?.childCount ?: 0) > row }
        shown()!!.getChildAt(row).findViewById<View>(view)!!.performClick()
    }

    private fun step(activity: MainActivity, destination: Int) {
        AppHarness.settle { activity.navController.currentDestination?.id == destination }
        // The previous step's answer and comply come back before this step is answered.
        AppHarness.settle()
        assertEquals(destination, activity.navController.currentDestination?.id)
    }

    /** The server offers a new user every onboarding step; each answer is saved and complying moves the router on. */
    @Test
    fun routerWalksTheOfferedStepsAndSavesTheAnswers() {
        val activity = AppHarness.start()
        val me = Backend.store.users.values.single { it.sub == "test-user" }
        activity.navController.navigate(R.id.launch_onboarding)
        step(activity, R.id.fragment_survey)
        tap(activity, R.id.survey_recycler, 0, R.id.survey_options)
        step(activity, R.id.fragment_persona_survey)
        tap(activity, R.id.persona_survey_recycler, 1, R.id.survey_options)
        activity.findViewById<View>(R.id.continue_button)!!.performClick()
        step(activity, R.id.fragment_experience_survey)
        tap(activity, R.id.survey_recycler, 2, R.id.survey_options)
        step(activity, R.id.fragment_plant_count_survey)
        tap(activity, R.id.survey_recycler, 1, R.id.survey_options)
        step(activity, R.id.fragment_find_location)
        activity.findViewById<View>(R.id.skip_button)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        step(activity, R.id.fragment_onboarding_invitation)
        assertEquals("Welcome", activity.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        activity.findViewById<View>(R.id.continueButton)!!.performClick()
        step(activity, R.id.fragment_tasks)
        AppHarness.settle()
        assertEquals(listOf("friend", listOf("beginner"), "expert", "6_20"), listOf(me.referralSource, me.persona, me.experienceLevel, me.plantCountBucket))
        assertEquals(emptyList<String>(), me.popups.map { it.type }.filter { it.contains("onboarding") })
    }

    /** The invitation step, come back to after the app's process ended, makes the steps' view model anew. */
    @Test
    fun invitationRestoredAfterTheProcessEndsShowsItsContent() {
        val first = AppHarness.start { me -> me.popups.removeIf { "onboarding" in it.id && !it.id.endsWith("invitation_info") } }
        first.navController.navigate(R.id.launch_onboarding)
        step(first, R.id.fragment_onboarding_invitation)
        val activity = AppHarness.restore()
        step(activity, R.id.fragment_onboarding_invitation)
        assertEquals("Welcome", activity.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
    }

    /** Go back in the skip dialog asks again; once granted, the device's position is saved as the region. */
    @Test
    fun grantedLocationIsSavedAsTheRegion() {
        val activity = AppHarness.start { me -> me.popups.removeIf { "onboarding" in it.id && !it.id.endsWith("add_region") } }
        val me = Backend.store.users.values.single { it.sub == "test-user" }
        shadowOf(activity.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.7; longitude = -74.0; accuracy = 12f })
        grantLocation(activity)
        assertEquals(listOf(40.7, -74.0, 12.0, true), listOf(me.lat, me.lng, me.accuracy, me.hasLocationOnboarded))
    }

    /** With no known position the step says so and moves on, saving no region. */
    @Test
    fun grantedLocationWithNoPositionMovesOn() {
        val activity = AppHarness.start { me -> me.popups.removeIf { "onboarding" in it.id && !it.id.endsWith("add_region") } }
        val me = Backend.store.users.values.single { it.sub == "test-user" }
        grantLocation(activity)
        assertEquals(listOf(null, false), listOf(me.lat, me.hasLocationOnboarded))
    }

    /** Opens the find-location step, goes back from the skip dialog and grants the permission asked for; then waits for the tasks. */
    private fun grantLocation(activity: MainActivity) {
        activity.navController.navigate(R.id.launch_onboarding)
        step(activity, R.id.fragment_find_location)
        activity.findViewById<View>(R.id.skip_button)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppHarness.settle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        shadowOf(activity.application).grantPermissions(ACCESS_FINE_LOCATION)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        step(activity, R.id.fragment_tasks)
    }
}
