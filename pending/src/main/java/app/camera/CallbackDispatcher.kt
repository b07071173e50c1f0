/*
 * Routes callbacks from many single-method listener interfaces to one target object held by each
 * instance. Every override casts `target` to the type its branch expects, so an instance works
 * only on the callbacks that match the object it was built with; a mismatch throws
 * ClassCastException at the cast. `kind` is read only by `e`, `f` and `invoke`, where it picks the
 * branch. Most branches turn an incoming value, often an `ApiResult` carrying a LOADING, ERROR or
 * SUCCESS status, into view visibility, adapter submissions or field updates on a fragment.
 */
package app.camera

import a9.d1_2
import ac.l9_2
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Build
import android.view.Display
import android.view.View
import androidx.camera.core.h_2
import androidx.camera.view.PreviewView
import androidx.lifecycle.f0_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cc.k8_2
import coil.load
import coil.transform.RoundedCornersTransformation
import app.navigation.v9_2
import app.oasis.b0_2
import greg.io.care_app_android.MainViewModel
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.addplant.TakeAPhotoFragment
import greg.io.care_app_android.ui.editplant.EditPlantFragment
import greg.io.care_app_android.ui.editprofile.SetCityFragment
import greg.io.care_app_android.ui.gallery.GalleryBottomSheetDialogFragment
import greg.io.care_app_android.ui.gallery.PlantGalleryFragment
import greg.io.care_app_android.ui.iap.SuperGregFragment
import greg.io.care_app_android.ui.iap.SuperGregViewModel
import greg.io.care_app_android.ui.managecare.ManageCareFragment
import greg.io.care_app_android.ui.microcommunities.CommunityFeedFragment
import greg.io.care_app_android.ui.notifications.NotificationsFragment
import greg.io.care_app_android.ui.oasis.OasisFragment
import greg.io.care_app_android.ui.oasis.OasisViewModel
import greg.io.care_app_android.ui.onboarding.InvitationFragment
import greg.io.care_app_android.ui.onboarding.PersonaSurveyFragment
import greg.io.care_app_android.ui.onboarding.PlantCountSurveyFragment
import greg.io.care_app_android.ui.onboarding.PlantCountViewItemType
import greg.io.care_app_android.ui.plantcard.PlantContextMenuFragment
import greg.io.care_app_android.ui.plantcard.TimelineBottomSheetDialogFragment
import greg.io.care_app_android.ui.plantcard.TimelineEventsFragment
import greg.io.care_app_android.ui.plantvision.PlantvisionPopupDialogFragment
import greg.io.care_app_android.ui.plantvision.d0_2
import greg.io.models.onboarding.SurveyOption
import greg.io.models.plant.PlantCardItem
import greg.io.models.plant.PlantDtoV2
import greg.io.models.user.City
import greg.io.models.user.InvitationInfo
import greg.io.models.user.UserSettingsDto
import greg.io.models.util.ApiResult
import app.onboarding.i0_2
import mf.showSnackbar
import qa.l_2
import qa.m_2
import sc.f
import app.util.v_2
import vk.n_2
import app.util2.u_2
import app.util2.w_2
import xn.r_2
import y.z_2

/**
 * Built with a `kind` code and the object that receives the callback. No other state is held, so
 * one instance can be registered in several places without the calls affecting each other.
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any,
) : z2.b_2.c_2<Any?>,
    h_2.j_2.c_2,
    o.a_2<Any?, Any?>,
    i5.b_2.b_3,
    l_2.a_2<Any?>,
    ra.l_2.b_2.a_2,
    u3.d_2,
    f<Any?>,
    androidx.activity.result.b_2<Any?>,
    f0_2<Any?>,
    SwipeRefreshLayout.f {

    /**
     * Maps a nullable Location onto an ApiResult posted to the target via `j`: null becomes ERROR
     * with a fixed message and no data, anything else becomes SUCCESS with the location as data.
     */
    override fun a(value: Any?) {
        val target = target as r_2
        val location = value as Location?
        if (location == null) {
            target.j(ApiResult(ApiResult.Status.ERROR, null, null, "No location found"))
        } else {
            // Latitude, longitude and altitude are passed in that order. Accuracy, bearing and
            // speed are dropped.
            val userLocation = n_2(location.latitude, location.longitude, location.altitude)
            target.j(ApiResult(ApiResult.Status.SUCCESS, userLocation, null, null))
        }
    }

    /**
     * The incoming value is ignored. The call only moves the preview to STREAMING and returns
     * null.
     */
    override fun apply(value: Any?): Any? {
        val target = target as androidx.camera.view.a_2
        target.a(PreviewView.g_2.STREAMING)
        return null
    }

    /**
     * Handles a picked gallery item. A null Uri is logged and changes nothing else.
     */
    override fun b(value: Any?) {
        val target = target as TakeAPhotoFragment
        val uri = value as Uri?
        go.a_2.a.i("Selected from gallery: $uri")
        if (uri != null) {
            // The selection is recorded before the preview check, so the fragment learns the URI
            // even when the preview is disabled.
            target.onImageSelected(uri.toString())
            if (target.isPreviewEnabled()) {
                // Placeholder and error use the same color, so a failed load looks the same as one
                // still in progress.
                target.binding.stagedImage.load(uri.toString()) {
                    crossfade(true)
                    placeholder(R.color.gray_8)
                    error(R.color.gray_8)
                }
                // Once an image is staged, the name label gives way to the take-photo and
                // edit-photo buttons.
                target.binding.plantName.visibility = View.GONE
                target.binding.takePhotoButton.visibility = View.VISIBLE
                target.binding.editPhotoButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Refresh handler. It marks pagination to clear, replaces the list with the same fallback list
     * used elsewhere when there is no data, then asks for the events again. The reload must come
     * after the clear so old pages are not mixed with new ones.
     */
    override fun c() {
        val target = target as TimelineEventsFragment
        target.paginationState.shouldClear = true
        target.adapter.value.e.b(w_2.a, null)
        target.viewModel.value.loadTimelineEvents(target.args.plantId)
    }

    /**
     * Derives frame timing from the display refresh rate and stores it in the target's `k` and
     * `l`.
     */
    override fun d(display: Display?) {
        val target = target as ra.l_2
        if (display != null) {
            // Nanoseconds per refresh. For 60 Hz, 1,000,000,000 / 60 truncates to 16,666,666.
            val vsyncDuration = ((1_000_000_000L.toDouble()) / display.refreshRate).toLong()
            target.k = vsyncDuration
            // 80% of the period, multiplied before dividing so integer division loses less. For
            // 16,666,666 this gives 1,333,333,280 / 100 = 13,333,332.
            target.l = vsyncDuration * 80L / 100L
        } else {
            // Without a display, the method logs and sets both fields to the same fixed value
            // instead of computing them.
            m_2.f("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            target.k = -9223372036854775807L
            target.l = -9223372036854775807L
        }
    }

    /**
     * Observer callback shared by kinds 14 to 27. Every kind not listed falls through to the
     * plantvision popup branch at the end.
     */
    override fun e(value: Any?) {
        when (kind) {
            14 -> {
                val target = target as EditPlantFragment
                val uri = value as String?
                target.binding.plantHeroImage.load(uri) {
                    crossfade(true)
                    placeholder(R.color.gray_3)
                    val dimension = target.requireContext().resources.getDimension(R.dimen.image_corner_radius)
                    transformations(RoundedCornersTransformation(dimension, dimension, dimension, dimension))
                    error(R.color.gray_3)
                }
            }

            15 -> {
                val target = target as SetCityFragment
                // The value is cast as non-null, so a null emission would throw here.
                val apiResult = value as ApiResult<*>
                when (apiResult.status) {
                    // While loading, the status message shows and the empty-state view hides.
                    ApiResult.Status.LOADING -> {
                        target.binding!!.apiResultMessage.visibility = View.VISIBLE
                        target.binding!!.searchView.visibility = View.GONE
                    }

                    // On error, both views hide. A snackbar appears only when the result carries a
                    // message.
                    ApiResult.Status.ERROR -> {
                        target.binding!!.apiResultMessage.visibility = View.GONE
                        target.binding!!.searchView.visibility = View.GONE
                        val errorMessage = apiResult.errorMessage
                        if (errorMessage != null) {
                            target.binding!!.root.showSnackbar(errorMessage)
                        }
                    }

                    ApiResult.Status.SUCCESS -> {
                        target.binding!!.apiResultMessage.visibility = View.GONE
                        // Each City becomes one adapter item keyed by its id as a string. The
                        // region shown is the state, or the country when the state is null.
                        val cities = apiResult.data as List<City>?
                        val items = cities?.map { city ->
                            yi.c_2.a_2(city.id.toString(), city.name, city.state ?: city.country, city.countryCode, city)
                        }
                        // Null data falls back to the shared fallback list, so the adapter always
                        // receives a list.
                        val results = items ?: w_2.a
                        target.citiesAdapter.value.e.b(results, null)
                        // The empty-state view is shown only when no city was found
                        target.binding!!.searchView.visibility = if (results.isEmpty()) View.VISIBLE else View.GONE
                    }

                    else -> {}
                }
            }

            // Gallery sheet result. ERROR shows a snackbar even without a message, using an empty
            // string.
            16 -> {
                val target = target as GalleryBottomSheetDialogFragment
                val apiResult = value as ApiResult<*>
                when (apiResult.status) {
                    ApiResult.Status.ERROR -> {
                        target.view?.showSnackbar(apiResult.errorMessage ?: "")
                    }

                    ApiResult.Status.SUCCESS -> {
                        // The "hasChanged" flag is written before `r()`. If `g()` or `b()` returns
                        // null, the flag is skipped silently but `r()` still runs.
                        v9_2.s(target).g()?.b()?.c("hasChanged", true)
                        v9_2.s(target).r()
                    }

                    else -> {}
                }
            }

            17 -> {
                val target = target as PlantGalleryFragment
                val result = value as Boolean
            }

            // Renders purchase state: display items first, then the plan list, button visibility
            // and price texts.
            18 -> {
                val target = target as SuperGregFragment
                val iapViewState = value as SuperGregViewModel.IapViewState
                target.displayItemsAdapter.value.f_3.b(iapViewState.displayItems, null)
                val plans = iapViewState.plans
                // Expanded shows every plan. Collapsed shows only the first plan wrapped through
                // `l9_2.u0`, so three plans become one row. A null or empty plan list gives the
                // fallback list.
                val shownPlans = if (iapViewState.isExpanded) {
                    plans
                } else if (!plans.isNullOrEmpty()) {
                    l9_2.u0(plans[0])
                } else {
                    w_2.a
                }
                target.plansAdapter.value.e.b(shownPlans, null)
                // The subscribe button is shown only in the expanded state.
                if (iapViewState.isExpanded) {
                    target.binding!!.subscribeButton.visibility = View.VISIBLE
                } else {
                    target.binding!!.subscribeButton.visibility = View.GONE
                }
                target.binding!!.subscriptionPlanDetailsText.text = iapViewState.detailsText
                target.binding!!.subscriptionPlanPriceText.text = iapViewState.priceText
            }

            // The list is submitted as it is. A null value would fail the non-null cast.
            19 -> {
                val target = target as ManageCareFragment
                val result = value as List<*>
                target.adapter.value.e.b(result, null)
            }

            // Tracks the push-notification setting request: progress bar, `isLoading` and
            // `sendPushNotification` move together.
            20 -> {
                val target = target as CommunityFeedFragment
                val apiResult = value as ApiResult<*>
                when (apiResult.status) {
                    ApiResult.Status.LOADING -> {
                        target.binding.apiProgressBar.visibility = View.VISIBLE
                        target.isLoading = true
                        // LOADING and ERROR both reset the push flag to false. ERROR clears
                        // `isLoading` again.
                        target.sendPushNotification = false
                    }

                    ApiResult.Status.ERROR -> {
                        target.binding.apiProgressBar.visibility = View.GONE
                        target.isLoading = false
                        target.sendPushNotification = false
                    }

                    ApiResult.Status.SUCCESS -> {
                        // A SUCCESS result with null data changes nothing, so the progress bar and
                        // `isLoading` stay as LOADING left them.
                        val sendPushNotification = apiResult.data as Boolean?
                        if (sendPushNotification != null) {
                            target.binding.apiProgressBar.visibility = View.GONE
                            target.isLoading = false
                            target.sendPushNotification = sendPushNotification
                            // Rebuilds the options menu so it reflects the new flag. This throws
                            // if the fragment is detached when the result arrives.
                            target.activity!!.invalidateOptionsMenu()
                        }
                    }

                    else -> {}
                }
            }

            // Stores the enabled flag only. No view is touched here.
            21 -> {
                val target = target as NotificationsFragment
                val result = value as Boolean
                target.notificationsEnabled = result
            }

            // Renders three independent parts of one state: profile, rooms and gardeners. Rooms
            // and gardeners share one progress bar, and gardeners is handled last, so its status
            // wins. For example, rooms SUCCESS hides the bar, then gardeners LOADING shows it
            // again.
            22 -> {
                val target = target as OasisFragment
                val viewState = value as OasisViewModel.ViewState

                when (viewState.oasis.status) {
                    ApiResult.Status.SUCCESS -> {
                        // The flag is set on any SUCCESS, even when the data is null and nothing
                        // else is drawn.
                        target.isProfileLoaded = true
                        val oasisProfileViewItem = viewState.oasis.data as UserSettingsDto?
                        if (oasisProfileViewItem != null) {
                            target.binding!!.userProfileImage.load(oasisProfileViewItem.profileImageUrl) {
                                v_2.a(this)
                            }
                            target.binding!!.oasisName.text = target.resources.getString(R.string.x_oasis, oasisProfileViewItem.username)
                            // The verified drawable is placed in the right slot only when
                            // `isVerified` is exactly true. Null or false passes 0, which clears
                            // it.
                            target.binding!!.oasisName.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (oasisProfileViewItem.isVerified == true) 2131231367 else 0, 0)
                            val description = oasisProfileViewItem.description
                            // A null or empty description hides both the text and its view-all
                            // link. The text is still assigned afterwards.
                            if (!description.isNullOrEmpty()) {
                                target.binding!!.oasisDescription.visibility = View.VISIBLE
                                target.binding!!.oasisDescriptionViewAll.visibility = View.VISIBLE
                            } else {
                                target.binding!!.oasisDescription.visibility = View.GONE
                                target.binding!!.oasisDescriptionViewAll.visibility = View.GONE
                            }
                            target.binding!!.oasisDescription.text = description
                            // A new click listener replaces the old one on every state update.
                            target.binding!!.oasisDescriptionViewAll.setOnClickListener(oa.e_2(12, target))
                            // A missing city or display name hides the location view. A present
                            // name only sets the text.
                            oasisProfileViewItem.city?.displayName?.let {
                                target.binding!!.oasisLocation.text = it
                            } ?: run {
                                target.binding!!.oasisLocation.visibility = View.GONE
                            }
                            // The count is converted to Int before display. A null count hides the
                            // view.
                            oasisProfileViewItem.cityCount?.toInt()?.let {
                                target.binding!!.oasisUserCityCount.text = it.toString()
                                target.binding!!.oasisUserCityCount.visibility = View.VISIBLE
                            } ?: run {
                                target.binding!!.oasisUserCityCount.visibility = View.GONE
                            }
                        }
                    }

                    ApiResult.Status.ERROR -> {
                        val error = viewState.oasis.errorMessage
                        if (error != null) {
                            target.binding!!.root.showSnackbar(error)
                        }
                    }

                    else -> {}
                }
                when (viewState.allRooms.status) {
                    ApiResult.Status.SUCCESS -> {
                        (viewState.allRooms.data as List<*>?)?.let {
                            target.roomsAdapter.value.e.b(it, null)
                            // Counts only PlantViewItem elements, so a list that mixes in other
                            // item types shows a number lower than its size.
                            target.binding!!.oasisPlantCount.text = it.filterIsInstance<app.oasis.PlantViewItem>().size.toString()
                        }
                        target.binding!!.oasisApiProgressBar.visibility = View.GONE
                    }

                    ApiResult.Status.ERROR -> {
                        val error = viewState.allRooms.errorMessage
                        if (error != null) {
                            target.binding!!.root.showSnackbar(error)
                        }
                        target.binding!!.oasisApiProgressBar.visibility = View.GONE
                    }

                    ApiResult.Status.LOADING -> {
                        target.binding!!.oasisApiProgressBar.visibility = View.VISIBLE
                    }

                    else -> {}
                }
                when (viewState.gardeners.status) {
                    ApiResult.Status.SUCCESS -> {
                        (viewState.gardeners.data as List<*>?)?.let {
                            target.gardenersAdapter.value.e.b(it, null)
                        }
                        target.binding!!.oasisApiProgressBar.visibility = View.GONE
                    }

                    ApiResult.Status.ERROR -> {
                        val error = viewState.gardeners.errorMessage
                        if (error != null) {
                            target.binding!!.root.showSnackbar(error)
                        }
                        target.binding!!.oasisApiProgressBar.visibility = View.GONE
                    }

                    ApiResult.Status.LOADING -> {
                        target.binding!!.oasisApiProgressBar.visibility = View.VISIBLE
                    }

                    else -> {}
                }
                // Assigned after all three sections, whatever their status.
                target.isOwnUser = viewState.ownUser
            }

            // Applies server-provided texts, media and colors. Each color is optional, and null
            // leaves the view's current color. Color.parseColor throws IllegalArgumentException on
            // a string it cannot parse.
            23 -> {
                val target = target as InvitationFragment
                val plantInvitationInfo = value as InvitationInfo
                target.binding!!.invitationsTitleText.text = plantInvitationInfo.title
                target.binding!!.invitationsSubtitleText.text = plantInvitationInfo.subtitle
                target.binding!!.invitationTosDisclaimer.text = plantInvitationInfo.disclaimer
                target.binding!!.mediaImageView.load(plantInvitationInfo.mediaUrl) {
                    // A fixed 32px radius on every corner, unlike the dimension resource used by
                    // kind 14.
                    transformations(RoundedCornersTransformation(32f, 32f, 32f, 32f))
                }
                plantInvitationInfo.backgroundColor?.let { invitationBackgroundColor ->
                    target.binding!!.invitationBackground.setBackgroundColor(Color.parseColor(invitationBackgroundColor))
                }
                plantInvitationInfo.textColor?.let { invitationTextColor ->
                    target.binding!!.invitationsTitleText.setTextColor(Color.parseColor(invitationTextColor))
                    target.binding!!.invitationsSubtitleText.setTextColor(Color.parseColor(invitationTextColor))
                }
                plantInvitationInfo.disclaimerColor?.let { invitationDisclaimerColor ->
                    target.binding!!.invitationTosDisclaimer.setTextColor(Color.parseColor(invitationDisclaimerColor))
                }
                plantInvitationInfo.buttonFillColor?.let { invitationButtonFillColor ->
                    target.binding!!.acceptInvitationFallbackButton.setBackgroundColor(Color.parseColor(invitationButtonFillColor))
                }
                plantInvitationInfo.buttonTextColor?.let { invitationButtonTextColor ->
                    target.binding!!.acceptInvitationFallbackButton.setTextColor(Color.parseColor(invitationButtonTextColor))
                }
            }

            24 -> {
                val target = target as PersonaSurveyFragment
                // The "Next" button is enabled once at least one option is selected
                target.binding!!.nextButton.isEnabled = !(value as List<*>?).isNullOrEmpty()
            }

            // Builds survey option rows from a map of key to SurveyOption.
            25 -> {
                val target = target as PlantCountSurveyFragment
                val apiResult = value as ApiResult<*>
                when (apiResult.status) {
                    ApiResult.Status.ERROR -> {
                        val errorMessage = apiResult.errorMessage
                        if (errorMessage != null) {
                            target.binding!!.root.showSnackbar(errorMessage)
                        }
                    }

                    ApiResult.Status.SUCCESS -> {
                        // Rows are collected into `itemsList` as a side effect. The list returned
                        // by `map` is discarded.
                        val itemsList = ArrayList<Any>()
                        val result = apiResult.data as Map<*, *>?

                        result?.entries?.map { entry ->
                            (entry as? Map.Entry<*, *>)?.let {
                                itemsList.add(
                                    hj.l0_2.a_2(
                                        PlantCountViewItemType.SURVEY_OPTIONS.name,
                                        it.key as String,
                                        (it.value as SurveyOption).text,
                                        (it.value as SurveyOption).value,
                                    ),
                                )
                            }
                        }
                        // The list returned by `u_2.O1`, not `itemsList`, is what reaches the
                        // adapter.
                        val newDisplayItems = u_2.O1(itemsList, i0_2<Any>())
                        target.adapter.value.e.b(newDisplayItems, null)
                    }

                    else -> {}
                }
            }

            // Fills the plant context menu. Card sections adjust their containers first, then
            // species, name and image are set.
            26 -> {
                val target = target as PlantContextMenuFragment
                val userPlant = value as PlantDtoV2?
                if (userPlant != null) {
                    // Only CommunitySection, HealthStatusSection and ExpertHelpSection items
                    // affect the views. Other card item types are skipped.
                    userPlant.cardItems?.forEach {
                        if (it is PlantCardItem.CommunitySection) {
                            // The tag name comes from the element `u_2.o1` returns for the
                            // section's items. A null or empty name hides the community container.
                            val tagName = it.items?.let { items -> u_2.o1(items) }?.tag?.name
                            if (tagName.isNullOrEmpty()) {
                                target.binding!!.communitySectionContainer.visibility = View.GONE
                            }
                        } else if (it is PlantCardItem.HealthStatusSection) {
                            val healthStatusItem = it.items?.let { items -> u_2.o1(items) }
                            val backgroundGradient = target.binding!!.backgroundGradient
                            // The gradient gets the health color converted by `l9_2.Z`, or null
                            // when there is no item or color.
                            unnamed.c_2.a(backgroundGradient, healthStatusItem?.color?.let { color -> l9_2.Z(color) })
                        } else if (it is PlantCardItem.ExpertHelpSection) {
                            target.binding!!.expertHelpSectionContainer.visibility = View.VISIBLE
                            target.binding!!.expertHelpEmptyState.visibility = if (it.showEmptyState) View.VISIBLE else View.GONE
                        }
                    }

                    // This runs after the loop, so a non-empty species makes the community
                    // container visible even if the loop hid it.
                    if (userPlant.species.isNullOrEmpty()) {
                        target.binding!!.speciesSectionContainer.visibility = View.VISIBLE
                    } else {
                        target.binding!!.communitySectionContainer.visibility = View.VISIBLE
                    }
                    target.binding!!.addExperienceButton.visibility = View.GONE
                    target.binding!!.plantHeroImage.load(userPlant.imageUrl) {
                        crossfade(true)
                        placeholder(R.color.gray_8)
                        target.context?.let { context ->
                            v_2.g(this, context)
                        }
                    }
                    // The name is stored on the fragment before the label reads it back.
                    target.plantName = userPlant.name
                    target.binding!!.plantName.text = target.plantName
                    // A null species falls back to the "unknown" string. An empty species is shown
                    // as empty text.
                    target.binding!!.plantSpecies.text = userPlant.species ?: target.resources.getString(R.string.species_unknown)
                }
            }

            // SUCCESS calls `r()` on the object from `v9_2.s`. ERROR shows a snackbar, with an
            // empty string when there is no message.
            27 -> {
                val target = target as TimelineBottomSheetDialogFragment
                val result: ApiResult<*> = value as ApiResult<*>
                when (result.status) {
                    ApiResult.Status.SUCCESS -> {
                        v9_2.s(target).r()
                    }

                    ApiResult.Status.ERROR -> {
                        val errorMessage: String? = result.errorMessage
                        target.view?.showSnackbar(errorMessage ?: "")
                    }

                    else -> {}
                }
            }

            else -> {
                // Default branch for every kind not listed above.
                val target = target as PlantvisionPopupDialogFragment
                val event = value as ik.a_2<*>

                // The event content is handled only once
                val content = if (!event.b) {
                    event.b = true
                    event.a
                } else {
                    null
                }

                val apiResult = content as ApiResult<*>?
                if (apiResult != null) {
                    // Only SUCCESS acts. Without `openTasksOnSuccess`, `d0_2` is started through
                    // `k8_2.O` on the model. With it, the tasks navigation item is selected
                    // instead. LOADING and ERROR are ignored.
                    if (apiResult.status == ApiResult.Status.SUCCESS && !target.openTasksOnSuccess) {
                        val model = target.viewModel
                        k8_2.O(k8_2.K(model), null, null, d0_2(model, null), 3)
                    } else if (apiResult.status == ApiResult.Status.SUCCESS && target.openTasksOnSuccess) {
                        (target.mainViewModel.value as MainViewModel).selectedNavItem.j(R.id.fragment_tasks)
                    }
                }
            }
        }
    }

    /**
     * Receives a completer and returns a string label. Kind 0 hands work to the target's executor
     * `d`, and every other kind stores the completer.
     */
    override fun f(completer: z2.b_2.a_2<Any?>): String? =
        when (kind) {
            0 -> {
                val target = target as x.c_2
                // The completer and the target go into a task run on executor `d`, so completion
                // happens off the calling thread.
                target.d.execute(s.i_2(6, target, completer))
                "addCaptureRequestOptions"
            }

            else -> {
                val target = target as z_2
                // The completer is written while holding `h`, so code that synchronizes on `h`
                // sees the stored value.
                synchronized(target.h) {
                    target.k = completer
                    "CaptureProcessorPipeline-close"
                }
            }
        }

    /**
     * Copies rotation and crop from the incoming info into the target, on API 26 and above only.
     * Below that, nothing is stored.
     */
    override fun g(info: h_2.i_2) {
        val target = target as d0.l_2
        if (Build.VERSION.SDK_INT >= 26) {
            val rotationDegrees = info.b

            // Each value is stored in its own `b` lock block, so a reader taking `b` between the
            // two blocks can see the new rotation with the old crop.
            synchronized(target.b) {
                target.c = rotationDegrees
            }
            val preRotateCrop = info.a

            synchronized(target.b) {
                target.d = preRotateCrop
            }
        }
    }

    /**
     * Delivers to a listener: kind 8 passes the enclosing object's `O` to `H`, and every other
     * kind passes the target itself to `D`.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            8 -> {
                val target = target as a9.d0_2.b_2
                val listener = value as d1_2.c_2
                listener.H(target.`this$0`.O)
            }

            else -> {
                val target = target as a9.m_2
                val listener = value as d1_2.c_2
                listener.D(target)
            }
        }
    }
}
