package com.amplifyframework.devmenu

import util.CollectionUtils
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.analytics.AnalyticsEvent
import app.editplant.callbacks.DialogActionListener
import app.navigation.NavigationHelper
import app.navigation2.EditCommentJob
import app.navigation2.PostCommentJob
import app.onboarding.LogInWithBrowserCoroutine
import app.plantcard.ActionDirections
import app.plantcard.BottomSheetSubmitLambda
import app.plantcard.CareViewHolder
import addplant2.OkClickListener
import com.google.android.exoplayer2.ui.d_2
import coroutines.CoroutineHelper
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.addplant.IntroAddPlantFragment
import greg.io.care_app_android.ui.addplant.TakeAPhotoFragment
import greg.io.care_app_android.ui.community.BottomSheetDialogFragment
import greg.io.care_app_android.ui.editplant.EditPlantFragment
import greg.io.care_app_android.ui.editprofile.EditProfileFragment
import greg.io.care_app_android.ui.feed.FeedFragment
import greg.io.care_app_android.ui.microcommunities.CommunityFeedFragment
import greg.io.care_app_android.ui.oasis.OasisFragment
import greg.io.care_app_android.ui.onboarding.FindLocationFragment
import greg.io.care_app_android.ui.onboarding.OnboardingFragment
import greg.io.care_app_android.ui.plantcard.TimelineBottomSheetDialogFragment
import greg.io.care_app_android.ui.plantvision.PlantVisionCaptureFragment
import greg.io.care_app_android.ui.popup.LegalPopupFragment
import greg.io.care_app_android.ui.post.PostFragment
import sheets.BottomSheetHost
import app.util.ViewUtils
import strings.StringUtils2
import dialogs.DialogButtonListener
import tuples.Pair2

class ScreenClickListener(val targetFragment: Int, val action: Any) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (targetFragment) {
            0 -> {
                DevMenuFileIssueFragment.g(action as DevMenuFileIssueFragment, v)
            }
            1 -> {
                val fragment = action as BottomSheetHost
                fragment.cancel()
            }
            2 -> {
                d_2.a(action as d_2)
            }
            3 -> {
                val controlView = (action as d_2.a_2).`this$0$`
                val player = controlView.player
                if (player != null) {
                    // Reset the selection for track type 1 and show it as automatic
                    val parameters = player.P()
                    player.r(
                        parameters
                            .a()
                            .b(1)
                            .g(1)
                            .a()
                    )
                    controlView.G0.e[1] =
                        controlView.resources.getString(R.string.exo_track_selection_auto)
                    controlView.I0.dismiss()
                }
            }
            4 -> {
                val controlView = (action as d_2.i_2).`this$0$`
                val player = controlView.player
                if (player != null) {
                    // Reset the selection for track type 3
                    val parameters = player.P()
                    player.r(
                        parameters
                            .a()
                            .b(3)
                            .e()
                            .a()
                    )
                    controlView.I0.dismiss()
                }
            }
            5 -> {
                val fragment = action as IntroAddPlantFragment
                val builder = AlertDialog.Builder(fragment.requireContext())
                builder.a.f = "The ability to upload a photo for plant identification is coming soon! \ud83d\ude4c"
                builder.setPositiveButton(R.string.ok, OkClickListener(0)).h()
            }
            6 -> {
                val fragment = action as TakeAPhotoFragment
                with(fragment.binding) {
                    previewGroup.visibility = View.GONE
                    controlsGroup.visibility = View.VISIBLE
                    hintText.visibility = View.GONE
                    progressBar.visibility = View.GONE
                }
                fragment.onCameraStopped()
            }
            7 -> {
                val fragment = action as BottomSheetDialogFragment
                NavigationHelper.findNavController(fragment).q()
            }
            8 -> {
                val fragment = action as EditPlantFragment
                val model = fragment.viewModel
                model.analytics6.trackEvent(
                    AnalyticsEvent.EDITPLANT_BUTTON_PRESSED,
                    NavigationHelper.mapOf(
                        Pair2(
                            "detail",
                            "photo"
                        )
                    )
                )

                fragment.viewModel.updatePlantName(fragment.binding.inputField.text.toString())

                val builder = AlertDialog.Builder(fragment.requireContext())
                builder.b(DialogActionListener(0, fragment))
                builder.h()
            }
            9 -> {
                val fragment = action as EditProfileFragment
                val args = Bundle()
                NavigationHelper.findNavController(fragment).n(R.id.setCity, args, null)
            }
            10 -> {
                val fragment = action as FeedFragment
                val model = fragment.viewModel
                model.analytics.trackEvent(AnalyticsEvent.LEADERBOARD_PRESSED)
                fragment.linkOpener.open("https://api.plants.example/leaderboards/")
            }
            11 -> {
                val fragment = action as CommunityFeedFragment
                val args = fragment.args
                val id = args.id
                val directions = ActionDirections.OpenComposeAction("question", id, null, false)

                NavigationHelper.findNavController(fragment).p(directions)
            }
            12 -> {
                val fragment = action as OasisFragment
                if (fragment.hasSettings)
                {
                    fragment.viewModel.trackEvent(AnalyticsEvent.PLANTGRID_EDITPROFILE_PRESSED)
                    val args = Bundle()
                    NavigationHelper.findNavController(fragment).n(R.id.edit_profile, args, null)
                }
            }
            13 -> {
                val fragment = action as FindLocationFragment
                fragment.showSkipDialog()
                fragment.viewModel.trackEvent(AnalyticsEvent.ONBOARDING_SHARELOCATION_NOT_NOW_BUTTON_PRESSED)
            }
            14 -> {
                val fragment = action as OnboardingFragment
                val model = fragment.viewModel
                val context = fragment.requireContext()
                CoroutineHelper.launch(
                    CoroutineHelper.viewModelScope(model), null, null,
                    LogInWithBrowserCoroutine(model, context, null), 3
                )
                fragment.viewModel.trackEvent("continue_with_google")
            }
            15 -> {
                val fragment = action as CareViewHolder.SpeciesInfoViewHolder
                with(fragment.binding)
                {
                    if (!fragment.expanded)
                    {
                        speciesDescription.maxLines = Integer.MAX_VALUE
                        expandCollapse.text = root.resources.getString(R.string.show_less)
                    }
                    else
                    {
                        speciesDescription.maxLines = 3
                        expandCollapse.text = root.resources.getString(R.string.show_more)
                    }
                    fragment.expanded = !fragment.expanded
                }
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val fragment = action as ((String) -> Unit)
                fragment.invoke("plant_card_sunlight_in_city")
            }
            17 -> {
                val fragment = action as TimelineBottomSheetDialogFragment
                val message = fragment.getString(R.string.dialog_remove)
                val onconfirm = BottomSheetSubmitLambda(fragment)
                AlertDialog.Builder(fragment.requireContext())
                    .setTitle(fragment.getString(R.string.action_confirmation_remove_title))
                    .f(message, DialogActionListener(3, onconfirm))
                    .d(fragment.getString(R.string.go_back), DialogButtonListener(5, fragment))
                    .a(true)
                    .h()
            }
            18 -> {
                val fragment = action as PlantVisionCaptureFragment
                fragment.galleryLauncher.a("image/*")
            }
            19 -> {
                val fragment = action as LegalPopupFragment
                fragment.dismissPopup()
            }
            else -> {
                val fragment = action as PostFragment
                val mentionedUsers = fragment.mentions.mapNotNull { m ->
                    if (m != null && (m.user?.userName?.isNotEmpty() == true) && StringUtils2.contains(fragment.binding!!.inputText.text.toString(), m.user.userName, false)) {
                        m
                    } else {
                        null
                    }
                }

                // Usernames of the mentions that still appear in the text
                val mentions = ArrayList(mentionedUsers.map { it?.user?.userName })

                val processedMentions = if (fragment.binding!!.inputText.text.toString()
                        .isNotEmpty()
                ) CollectionUtils.extractMentions(
                    fragment.binding!!.inputText.text.toString(), mentions
                ) else emptyList()

                if (fragment.hasLoadedOnce) {
                    fragment.hasLoadedOnce = false
                    val model = fragment.getPostViewModel()
                    val body = fragment.binding!!.inputText.text.toString()
                    val items = fragment.getPostViewModel().itemsLiveData.d()
                    CoroutineHelper.launch(
                        CoroutineHelper.viewModelScope(model), null, null,
                        EditCommentJob(model, body, processedMentions, items, null), 3
                    )
                    fragment.view?.let { ViewUtils.hideKeyboard(it) }
                } else {
                    val model = fragment.getPostViewModel()
                    val body = fragment.binding!!.inputText.text.toString()
                    val postId = fragment.args.postId
                    val items = fragment.getPostViewModel().itemsLiveData.d()
                    CoroutineHelper.launch(
                        CoroutineHelper.viewModelScope(model), null, null,
                        PostCommentJob(model, body, postId, processedMentions, items, null), 3
                    )
                }

                fragment.binding!!.inputText.text.clear()
                fragment.mentions.clear()
                fragment.markChanged()
            }
        }
    }
}
