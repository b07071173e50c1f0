/*
 * Hosts the app's single navigation graph and restyles the shared chrome for each destination.
 * Whenever the destination changes, a listener sets the bottom bar, toolbar, status bar and title
 * from fixed sets of destination ids, re-binds the tab listeners and logs a screen-view event.
 * onCreate must inflate the binding before anything touches the lazy views or the NavController.
 * It also wires LiveData observers, TFLite start-up, One Tap and a local push receiver. Google
 * sign-in is a suspend call that waits on a CompletableDeferred, which onActivityResult completes
 * with the ID token or null.
 */
package greg.io.care_app_android

import app.analytics.AnalyticsEvent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import app.repository.AuthRepository
import app.repository.AuthSessionListener
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tflite.client.TfLiteInitializationOptions
import com.google.android.gms.tflite.java.TfLite
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import app.util.CounterHolder
import app.util.OnboardingRouter
import app.util.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MainScreenBindingBase as ActivityMainBinding
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.tasks.await
import app.async.TfLiteReadyListener
import app.async.MainActivityResultHandler
import app.async.BaseHiltActivity
import app.async.OneTapHandler
import app.async.PopupHandler
import app.async.WindowInsetsListener
import identifier.PlantIdentifier
import timber.log.Timber
import app.callbacks.TabSelectedListener
import app.main.TabReselectedListener

@AndroidEntryPoint
class MainActivity : BaseHiltActivity(), AuthSessionListener {

    /**
     * A Pinpoint session is started on it in onCreate.
     */
    @Inject
    lateinit var pinpointManager: PinpointManager

    @Inject
    lateinit var onboardingRouter: OnboardingRouter

    @Inject
    lateinit var yoloEngine: PlantIdentifier

    @Inject
    lateinit var windowInsetState: CounterHolder

    /**
     * In onCreate this activity registers itself as the repository's session listener, so
     * onGoogleSignInRequested below is reachable through it.
     */
    @Inject
    lateinit var authRepository: AuthRepository

    // ── Google One Tap ────────────────────────────────────────────────────────
    val signInRequestCode = 2
    /**
     * Assigned in onCreate; calling onGoogleSignInRequested or onActivityResult before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var oneTapClient: SignInClient
    private lateinit var signUpRequest: BeginSignInRequest
    /**
     * Replaced on each sign-in request, so a deferred that an earlier attempt already completed is
     * never awaited again.
     */
    var signInCoordinator: CompletableDeferred<String?> = CompletableDeferred()

    /**
     * Suspends the caller until onActivityResult completes signInCoordinator with the ID token, or
     * with null when the credential cannot be read.
     */
    override suspend fun onGoogleSignInRequested(): String? {
        // Must be created before beginSignIn, so a result that arrives quickly completes this
        // request's deferred and not the previous one.
        signInCoordinator = CompletableDeferred()

        // Signs out of One Tap first and waits for it, so any earlier sign-in state is cleared
        // before the new request begins.
        oneTapClient.signOut().await()

        oneTapClient.beginSignIn(signUpRequest)
            .addOnSuccessListener(this, OneTapHandler(this, 2))
            .addOnFailureListener(this, MainActivityResultHandler(this, 3))

        // Completed from onActivityResult once the sign-in intent returns
        return signInCoordinator.await()
    }

    // ── View binding ──────────────────────────────────────────────────────────
    lateinit var binding: ActivityMainBinding

    /**
     * Lazy, so binding must be assigned before first use; in this code that means after the
     * inflate in onCreate.
     */
    val bottomNav: BottomNavigationView by lazy { binding.navView }

    val reviewManager: ReviewManager by lazy {
        ReviewManagerFactory.create(this)
    }

    /**
     * Destinations where the bottom navigation and its container are set to GONE; every other
     * destination shows them.
     */
    private val hiddenNavDestinations = setOf(
        R.id.fragment_settings,
        R.id.fragment_onboarding,
        R.id.fragment_find_location,
        R.id.fragment_take_a_photo,
        R.id.fragment_take_a_gallery_photo,
        R.id.fragment_edit_profile,
        R.id.fragment_take_a_profile_photo,
        R.id.fragment_edit_plant_photo,
        R.id.fragment_edit_plant,
        R.id.fragment_set_city,
        R.id.fragment_plant_card,
        R.id.fragment_species_card_dialog,
        R.id.fragment_species_card,
        R.id.fragment_compose_take_a_photo,
        R.id.fragment_compose,
        R.id.fragment_post,
        R.id.dialog_post_actions,
        R.id.fragment_photo_viewer,
        R.id.plant_picker_dialog,
        R.id.fragment_community_feed,
        R.id.fragment_comment_photo,
        R.id.fragment_friend_search,
        R.id.fragment_context_menu,
        R.id.fragment_super_greg,
        R.id.fragment_edit_plant_species,
        R.id.fragment_view_plant_species,
        R.id.fragment_timeline_events,
        R.id.fragment_view_plant_species,
        R.id.fragment_care_details_container,
        R.id.fragment_timeline_add_note,
        R.id.dialog_note_actions,
        R.id.fragment_create_reminder,
        R.id.fragment_survey,
        R.id.fragment_reminder_frequency,
        R.id.fragment_smart_fertilizer,
        R.id.fragment_plant_gallery,
        R.id.fragment_persona_survey,
        R.id.fragment_onboarding_invitation,
        R.id.fragment_intro_add_plant,
        R.id.fragment_experience_survey,
        R.id.fragment_plant_count_survey,
        R.id.fragment_scans,
        R.id.fragment_oasis,
        R.id.fragment_notifications,
        R.id.fragment_manage_care,
        R.id.fragment_all_species_results
    )

    /**
     * Destinations where the toolbar is hidden. Apart from the ids excluded in the listener, they
     * also get a translucent status bar with dark icons cleared.
     */
    private val statusBarDestinations = setOf(
        R.id.fragment_onboarding,
        R.id.fragment_find_location,
        R.id.fragment_take_a_profile_photo,
        R.id.fragment_edit_plant_photo,
        R.id.fragment_plant_card,
        R.id.fragment_species_card_dialog,
        R.id.fragment_care_details_container,
        R.id.fragment_feed,
        R.id.fragment_fork_actions_no_toolbar,
        R.id.fragment_context_menu,
        R.id.fragment_super_greg,
        R.id.fragment_survey,
        R.id.fragment_super_greg,
        R.id.fragment_persona_survey,
        R.id.fragment_onboarding_invitation,
        R.id.fragment_intro_add_plant,
        R.id.fragment_experience_survey,
        R.id.fragment_plant_count_survey,
        R.id.fragment_plantvision_capture,
        R.id.fragment_tasks,
        R.id.fragment_plantvision_popup_dialog
    )

    /**
     * Destinations whose toolbar title is cleared; elsewhere the title set by
     * setupActionBarWithNavController from the destination label stays.
     */
    private val blankTitleDestinations = setOf(
        R.id.fragment_oasis,
        R.id.fragment_edit_plant_photo,
        R.id.fragment_compose,
        R.id.fragment_photo_viewer,
        R.id.fragment_community_feed,
        R.id.fragment_context_menu,
        R.id.fragment_survey,
        R.id.fragment_reminder_frequency,
        R.id.fragment_smart_fertilizer,
        R.id.fragment_take_a_photo,
        R.id.fragment_take_a_gallery_photo,
        R.id.fragment_persona_survey,
        R.id.fragment_onboarding_invitation,
        R.id.dialog_note_actions,
        R.id.dialog_gallery_actions,
        R.id.fragment_intro_add_plant,
        R.id.fragment_plantvision_capture,
        R.id.fragment_experience_survey,
        R.id.fragment_plant_count_survey,
        R.id.fragment_species_card,
        R.id.fragment_all_species_results,
        R.id.fragment_plantvision_popup_dialog,
    )

    /**
     * Top-level destinations: on these the action bar shows no Up arrow.
     */
    private val appBarConfiguration = AppBarConfiguration(
        setOf(
            R.id.fragment_feed, R.id.fragment_tasks, R.id.fragment_onboarding,
            R.id.fragment_find_location, R.id.fragment_fork_actions_no_toolbar,
            R.id.fragment_fork_actions_with_toolbar, R.id.fragment_plantvision_capture
        )
    )

    /**
     * Pops the navigation back stack when it can; otherwise it falls back to the default Up
     * handling.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Lazy — NavController is only needed after the view is inflated. Taken from the NavHostFragment:
     * a FragmentContainerView gets its view-level NavController only later, at onStart.
     */
    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
    }

    /**
     * Scoped to the activity, so it outlives configuration changes and is shared by every observer
     * registered in onCreate.
     */
    val viewModel: MainViewModel by viewModels()

    /**
     * Runs on each navigation, and once straight away when it is added in onCreate, because
     * NavController sends the current destination to a newly added listener. That is why binding
     * has to exist first.
     */
    private val destinationChangedListener = NavController.OnDestinationChangedListener { _, nd, bundle ->
        ViewUtils.hideKeyboard(binding.root)

        // For example fragment_settings is in the set, so both the bar and its container become
        // GONE.
        val isHidden = hiddenNavDestinations.contains(nd.id)
        val navVis = if (isHidden) View.GONE else View.VISIBLE
        bottomNav.visibility = navVis
        binding.bottomNavContainer.visibility = navVis

        val toolbar = binding.toolbar
        val currentDest = nd.id
        // The two fork-action destinations keep whatever toolbar visibility they already had.
        // Otherwise any id in statusBarDestinations hides the toolbar.
        val targetToolbarVis = when {
            currentDest == R.id.fragment_fork_actions_no_toolbar ||
                    currentDest == R.id.fragment_fork_actions_with_toolbar -> toolbar.visibility
            statusBarDestinations.contains(currentDest) -> View.GONE
            else -> View.VISIBLE
        }
        toolbar.visibility = targetToolbarVis

        val currentDestId = nd.id
        // The translucent status bar applies only to ids that are in statusBarDestinations and not
        // in the exclusions. fragment_onboarding qualifies; fragment_tasks has its toolbar hidden
        // but keeps the white status bar.
        val hasStatusBar = statusBarDestinations.contains(nd.id) && (
                currentDestId != R.id.fragment_tasks &&
                        currentDestId != R.id.fragment_feed &&
                        currentDestId != R.id.fragment_plantvision_capture &&
                        currentDestId != R.id.fragment_species_card_dialog &&
                        currentDestId != R.id.fragment_species_card &&
                        currentDestId != R.id.fragment_plantvision_popup_dialog
                )

        if (hasStatusBar) {
            // Setting systemUiVisibility to 0 clears the light-status-bar flag, so the icons draw
            // light over the translucent colour.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = 0
            window.statusBarColor = resources.getColor(R.color.translucent, null)
            // Both branches request a fresh inset pass, so the insets listener set in onCreate can
            // re-lay out for the new status-bar mode.
            window.decorView.requestApplyInsets()
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Light-status-bar flag: dark icons, for the white status-bar background set next.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = resources.getColor(R.color.white, null)
            window.decorView.requestApplyInsets()
        }

        if (nd.id in blankTitleDestinations) {
            binding.toolbar.title = null
        }

        // Tab navigation reuses an existing top instance and clears the stack back to the graph's
        // start destination. Because inclusive is false, the start destination itself stays.
        val destOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(navController.graph.startDestinationId, false)
            .build()

        // Both tab listeners are set again on each destination change, so they always hold freshly
        // built options.
        bottomNav.setOnItemSelectedListener(TabSelectedListener(this, destOptions))
        bottomNav.setOnItemReselectedListener(TabReselectedListener(this))

        // Rebuilt on each call. Only destinations listed here produce a screen-view event; any
        // other id is skipped by the null-safe let below.
        val screenViewMapping = mapOf(
            R.id.fragment_community_feed to "Client.TagFeed.Screen.Viewed",
            R.id.fragment_compose to "Client.CreatePost.Screen.Viewed",
            R.id.fragment_create_reminder to "Client.FertilizerReminder.Calendar.Screen.Viewed",
            R.id.fragment_edit_plant to "Client.EditPlant.Screen.Viewed",
            R.id.fragment_edit_profile to "Client.EditProfile.Screen.Viewed",
            R.id.fragment_feed to "Client.Home.Screen.Viewed",
            R.id.fragment_find_location to "Client.Onboarding.ShareLocation.Screen.Viewed",
            R.id.fragment_intro_add_plant to "Client.GetStarted.AddPlant.Screen.Viewed",
            R.id.fragment_notifications to "Client.NotificationHub.Viewed",
            R.id.fragment_onboarding to "Client.Welcome.Screen.Viewed",
            R.id.fragment_persona_survey to "Client.PersonaSurvey.Screen.Viewed",
            R.id.fragment_plant_card to "Client.PlantCard.Screen.Viewed",
            R.id.fragment_plant_gallery to "Client.Gallery.Screen.Viewed",
            R.id.fragment_post to "Client.ViewPost.Screen.Viewed",
            R.id.fragment_reminder_frequency to "Client.FertilizerReminder.Frequency.Screen.Viewed",
            R.id.fragment_settings to "Client.Settings.Screen.Viewed",
            R.id.fragment_smart_fertilizer to "Client.ManageFertilizerSchedule.Screen.Viewed",
            R.id.fragment_super_greg to "Client.Paywall.Viewed",
            R.id.fragment_survey to "Client.AttributionSurvey.Screen.Viewed",
            R.id.fragment_take_a_photo to "Client.AddPlant.Screen.Viewed",
            R.id.fragment_timeline_events to "Client.Timeline.Screen.Viewed",
            R.id.fragment_tutorial_popup to "Client.AskAnExpert.Screen.Viewed",
        )

        screenViewMapping[nd.id]?.let { eventName ->
            val props = mutableMapOf<String, String?>()

            // fragment_take_a_photo is the only id mapped to this event, so props always gets
            // screen = "TakeAPhoto".
            if (eventName == "Client.AddPlant.Screen.Viewed") {
                val screen: String? = if (nd.id == R.id.fragment_take_a_photo) "TakeAPhoto" else null
                screen?.let { props["screen"] = it }
            }
            if (eventName == "Client.CreatePost.Screen.Viewed") {
                // Null if the destination received no arguments or no "optionType" key; the map
                // allows null values for this reason.
                props["post_type"] = bundle?.getString("optionType")
                props["entry_point"] = "add_menu_button"
            }
            if (eventName == "Client.ViewPost.Screen.Viewed") {
                props["type"] = bundle?.getString("postType")
                props["entry_point"] = bundle?.getString("entryPoint")
            }

            viewModel.analytics.logCustomEvent(eventName, props)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme and night mode are set before super.onCreate so they apply before any view is
        // inflated; night mode is forced off.
        setTheme(R.style.Theme_Careappandroid)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)

        // DataBinding: inflate root layout
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must follow setContentView: the lazy navController looks up the NavHostFragment by id,
        // and the cast throws if it is not in the layout yet.
        navController.addOnDestinationChangedListener(destinationChangedListener)

        // A null tint list draws the item icons in their own drawable colours.
        bottomNav.itemIconTintList = null
        bottomNav.background = null
        binding.bottomAppBar.background = null
        bottomNav.itemTextColor =
            ContextCompat.getColorStateList(this, R.color.color_home_bnv)

        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)

        // Titles and the Up arrow now follow navController, using appBarConfiguration for the
        // top-level set.
        setupActionBarWithNavController(navController, appBarConfiguration)

        // The safe call skips starting a session when sessionClient is null.
        pinpointManager.sessionClient?.startSession()

        // Each observer is tied to this activity's lifecycle, so updates arrive only while it is
        // at least started and stop at destroy.
        viewModel.taskCount.observe(this, MainActivityResultHandler(this, 0))
        viewModel.xpEvents.observe(this, PopupHandler(this, 1))
        viewModel.authenticated.observe(this, OneTapHandler(this, 0))
        viewModel.unreadCount.observe(this, MainActivityResultHandler(this, 1))
        viewModel.reviewPrompt.observe(this, PopupHandler(this, 0))

        onboardingRouter.flagEvents.observe(this, OneTapHandler(this, 1))

        onboardingRouter.navigationEventsView.observe(this, MainActivityResultHandler(this, 2))

        // Automatic download lets TFLite fetch its runtime if it is missing. TfLiteReadyListener
        // runs only when initialisation succeeds, and failures get no listener here.
        TfLite.initialize(
            this,
            TfLiteInitializationOptions.builder()
                .setEnableAutomaticDownload(true)
                .build()
        ).addOnSuccessListener(TfLiteReadyListener(this))

        // Insets dispatched to the root view are handled here, including those requested by the
        // destination listener's requestApplyInsets calls.
        binding.root.setOnApplyWindowInsetsListener(WindowInsetsListener(this))

        // ── Google One Tap setup ──────────────────────────────────────────────
        oneTapClient = Identity.getSignInClient(this)
        // The ID token is requested for the server client id given here. Because
        // filterByAuthorizedAccounts is false, accounts not used before with the app are offered
        // too.
        signUpRequest = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .build()

        authRepository.setSessionListener(this)

        // PushListenerService rebroadcasts the pushes that arrive while the app is open.
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, IntentFilter("push-notification"))
    }

    /**
     * Initialised when the activity is constructed, so it already exists when onCreate registers
     * it.
     */
    private val pushReceiver = object : BroadcastReceiver() {
        // Each "push-notification" broadcast received while registered makes the view model
        // refresh notifications.
        override fun onReceive(context: Context, intent: Intent) = viewModel.refreshNotifications()
    }

    /**
     * Undoes both registrations from onCreate, so neither the broadcast manager nor the
     * NavController keeps a reference to this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver)
        navController.removeOnDestinationChangedListener(destinationChangedListener)
    }

    override fun onPause() {
        super.onPause()
        // Logged on every pause, including pauses caused by configuration changes or dialogs
        // covering the activity.
        viewModel.analytics.logEventWithoutProperties(AnalyticsEvent.APPLICATION_BACKGROUNDED)
    }

    override fun onResume() {
        super.onResume()
        viewModel.analytics.logEventWithoutProperties(AnalyticsEvent.APPLICATION_OPENED)
    }

    /**
     * Only signInRequestCode is handled; results for any other request code pass through to super
     * only.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            signInRequestCode -> {
                try {
                    // googleIdToken may be null, in which case the awaiting caller receives null
                    // just as it does on failure.
                    val googleTokenId = oneTapClient.getSignInCredentialFromIntent(intent).googleIdToken
                    signInCoordinator.complete(googleTokenId)
                } catch (b: ApiException) {
                    Timber.e(
                        "Error with Google Sign In Activity:[${b.statusCode}] ${b.message}"
                    )
                    signInCoordinator.complete(null)
                }
            }
        }
    }
}
