/*
 * Routes a view click to one of many screen-specific handlers, chosen by the integer actionId
 * fixed at construction. Each branch casts target to the type that id expects. It then logs
 * analytics, starts a view-model coroutine through launchTask, shows a popup or dialog, or
 * navigates with the router from NavigationHelper. The only contract is that actionId and target's
 * type match; a mismatched pair throws ClassCastException on click. Ids 0 through 18 have their
 * own branches, and any other id dismisses the dialog of a PopupDialogHolder.
 */
package com.amplifyframework.devmenu

import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.PopupMenu
import billing.BillingRepository
import com.google.android.exoplayer2.ui.d_2
import com.google.ar.core.ArCoreApk
import compat.ContextColors
import coroutines.launchTask
import coroutines.scopeOf
import dialogs.PopupDialogHolder
import app.editplant.callbacks.RandomNameContinuation
import app.editprofile.GoalSelectionHandler
import app.analytics.AnalyticsEvent
import app.model.GoalType
import goals.parseGoalType
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.editplant.EditPlantFragment
import greg.io.care_app_android.ui.editprofile.EditProfileFragment
import greg.io.care_app_android.ui.feed.FeedFragment
import greg.io.care_app_android.ui.fork.ForkActionsFragment
import greg.io.care_app_android.ui.iap.SuperGregFragment
import greg.io.care_app_android.ui.microcommunities.MemberBottomSheetDialogFragment
import greg.io.care_app_android.ui.onboarding.ExperienceSurveyFragment
import greg.io.care_app_android.ui.onboarding.FindLocationFragment
import greg.io.care_app_android.ui.onboarding.InvitationFragment
import greg.io.care_app_android.ui.onboarding.PersonaSurveyFragment
import greg.io.care_app_android.ui.plantcard.TimelineBottomSheetDialogFragment
import greg.io.care_app_android.ui.popup.LegalPopupFragment
import greg.io.care_app_android.ui.popup.TutorialPopupFragment
import greg.io.models.popups.PopupComplyDto
import greg.io.models.popups.PopupType
import app.navigation.NavigationHelper
import logging.AppLogger
import app.onboarding.FindLocationContinuation
import onboarding.PersonaSurveyContinuation
import app.plantcard.UndoLastActionCoroutine
import app.async.LaunchPlantvisionArgs
import popups.DiagnosisConfirmationDirections
import popup.LegalComplyCoroutine
import popup.TutorialComplyCoroutine
import widgets.ViewClickTarget
import java.lang.reflect.Field
import java.lang.reflect.Method

// Shared click listener; actionId selects which screen's handler runs on target.
class ActionClickListener(
    @JvmField val actionId: Int,
    @JvmField val target: Any
) : View.OnClickListener {
    /**
     * The clicked view is passed on to the handlers for ids 0, 3 and 4, and it is animated for id
     * 5.
     */
    override fun onClick(it: View) {
        when (actionId) {
            0 -> DevMenuLogsFragment.g(target as DevMenuLogsFragment, it)
            1 -> (target as BillingRepository).onActionClicked()

            // Reads an index from d() on the target and then works inside its this$0 instance: 0
            // passes H0 to e, 1 passes M0, and any other index calls I0.dismiss().
            2 -> (target as d_2.f).d().let { index ->
                target.`this$0`.apply {
                    when (index) {
                        0 -> e(H0)
                        1 -> e(M0)
                        else -> I0.dismiss()
                    }
                }
            }

            3 -> ViewClickTarget.onViewClicked(target as ViewClickTarget, it)

            // The cast to a function type is unchecked, so a target of another type fails only
            // when it is invoked, not at the cast.
            4 -> (target as (View) -> Unit)(it)

            5 -> (target as EditPlantFragment).apply {
                // Spins the clicked view 359 degrees over 300 ms at constant speed, alongside the
                // name task started below.
                it.animate().rotationBy(359f).setDuration(300).setInterpolator(LinearInterpolator()).start()
                val model = viewModel
                // The view model is read once into model, so the same instance supplies both the
                // coroutine scope and RandomNameContinuation.
                launchTask(scopeOf(model), null, null, RandomNameContinuation(model, null), 3)
            }

            6 -> (target as EditProfileFragment).apply {
                viewModel.analytics.logEvent(AnalyticsEvent.EDITUSERPROFILE_BUTTON_PRESSED, mapOf("detail" to "goal_type"))
                val options =
                    listOf(
                        resources.getString(R.string.ease),
                        resources.getString(R.string.balanced),
                        resources.getString(R.string.growth)
                    ).toTypedArray()
                // A null label text leaves selectedGoalType null, which falls to the -1 case
                // below.
                val selectedGoalType =
                    binding.speciesValue.text?.toString()?.let { text -> parseGoalType(text) }

                // Indices follow the options array order: CONVENIENCE is the "ease" entry at 0,
                // BALANCED is 1 and GROWTH is 2. For example, a label that parses to GROWTH
                // preselects index 2, and any other result gives -1.
                val checkedItem =
                    when (selectedGoalType) {
                        GoalType.CONVENIENCE -> 0
                        GoalType.BALANCED -> 1
                        GoalType.GROWTH -> 2
                        else -> -1
                    }
                // The user's choice goes to a GoalSelectionHandler built around this fragment.
                showSingleChoiceDialog(
                    title = resources.getString(R.string.goal_type_title),
                    options = options,
                    checkedItem = checkedItem,
                    onSelect = GoalSelectionHandler(this)
                )
            }

            // Forces the popup menu to show item icons before showing it.
            7 -> (target as PopupMenu).let { popup ->
                val menuHelperClass: Class<*>
                try {
                    // Reads the private mPopup field of PopupMenu by reflection, because no public
                    // API exposes it.
                    val fMenuHelper: Field = PopupMenu::class.java.getDeclaredField("mPopup")
                    fMenuHelper.setAccessible(true)
                    val menuHelper: Any? = fMenuHelper.get(popup)
                    // The !! turns a null mPopup into a NullPointerException, which the catch
                    // below handles like any other reflection failure.
                    menuHelperClass = menuHelper!!.javaClass
                    // Looks up setForcedShowIcon(boolean) on the runtime class of the helper; a
                    // missing method throws NoSuchMethodException into the catch.
                    val setForceIcons: Method = menuHelperClass.getDeclaredMethod("setForcedShowIcon", Boolean::class.javaPrimitiveType)
                    setForceIcons.invoke(menuHelper, true)
                } catch (e: Exception) {
                    // Failures are only printed, so the menu still opens, just without forced
                    // icons.
                    e.printStackTrace()
                } finally {
                    // Putting show() in finally makes the menu open whether or not the icon step
                    // succeeded.
                    popup.show()
                }
            }

            8 -> (target as FeedFragment).let { fragment ->
                val bundle = Bundle()
                // Opens the notifications destination with an empty Bundle and no navigation
                // options.
                NavigationHelper.findNavRouter(fragment).navigate(R.id.open_notifications, bundle, null)
            }

            9 -> (target as ForkActionsFragment).apply {
                analytics.logEventWithoutProperties(AnalyticsEvent.ACTION_BUTTON_ADD_PLANT_PRESSED)
                // Asks ARCore whether the device supports it; the answer decides only which
                // verbose message is logged before navigating.
                val availability = ArCoreApk.getInstance().checkAvailability(context)
                val isAvailable = availability.isSupported()
                val directions: LaunchPlantvisionArgs
                if (isAvailable) {
                    AppLogger.logger.v("AR supported")
                    directions = LaunchPlantvisionArgs()
                } else {
                    AppLogger.logger.v("AR not supported")
                    directions = LaunchPlantvisionArgs()
                }
                NavigationHelper.findNavRouter(this).navigateTo(directions)
            }

            10 -> (target as SuperGregFragment).apply {
                // The dismissal event is tracked before closePaywall runs.
                viewModel.trackEvent(AnalyticsEvent.PAYWALL_DISMISSED)
                closePaywall()
            }

            // Closes the member sheet by popping the current destination off its router's back
            // stack.
            11 -> NavigationHelper.findNavRouter(target as MemberBottomSheetDialogFragment).popBackStack()

            12 -> (target as ExperienceSurveyFragment).let { fragment ->
                val model = fragment.viewModel
                val router = NavigationHelper.findNavRouter(fragment)
                // Shows the experience info popup through the view model's popup manager, which is
                // given the fragment's router.
                model.popupManager.show(PopupType.OnboardingPopupType.ONBOARDING_EXPERIENCE, router)
            }

            13 -> (target as FindLocationFragment).apply {
                viewModel.logEvent(AnalyticsEvent.ONBOARDING_SHARELOCATION_BUTTON_PRESSED)
                // A result of 0 starts the location task; any other result requests coarse
                // location through the fragment's launcher instead.
                if (ContextColors.checkSelfPermission(requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    val model = viewModel
                    launchTask(scopeOf(model), null, null, FindLocationContinuation(model, null), 3)
                } else {
                    locationPermissionLauncher.launch("android.permission.ACCESS_COARSE_LOCATION")
                }
            }

            14 -> (target as InvitationFragment).let { fragment ->
                val model = fragment.viewModel
                val router = NavigationHelper.findNavRouter(fragment)
                model.popupManager.show(PopupType.OnboardingPopupType.ONBOARDING_INVITATION_INFO, router)
            }

            15 -> (target as PersonaSurveyFragment).let { fragment ->
                val model = fragment.viewModel
                val router = NavigationHelper.findNavRouter(fragment)
                model.popupManager.show(PopupType.OnboardingPopupType.ONBOARDING_ADD_PERSONA_INFO, router)
                // Each click both shows the persona info popup and starts
                // PersonaSurveyContinuation.
                launchTask(scopeOf(model), null, null, PersonaSurveyContinuation(model, null), 3)
            }

            16 -> (target as TimelineBottomSheetDialogFragment).let { fragment ->
                val eventId = fragment.args.eventId
                // With no eventId argument the click does nothing.
                if (eventId != null) {
                    // For example, "42" becomes 42; a non-numeric id throws NumberFormatException
                    // here, before any coroutine starts.
                    val parsedId = Integer.parseInt(eventId)
                    val model = fragment.viewModel
                    val plantId = fragment.args.plantId
                    launchTask(scopeOf(model), null, null, UndoLastActionCoroutine(model, plantId, parsedId, null), 3)
                }
            }

            17 -> (target as LegalPopupFragment).let { fragment ->
                NavigationHelper.findNavRouter(fragment).previousBackStackEntry?.savedStateHandle?.c("hasDismissed", false)
                val model = fragment.viewModel
                val key = PopupType.LEGAL.key
                // Records compliance under the legal popup's key with the status "complied", then
                // sends it through LegalComplyCoroutine.
                val dto = PopupComplyDto(key, "complied")
                launchTask(scopeOf(model), null, null, LegalComplyCoroutine(model, dto, null), 3)
            }

            18 -> (target as TutorialPopupFragment).let { fragment ->
                val state = fragment.viewModel.viewState.value
                // A null view state also counts as not being diagnosis confirmation, so it takes
                // the comply path.
                if (state?.popupType != PopupType.DIAGNOSIS_CONFIRMATION) {
                    val model = fragment.viewModel
                    val key = model.viewState.value?.popupType?.key
                    // A null popup key falls back to an empty key string rather than aborting the
                    // call.
                    val dto = PopupComplyDto(key ?: "", "complied")
                    launchTask(scopeOf(model), null, null, TutorialComplyCoroutine(model, dto, null), 3)
                } else {
                    // For diagnosis confirmation, a known diagnosisId opens the confirmation
                    // screen for that id, and a missing one just navigates up.
                    val diagnosisId = fragment.viewModel.viewState.value?.diagnosisId
                    if (diagnosisId != null) {
                        NavigationHelper.findNavRouter(fragment).navigateTo(DiagnosisConfirmationDirections(diagnosisId))
                    } else {
                        NavigationHelper.findNavRouter(fragment).navigateUp()
                    }
                }
            }

            else -> (target as PopupDialogHolder).dialog.dismiss()
        }
    }
}
