/*
 * Routes callbacks from many interfaces through one class: the constructor's kind picks which body
 * runs, and target is cast to whatever type that body needs, so pairing a kind with the wrong
 * target fails with a ClassCastException at the first cast. Most bodies take a result that arrives
 * as an ApiResult, or as an Event wrapping one. They turn its status into progress-bar visibility,
 * snackbar messages, list submissions or calls on the object v9_2.s returns for the fragment.
 * Other bodies do arithmetic on the target's fields, score a codec query, forward the target to
 * the argument, or store the completer they receive on the target and return a text label. No
 * state is kept beyond the two constructor values.
 */
package app.callbacks

import android.content.Context
import android.hardware.camera2.CaptureRequest
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import common.Event
import common.MessageDialog
import common.configureImageRequest

import app.navigation.v9_2

import errors.FirstNameError
import app.model.UsernameError

import extensions.imageLoader
import extensions.showSnackbar

import greg.io.care_app_android.R
import greg.io.care_app_android.ui.community.BottomSheetDialogFragment
import greg.io.care_app_android.ui.editplant.ViewPlantSpeciesFragment
import greg.io.care_app_android.ui.editprofile.EditProfileFragment
import greg.io.care_app_android.ui.editprofile.SetCityFragment
import greg.io.care_app_android.ui.gallery.PlantGalleryFragment
import greg.io.care_app_android.ui.gallery.TakeAGalleryPhotoFragment
import greg.io.care_app_android.ui.oasis.OasisFragment
import greg.io.care_app_android.ui.onboarding.FindLocationFragment
import greg.io.care_app_android.ui.onboarding.FindLocationViewModel
import greg.io.care_app_android.ui.onboarding.OnboardingFragment
import greg.io.care_app_android.ui.onboarding.ReferralSourceFragment
import greg.io.care_app_android.ui.onboarding.SurveyViewItemType
import greg.io.care_app_android.ui.plantcard.PlantContextMenuFragment
import greg.io.care_app_android.ui.plantcard.TimelineAddNoteFragment
import greg.io.care_app_android.ui.plantcard.TimelineEventsFragment
import greg.io.care_app_android.ui.plantvision.PlantvisionPopupDialogFragment
import greg.io.models.onboarding.SurveyOption
import greg.io.models.popups.PopupType
import greg.io.models.user.UserSettingsDto
import greg.io.models.util.ApiResult

import java.util.ArrayList
import java.util.Collections

import app.callbacks.e0_2
import app.callbacks.p1_2
import app.callbacks.p_2
import app.callbacks.q0_2

import app.onboarding.SurveyItem
import survey.SurveyItemComparator

/**
 * One shared implementation of several callback interfaces: [kind] selects the body
 * that runs and [target] is the object that body works on.
 */
@Suppress("UNCHECKED_CAST", "MemberVisibilityCanBePrivate", "RedundantSuppression")
class ResultDispatcher(
    val kind: Int,
    val target: Any?,
) : z2.b_2.c_2,
    q0_2.a_2,
    w.q_2.b_2,
    androidx.camera.core.h_2.j_2.b_2,
    androidx.camera.core.p_2.e_2,
    v7.p_2.c_2,
    qa.l_2.a_2,
    f9.a_2.d_2,
    r9.q_2.f,
    androidx.lifecycle.f0_2 {

    /**
     * Multiplies l by the target's e, divides by 1,000,000 in integer math, and passes the result
     * with the bounds 0 and j - 1 to qa.c0_2.i. For example, l = 2,500,000 and e = 44,100 give
     * 2,500,000 * 44,100 / 1,000,000 = 110,250, and j = 1,000 gives bounds 0 and 999. Dividing
     * first would lose the fraction: 2,500,000 / 1,000,000 = 2, then times 44,100 = 88,200.
     */
    override fun a(l: Long): Long {
        val metadata = target as f9.o_2
        return qa.c0_2.i(l * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }

    /**
     * Returns 1 when codecInfo.c accepts the format, 0 when it rejects it, and -1 when the query
     * throws r9.q_2.b_2; any other exception propagates to the caller.
     */
    override fun b(o: Any?): Int {
        val format = target as a9.k0_2
        val codecInfo = o as r9.n_2
        var score = -1
        try {
            score = if (codecInfo.c(format)) 1 else 0
        } catch (ignored: r9.q_2.b_2) {
            // a failed query keeps the score at -1
        }
        return score
    }

    /**
     * Each kind below casts target to one fragment and o to either an ApiResult or an Event, and
     * statuses a branch does not list fall to an empty else. Every _binding!! throws
     * NullPointerException if the fragment's binding is null when the callback arrives, so these
     * callbacks must run only while that binding exists.
     */
    override fun e(o: Any?) {
        when (kind) {
            // On success, a non-null data list goes to adapter.e.b with a null second argument; a
            // null list skips submission, but the progress bar still hides. Errors show the
            // message only when it is non-null.
            16 -> {
                val fragment = target as BottomSheetDialogFragment
                val result = o as ApiResult<*>
                when (result.status) {
                    ApiResult.Status.SUCCESS -> {
                        val data = result.data as List<Nothing>?
                        if (data != null) {
                            val adapter = fragment.adapter
                            adapter.e.b(data, null)
                        }
                        fragment._binding!!.progressBar.visibility = View.GONE
                    }
                    ApiResult.Status.ERROR -> {
                        val message = result.message
                        if (message != null) {
                            fragment._binding!!.root.showSnackbar(message)
                        }
                        fragment._binding!!.progressBar.visibility = View.GONE
                    }
                    ApiResult.Status.LOADING -> {
                        fragment._binding!!.progressBar.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
            // Reads event.content directly rather than through getContentIfNotHandled, as kinds
            // 18, 19 and 21 do. On success it hides the progress bar first and then calls r() on
            // the object v9_2.s returns for this fragment.
            17 -> {
                val fragment = target as ViewPlantSpeciesFragment
                val event = o as Event<*>
                when ((event.content as ApiResult<*>).status) {
                    ApiResult.Status.SUCCESS -> {
                        fragment._binding!!.progressBar.visibility = View.GONE
                        v9_2.s(fragment).r()
                    }
                    ApiResult.Status.LOADING -> {
                        fragment._binding!!.progressBar.visibility = View.VISIBLE
                    }
                    ApiResult.Status.ERROR -> {
                        val message = (event.content as ApiResult<*>).message
                        fragment._binding!!.root.showSnackbar(message)
                        fragment._binding!!.progressBar.visibility = View.GONE
                    }
                    else -> {}
                }
            }
            18 -> {
                val fragment = target as EditProfileFragment
                val event = o as Event<*>
                // A null from getContentIfNotHandled makes result?.status null, which matches no
                // status, so the UI is left untouched.
                val result = event.getContentIfNotHandled() as ApiResult<*>?
                when (result?.status) {
                    ApiResult.Status.SUCCESS -> {
                        v9_2.s(fragment).r()
                    }
                    ApiResult.Status.LOADING -> {
                        fragment.binding.progressBar.visibility = View.VISIBLE
                    }
                    ApiResult.Status.ERROR -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        // Takes the message from event.content rather than from result; calling
                        // toString on a null message yields the text "null", which matches no case
                        // below and is shown as is.
                        val error = (event.content as ApiResult<*>).message.toString()
                        // Known error codes become localized texts, anything else is shown as is
                        val message = when (error) {
                            // Cases are checked top to bottom, each comparing the message with an
                            // enum constant's declared name, so the first case whose name equals
                            // the message decides the text shown.
                            UsernameError.username_unavailable.name ->
                                fragment.resources.getString(R.string.error_username_unavailable)
                            UsernameError.invalid.name ->
                                fragment.resources.getString(R.string.error_username_unavailable)
                            UsernameError.max_length.name ->
                                fragment.resources.getString(R.string.error_username_unavailable)
                            UsernameError.min_length.name ->
                                fragment.resources.getString(R.string.error_username_unavailable)
                            FirstNameError.invalid.name ->
                                fragment.resources.getString(R.string.error_firstname_invalid)
                            FirstNameError.max_length.name ->
                                fragment.resources.getString(R.string.error_firstname_max_length)
                            FirstNameError.min_length.name ->
                                fragment.resources.getString(R.string.error_firstname_min_length)
                            else -> error
                        }
                        fragment.binding.root.showSnackbar(message)
                    }
                    else -> {}
                }
            }
            // Only success calls r() on v9_2.s(fragment), after hiding the bar; error just hides
            // the bar and shows no message.
            19 -> {
                val fragment = target as SetCityFragment
                val event = o as Event<*>
                val result = event.getContentIfNotHandled() as ApiResult<*>?
                when (result?.status) {
                    ApiResult.Status.LOADING -> {
                        fragment._binding!!.progressBar.visibility = View.VISIBLE
                    }
                    ApiResult.Status.ERROR -> {
                        fragment._binding!!.progressBar.visibility = View.GONE
                    }
                    ApiResult.Status.SUCCESS -> {
                        fragment._binding!!.progressBar.visibility = View.GONE
                        v9_2.s(fragment).r()
                    }
                    else -> {}
                }
            }
            // All three statuses reset scrollListener.isLoading to false, so no outcome leaves the
            // flag set. Loading also submits any data already present while the progress bar is
            // visible.
            20 -> {
                val fragment = target as PlantGalleryFragment
                val result = o as ApiResult<*>
                val scrollListener = fragment.scrollListener
                val data = result.data
                when (result.status) {
                    ApiResult.Status.SUCCESS -> {
                        fragment._binding!!.progressBar.visibility = View.GONE
                        scrollListener.isLoading = false
                        val list = data as List<Nothing>?
                        if (list != null) {
                            fragment.adapter.e.b(list, null)
                        }
                    }
                    ApiResult.Status.ERROR -> {
                        fragment._binding!!.progressBar.visibility = View.GONE
                        scrollListener.isLoading = false
                        val message = result.message
                        if (message != null) {
                            fragment._binding!!.root.showSnackbar(message)
                        }
                    }
                    ApiResult.Status.LOADING -> {
                        fragment._binding!!.progressBar.visibility = View.VISIBLE
                        val list = data as List<Nothing>?
                        if (list != null) {
                            fragment.adapter.e.b(list, null)
                        }
                        scrollListener.isLoading = false
                    }
                    else -> {}
                }
            }
            // On success, the chain l()?.b()?.c("hasChanged", true) runs only as far as each call
            // returns non-null, and r() is called afterwards in every success case. Other statuses
            // and a null content do nothing.
            21 -> {
                val fragment = target as TakeAGalleryPhotoFragment
                val event = o as Event<*>
                val result = event.getContentIfNotHandled() as ApiResult<*>?
                when (result?.status) {
                    ApiResult.Status.SUCCESS -> {
                        v9_2.s(fragment).l()?.b()?.c("hasChanged", true)
                        v9_2.s(fragment).r()
                    }
                    else -> {}
                }
            }
            // The event's content is an Int handed straight to MessageDialog along with the
            // binding root's context; a null content shows no dialog.
            22 -> {
                val fragment = target as OasisFragment
                val event = o as Event<*>
                val number = event.getContentIfNotHandled() as Int?
                if (number != null) {
                    val context: Context = fragment._binding!!.root.context
                    MessageDialog(context, number).show()
                }
            }
            // Both error and success end in the same popupManager.show call with
            // ONBOARDING_ADD_REGION and the fragment's v9_2.s object, and error first shows a
            // non-null message as a snackbar. Loading does nothing here.
            23 -> {
                val fragment = target as FindLocationFragment
                val result = o as ApiResult<*>
                when (result.status) {
                    ApiResult.Status.ERROR -> {
                        val message = result.message
                        if (message != null) {
                            fragment._binding!!.root.showSnackbar(message)
                        }
                        val model: FindLocationViewModel = fragment.viewModel
                        val navController = v9_2.s(fragment)
                        model.popupManager.show(PopupType.OnboardingPopupType.ONBOARDING_ADD_REGION, navController)
                    }
                    ApiResult.Status.SUCCESS -> {
                        val model: FindLocationViewModel = fragment.viewModel
                        val navController = v9_2.s(fragment)
                        model.popupManager.show(PopupType.OnboardingPopupType.ONBOARDING_ADD_REGION, navController)
                    }
                    else -> {}
                }
            }
            // The content is shown as snackbar text only when it is non-null.
            24 -> {
                val fragment = target as OnboardingFragment
                val event = o as Event<*>
                val text = event.getContentIfNotHandled() as String?
                if (text != null) {
                    fragment._binding!!.root.showSnackbar(text)
                }
            }
            // Each map entry becomes a SurveyItem.Option built from the SURVEY_OPTIONS type name,
            // the entry key, and the option's title and icon. Errors show a non-null message, and
            // loading does nothing.
            25 -> {
                val fragment = target as ReferralSourceFragment
                val result = o as ApiResult<*>
                when (result.status) {
                    ApiResult.Status.SUCCESS -> {
                        // If data is null, the list stays empty, and an empty sorted list is still
                        // passed to adapter.e.b.
                        val list = ArrayList<SurveyItem>()
                        (result.data as Map<*, *>?)?.entries?.map { entry ->
                            (entry as? Map.Entry<String, SurveyOption>)?.let {
                                list.add(
                                    SurveyItem.Option(
                                        SurveyViewItemType.SURVEY_OPTIONS.name,
                                        it.key,
                                        it.value.title,
                                        it.value.icon,
                                    )
                                )
                            }
                        }
                        // Sorting runs after the whole map is read, so the adapter receives the
                        // order given by SurveyItemComparator, not the map's iteration order.
                        val sorted = list.sortedWith(SurveyItemComparator())
                        val adapter = fragment.adapter
                        adapter.e.b(sorted, null)
                    }
                    ApiResult.Status.ERROR -> {
                        val message = result.message
                        if (message != null) {
                            fragment._binding!!.root.showSnackbar(message)
                        }
                    }
                    else -> {}
                }
            }
            // Content here is a bare ApiResult.Status, not an ApiResult. Success calls n with
            // R.id.launch_oasis, an empty Bundle and null, and leaves the progress bar as it is.
            // Error shows the status name, for example "ERROR", as the snackbar text and hides the
            // bar.
            26 -> {
                val fragment = target as PlantContextMenuFragment
                val event = o as Event<*>
                val status = event.getContentIfNotHandled() as ApiResult.Status?
                when (status) {
                    ApiResult.Status.SUCCESS -> {
                        val bundle = Bundle()
                        v9_2.s(fragment).n(R.id.launch_oasis, bundle, null)
                    }
                    ApiResult.Status.LOADING -> {
                        fragment._binding!!.progressBar.visibility = View.VISIBLE
                    }
                    ApiResult.Status.ERROR -> {
                        fragment._binding!!.root.showSnackbar((event.content as ApiResult.Status).name)
                        fragment._binding!!.progressBar.visibility = View.GONE
                    }
                    else -> {}
                }
            }
            27 -> {
                val fragment = target as TimelineAddNoteFragment
                val result = o as ApiResult<*>
                when (result.status) {
                    ApiResult.Status.SUCCESS -> {
                        fragment._binding!!.progressBar.visibility = View.GONE
                        // When settings is non-null, the builder's c field takes profileImage and
                        // e is called with the image view. configureImageRequest then adjusts the
                        // builder before builder.a() produces the request handed to the loader's
                        // a.
                        val settings = result.data as UserSettingsDto?
                        if (settings != null) {
                            val view: AppCompatImageView = fragment._binding!!.userProfileImage
                            val loader = imageLoader(view.context)
                            val builder = s5.i_2.a_2(view.context)
                            builder.c = settings.profileImage
                            builder.e(view)
                            configureImageRequest(builder)
                            loader.a(builder.a())
                        }
                    }
                    ApiResult.Status.LOADING -> {
                        fragment._binding!!.progressBar.visibility = View.VISIBLE
                    }
                    ApiResult.Status.ERROR -> {
                        fragment._binding!!.progressBar.visibility = View.GONE
                        val message = result.message
                        if (message != null) {
                            fragment._binding!!.root.showSnackbar(message)
                        }
                    }
                    else -> {}
                }
            }
            // Error uses fragment.view instead of the binding root and skips the snackbar when
            // that view is null; a null message is shown as an empty string. Every status resets
            // scrollListener.isLoading to false.
            28 -> {
                val fragment = target as TimelineEventsFragment
                val result = o as ApiResult<*>
                val scrollListener = fragment.scrollListener
                when (result.status) {
                    ApiResult.Status.SUCCESS -> {
                        fragment._binding!!.progressBar.visibility = View.GONE
                        val data = result.data as List<Nothing>?
                        if (data != null) {
                            val adapter = fragment.adapter
                            adapter.e.b(data, null)
                        }
                        scrollListener.isLoading = false
                    }
                    ApiResult.Status.LOADING -> {
                        fragment._binding!!.progressBar.visibility = View.VISIBLE
                        scrollListener.isLoading = false
                    }
                    ApiResult.Status.ERROR -> {
                        fragment._binding!!.progressBar.visibility = View.GONE
                        scrollListener.isLoading = false
                        val view = fragment.view
                        if (view != null) {
                            val message = result.message
                            view.showSnackbar(message ?: "")
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                // Reached by every kind not listed above, so a kind meant for another method, such
                // as 0 or 11, would cast target to PlantvisionPopupDialogFragment here. Error
                // shows a non-null message and then calls r(); success completes the popup keyed
                // by ONBOARDING_ADD_REGION.
                val fragment = target as PlantvisionPopupDialogFragment
                val result = o as ApiResult<*>
                when (result.status) {
                    ApiResult.Status.ERROR -> {
                        val message = result.message
                        if (message != null) {
                            fragment.binding.root.showSnackbar(message)
                        }
                        v9_2.s(fragment).r()
                    }
                    ApiResult.Status.SUCCESS -> {
                        fragment.viewModel.completePopup(PopupType.ONBOARDING_ADD_REGION.key)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Kind 11 passes the target list to p, and kind 12 passes the target value to i, both on the
     * object received as o.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            11 -> {
                val list = target as List<Nothing>
                (o as a9.d1_2.c_2).p(list)
            }
            12 -> {
                val value = target as da.c_2
                (o as a9.d1_2.c_2).i(value)
            }
            else -> (o as b9.b_2).javaClass
        }
    }

    /**
     * Hands completer to the target in a way chosen by kind and returns a text label naming the
     * operation. Kinds 4 and 8 embed the target's toString in that label.
     */
    override fun f(completer: z2.b_2.a_2): String {
        return when (kind) {
            0 -> {
                val task = target as e0_2.a_2
                val control = task.a.h
                // When control.d is false, the completer receives an exception from y.k_2.a_2 with
                // the text "Camera is not active.", and no request is sent.
                if (!control.d) {
                    completer.b(y.k_2.a_2("Camera is not active."))
                } else {
                    // Otherwise builds one request from control.n with e set to true and options
                    // that set CONTROL_AE_PRECAPTURE_TRIGGER to 1. It attaches a p1_2 wrapping the
                    // completer and submits the request as a single-element list through
                    // control.a.t.
                    val builder = androidx.camera.core.impl.e0_2.a_2()
                    builder.c = control.n
                    builder.e = true
                    val options = androidx.camera.core.impl.b1_2.E()
                    val key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER
                    options.H(r.a_2.D(key), 1)
                    builder.c(r.a_2(androidx.camera.core.impl.f1_2.D(options)))
                    builder.b(p1_2(completer))
                    control.a.t(Collections.singletonList(builder.d()))
                }
                // Runs in both branches, after the request is submitted or after the completer is
                // given its exception.
                task.b.b = true
                "AePreCapture"
            }
            // Only stores the completer in the target's field a; nothing else is started here.
            1 -> {
                (target as e0_2.e_2).a = completer
                "waitFor3AResult"
            }
            4 -> {
                // Stores the completer in request.d; the returned label includes the request's
                // toString.
                val request = target as w.q_2
                request.d = completer
                "WaitForRepeatingRequestStart[$request]"
            }
            // Wraps the control and completer in a p_2 of kind 5 and hands it to
            // control.d.execute, so when it runs depends on that executor.
            5 -> {
                val control = target as x.c_2
                val task = p_2(5, control, completer)
                control.d.execute(task)
                "clearCaptureRequestOptions"
            }
            // Calls c0.f.g with false, the future, the completer and the value of ge.u0_2.h(), in
            // that order, and returns a label that embeds the future's toString.
            8 -> {
                val future = target as ye.a_2
                c0.f.g(false, future, completer, ge.u0_2.h())
                "nonCancellationPropagating[$future]"
            }
            else -> {
                (target as i0.k_2).d = completer
                "SurfaceOutputImpl close future complete"
            }
        }
    }
}
