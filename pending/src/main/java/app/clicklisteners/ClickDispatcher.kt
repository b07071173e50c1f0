/*
 * Dispatches one click to an action chosen by the kind fixed at construction, casting the untyped
 * target to the class that action needs. Kinds 0 to 3 hand off to methods on small helper objects,
 * while the rest mostly act on a single fragment each: logging analytics events, asking the popup
 * handler for the next onboarding popup, passing destination ids to the nav controller, toggling
 * password masking, building titled prompts, reopening a post or comment for editing, and starting
 * a purchase. A target that does not match its kind fails its cast with ClassCastException at
 * click time, not at construction. Kinds 0 to 18 have their own branches, and every other value
 * takes the fallback branch.
 */
package app.clicklisteners

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.appcompat.app.b_2
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import app.analytics.AnalyticsEvent
import app.async.OpenComposeArgs
import app.community.compose.DialogDismissListener
import app.community.compose.FragmentDialogClickListener
import app.community.compose.ImageCarouselItem
import app.navigation2.PostViewItem
import app.util.BottomSheetWebView
import app.util.OneShot

import app.listeners2.e_2
import app.listeners2.k_2
import app.listeners2.s_2

import com.google.android.exoplayer2.ui.d_2

import greg.io.care_app_android.R
import greg.io.care_app_android.ui.addplant.IntroAddPlantFragment
import greg.io.care_app_android.ui.care.CareDetailsContainerFragment
import greg.io.care_app_android.ui.community.ComposeFragment
import greg.io.care_app_android.ui.editplant.EditPlantFragment
import greg.io.care_app_android.ui.feed.ContentType
import greg.io.care_app_android.ui.feed.FeedFragment
import greg.io.care_app_android.ui.feed.PostBottomSheetDialogFragment
import greg.io.care_app_android.ui.iap.SuperGregFragment
import greg.io.care_app_android.ui.oasis.OasisFragment
import greg.io.care_app_android.ui.onboarding.FindLocationFragment
import greg.io.care_app_android.ui.onboarding.PersonaSurveyFragment
import greg.io.care_app_android.ui.onboarding.PlantCountSurveyFragment
import greg.io.care_app_android.ui.onboarding.ReferralSourceFragment
import greg.io.care_app_android.ui.plantcard.TimelineBottomSheetDialogFragment
import greg.io.care_app_android.ui.post.PostFragment
import greg.io.care_app_android.ui.tasks.TasksFragment
import greg.io.models.popups.PopupType
import greg.io.models.util.ApiResult

import kotlinx.coroutines.launch

/**
 * kind is fixed for the listener's lifetime, so one instance always runs the same branch; target
 * is the object that branch acts on and is kept for as long as the listener is.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Kinds 0 to 3 call straight into methods of the target; the ClickHandler path is
                // the only one that passes the clicked view on.
                d_2.a(target as d_2)
            }
            1 -> {
                ClickHandler.handleClick(target as ClickHandler, view)
            }
            2 -> {
                val listener = target as e_2
                // Does nothing when e is null; otherwise its text is cleared, a null text being
                // skipped, before q is called.
                listener.e?.let {
                    it.text?.clear()
                    listener.q()
                }
            }
            3 -> {
                (target as k_2).u()
            }
            4 -> {
                // Toggle password visibility while keeping the cursor position
                val l = target as s_2
                // The whole branch, including the q call, is skipped when f is null.
                l.f?.apply {
                    // Captured before the swap, since replacing the transformation method can move
                    // the cursor; selectionEnd is -1 when there is no selection, which the check
                    // below skips.
                    val cursorPosition = selectionEnd
                    // A masked field is unmasked by clearing the method; any other state,
                    // including a null method, becomes masked.
                    if (transformationMethod is PasswordTransformationMethod) {
                        l.f.transformationMethod = null
                    } else {
                        l.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursorPosition >= 0) {
                        l.f.setSelection(cursorPosition)
                    }
                    l.q()
                }
            }
            5 -> {
                val fragment = target as IntroAddPlantFragment
                with(fragment) {
                    // The skip is logged before showNext is called with the add-plant popup type
                    // and this fragment's nav controller.
                    viewModel.value.analytics.logEvent(
                        AnalyticsEvent.GETSTARTED_ADDPLANT_BUTTON_PRESSED,
                        mapOf("button_name" to "skip")
                    )
                    viewModel.value.popupHandler.showNext(
                        PopupType.OnboardingPopupType.ONBOARDING_ADD_PLANT,
                        findNavController()
                    )
                }
            }
            6 -> {
                val fragment = target as CareDetailsContainerFragment
                with(fragment) {
                    findNavController().r()
                }

            }
            7 -> {
                val composeFragment = target as ComposeFragment
                with(composeFragment) {
                    // Acts only when the current UI state already holds data: it is replaced with
                    // a LOADING result whose other three arguments are null, and the root layout
                    // and more button are hidden.
                    if (viewModel.uiStateLiveData.d()?.data != null) {
                        viewModel.mutableUiState.j(ApiResult(ApiResult.Status.LOADING, null, null, null))
                        binding.rootLayout.visibility = View.GONE
                        binding.moreButton.visibility = View.GONE
                    }
                }
            }
            8 -> {
                val fragment = target as EditPlantFragment
                with(fragment) {
                    // The typed name is handed to updatePlantName before the delete prompt
                    // appears, so it is passed on even if the user then answers no.
                    viewModel.updatePlantName(binding.inputField.text.toString())
                    viewModel.analytics.track(AnalyticsEvent.DELETEPLANT_BUTTON_PRESSED)
                    // Only the yes choice has a listener, FragmentDialogClickListener with code 1
                    // for this fragment; the no choice passes null.
                    b_2.a_2(binding.root.context)
                        .setTitle(
                            resources.getString(R.string.delete_plant_confirmation)
                        )
                        .f(
                            resources.getString(R.string.yes),
                            FragmentDialogClickListener(this, 1)
                        )
                        .d(
                            resources.getString(R.string.no),
                            null
                        )
                        .h()
                }
            }
            9 -> {
                val fragment = target as FeedFragment
                fragment.findNavController().n(
                    R.id.open_oasis,
                    Bundle(),
                    null
                )
            }
            10 -> {
                val fragment = target as PostBottomSheetDialogFragment
                with(fragment) {
                    // Only POST and COMMENT content types act; any other type falls through to the
                    // empty branch.
                    when (args.contentType) {
                        ContentType.POST -> {
                            // A missing compose type becomes an empty string; editMode is forced
                            // on and the post id from args is passed through.
                            val navArgs = OpenComposeArgs(
                                viewModel.viewState.d()?.composeType ?: "",
                                editMode = true,
                                postId = args.postId
                            )
                            findNavController().p(navArgs)
                        }
                        ContentType.COMMENT -> {
                            // With no commentId this branch does nothing at all.
                            args.commentId?.let { commentId ->
                                findNavController().r()
                                viewModel.setItems(emptyList())
                                val comment =
                                    viewModel.postState.d()?.items?.data?.firstOrNull {
                                        it is PostViewItem.CommentViewItem && it.id == commentId
                                    }
                                // A null here means the post state, its data or the comment is absent. The post
                                // is then reloaded by postId, if one is set.
                                if (comment == null) {
                                    viewModel.postId?.let {
                                        viewModel.loadPost(it)
                                    }
                                } else {
                                    val commentItems = viewModel.postState.d()?.items?.data
                                        ?.filterIsInstance<PostViewItem.CommentViewItem>()
                                    if (commentItems != null) {
                                        // If any comment in the post is pinned, every event below
                                        // carries shouldBePinned true; for example three comments
                                        // with one pinned give true, none pinned gives false.
                                        val containsPinnedComment = commentItems.any { it.isPinned }
                                        // Open the matching comment, seeding the image list with its photos
                                        commentItems.map {
                                            if (it.commentId == commentId) {
                                                // Photos are added only when the image list is null
                                                // or empty, and each photo appends one ImageItem
                                                // marked false through its own setItems call, so
                                                // starting from an empty list two photos give two
                                                // calls, the last holding both items.
                                                if (viewModel.items.isNullOrEmpty()) {
                                                    it.photos?.forEach { image ->
                                                        viewModel.setItems(
                                                            viewModel.items +
                                                                ImageCarouselItem.ImageItem(
                                                                    image.id,
                                                                    image.sortIndex,
                                                                    image.url.toString(),
                                                                    false
                                                                )
                                                        )
                                                    }
                                                }
                                                // Every matching comment emits its own OneShot event
                                                // carrying an adjusted copy; it keeps its own
                                                // isMyComment, set from the user's id.
                                                viewModel.mutableCommentEvent.j(
                                                    OneShot(
                                                        it.copy(
                                                            shouldBePinned = containsPinnedComment
                                                        )
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            11 -> {
                val fragment = target as SuperGregFragment
                // The event is chosen by comparing iapChoice with localized strings, so the match
                // depends on the current locale's text; a null state or an unmatched choice falls
                // through to the trial check.
                when (fragment.viewModel.iapViewStateFlow.d()?.iapChoice) {
                    fragment.resources.getString(R.string.purchase_now) -> {
                        fragment.viewModel.trackEvent(
                            AnalyticsEvent.PAYWALL_PURCHASE_BUTTON_PRESSED,
                            fragment.navArgs.value.source
                        )
                    }
                    fragment.resources.getString(R.string.subscribe) -> {
                        fragment.viewModel.trackEvent(
                            AnalyticsEvent.PAYWALL_SUBSCRIBE_BUTTON_PRESSED,
                            fragment.navArgs.value.source
                        )
                    }
                    else -> {
                        // Only a CTA whose text contains the start-free-trial string logs the
                        // trial tap; otherwise no event is tracked.
                        if (fragment.binding.ctaButton.text.toString()
                                .contains(fragment.resources.getString(R.string.start_free_trial))
                        ) {
                            fragment.viewModel.trackEvent(
                                AnalyticsEvent.PAYWALL_TRIAL_BUTTON_PRESSED,
                                fragment.navArgs.value.source
                            )
                        }
                    }
                }
                // The events above are tracked even with no SKU selected; the trial logging,
                // purchase and tap tracking below run only when one is.
                fragment.viewModel.selectedSkuFlow.value?.let { sku ->
                    val model = fragment.viewModel
                    val activity = fragment.requireActivity()
                    // A null view state counts as not a free trial.
                    val isFreeTrial = model.iapViewState.d()?.isFreeTrial == true
                    if (isFreeTrial) {
                        // Log the trial start with its price
                        val bundle = Bundle()
                        bundle.putString("fb_currency", "USD")
                        // StartTrial is logged only when trialPrice is non-null, with the price as
                        // a Double and the bundle holding the currency code.
                        model.trialPrice?.let { price ->
                            model.eventLogger.logger.logEvent("StartTrial", price.toDouble(), bundle)
                        }
                    }
                    // The purchase and the tap tracking run as separate coroutines in
                    // viewModelScope, so trackPaywallTap is not sequenced after joinSuperGreg and
                    // both are cancelled when the view model is cleared.
                    model.viewModelScope.launch {
                        model.joinSuperGreg(activity, sku)
                    }
                    model.viewModelScope.launch {
                        model.trackPaywallTap()
                    }
                }
            }
            12 -> {
                val fragment = target as OasisFragment
                fragment.findNavController().n(
                    R.id.edit_profile,
                    Bundle(),
                    null
                )
            }
            13 -> {
                val fragment = target as FindLocationFragment
                with(fragment) {
                    // The learn-more page opens in a bottom-sheet web view with an empty map
                    // before the button tap is tracked.
                    BottomSheetWebView(
                        requireContext()
                    ).open("https://plants.example/tutorials/seasons?utm_source=mobile_app", emptyMap())
                    viewModel.trackEvent(AnalyticsEvent.ONBOARDING_SHARELOCATION_LEARN_MORE_BUTTON_PRESSED)
                }
            }
            14 -> {
                val fragment = target as PersonaSurveyFragment
                with(fragment) {
                    val model = viewModel
                    val navController = findNavController()
                    // The persona survey here and the referral survey in kind 16 log a skip with
                    // their own screen_name before showNext; the plant count survey in kind 15
                    // calls showNext without logging.
                    model.analytics.logEvent(
                        AnalyticsEvent.ONBOARDING_SURVEY_SKIPPED,
                        mapOf("screen_name" to "persona")
                    )
                    model.popupHandler.showNext(
                        PopupType.OnboardingPopupType.ONBOARDING_ADD_PERSONA_INFO,
                        navController
                    )
                }
            }
            15 -> {
                val fragment = target as PlantCountSurveyFragment
                with(fragment) {
                    val model = viewModel.value
                    val navController = findNavController()
                    model.popupHandler.showNext(
                        PopupType.OnboardingPopupType.ONBOARDING_PLANT_COUNT,
                        navController
                    )
                }
            }
            16 -> {
                val fragment = target as ReferralSourceFragment
                with(fragment) {
                    val model = viewModel.value
                    val navController = findNavController()
                    model.analytics.logEvent(
                        AnalyticsEvent.ONBOARDING_SURVEY_SKIPPED,
                        mapOf("screen_name" to "attribution")
                    )
                    model.popupHandler.showNext(
                        PopupType.OnboardingPopupType.ONBOARDING_ADD_REFERRAL_SOURCE,
                        navController
                    )
                }
            }
            17 -> {
                val fragment = target as TimelineBottomSheetDialogFragment
                // The map always holds plant, set just above, so the containsKey check always
                // passes and the bundle carries plantId as an Int under the plant key.
                val routerParams: MutableMap<String, Any> = hashMapOf()
                routerParams["plant"] = fragment.args.plantId
                fragment.findNavController().n(
                    R.id.launch_timeline_add_note,
                    Bundle().apply {
                        if (routerParams.containsKey("plant")) {
                            putInt(
                                "plant",
                                routerParams["plant"] as Int
                            )
                        }
                    },
                    null
                )
            }
            18 -> {
                val fragment = target as PostFragment
                with(fragment) {
                    // The suggestions list is hidden on every tap, whichever prompt follows.
                    binding.suggestionsList.visibility = View.GONE
                    // Five or more items show the limit notice with an ok button; a missing list
                    // counts as zero, so four items or none take the other prompt, built with
                    // FragmentDialogClickListener code 4.
                    if ((postViewModel.itemsLiveData.d()?.size ?: 0) >= 5) {
                        val builder = b_2.a_2(requireContext())
                        builder.a.f = getString(R.string.max_image_subtitle)
                        builder
                            .setTitle(
                                getString(R.string.max_image_title)
                            )
                            .f(
                                getString(R.string.ok),
                                DialogDismissListener(2)
                            )
                            .a(true)
                            .h()
                    } else {
                        val builder = b_2.a_2(requireContext())
                        builder.b(
                            FragmentDialogClickListener(this, 4)
                        )
                        builder.h()
                    }
                }

            }
            else -> {
                // Every kind not listed above, including negatives and values above 18, ends here:
                // the fertilizer-settings popup key is marked shown before the nav controller is
                // passed R.id.launch_manage_care with an empty bundle.
                val fragment = target as TasksFragment
                fragment.viewModel.markPopupShown(PopupType.FERTILIZER_SETTINGS.key)
                val bundle = Bundle()
                fragment.findNavController().n(R.id.launch_manage_care, bundle, null)
            }
        }
    }
}
