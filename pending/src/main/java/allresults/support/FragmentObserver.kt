/*
 * Routes observed values to one of five fragment screens, choosing the branch by kind and casting
 * both the fragment and the value to the types that branch expects. Kinds 0 and 2 drive a progress
 * bar from an ApiResult status and, on error, show its message in a snackbar. Kind 1 copies a
 * tutorial state into the popup's views, and every other kind stores a Boolean refresh flag. The
 * fragment passed in must match the kind, or the cast throws ClassCastException on the first
 * value.
 */
package allresults.support

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.SnackbarUtils
import app.util.OneShot
import app.navigation.v9_2
import greg.io.care_app_android.ui.plantvision.allresults.AllSpeciesResultsFragment
import greg.io.care_app_android.ui.popup.TutorialPopupFragment
import greg.io.care_app_android.ui.popup.TutorialViewState
import greg.io.care_app_android.ui.scans.AddPlantConfirmationDialogFragment
import greg.io.care_app_android.ui.speciescard.SpeciesCardDialogFragment
import greg.io.care_app_android.ui.speciescard.SpeciesCardFragment
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status

// kind selects which fragment's observer this instance runs
class FragmentObserver(
    val fragment: Fragment,
    val kind: Int,
): Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Any kind other than 0 to 3, including a negative one, falls to the SpeciesCardFragment
        // branch.
        when (kind) {
            0 -> {
                // AllSpeciesResultsFragment
                fragment as AllSpeciesResultsFragment
                // Unlike kind 2, the value is a bare ApiResult, not wrapped in OneShot, so the
                // same result is handled every time it is delivered.
                val result = value as ApiResult
                when (result.status) {
                    Status.LOADING -> {
                        fragment.binding.progressBar.visibility = View.VISIBLE
                    }

                    Status.ERROR -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        // A null message only hides the progress bar and shows no snackbar.
                        result.message?.let {
                            SnackbarUtils.showMessage(
                                fragment.binding.root,
                                it
                            )
                        }
                    }

                    Status.SUCCESS -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        // Null data is submitted as an empty list rather than skipped; the cast to
                        // List<ResultsViewItem> is unchecked, so element types are not verified
                        // here.
                        fragment.adapter.value.submitList((result.data as List<ResultsViewItem>?) ?: emptyList())
                    }

                    else -> Unit
                }
            }
            1 -> {
                // TutorialPopupFragment
                fragment as TutorialPopupFragment
                (value as TutorialViewState?)?.let {
                    // A null state leaves the popup unchanged; otherwise title goes to caption,
                    // body to label and buttonText to the button.
                    fragment.binding.icon.setImageResource(it.imageResId)
                    fragment.binding.caption.text = it.title
                    fragment.binding.label.text = it.body
                    fragment.binding.button.text = it.buttonText
                }
            }
            2 -> {
                // AddPlantConfirmationDialogFragment
                fragment as AddPlantConfirmationDialogFragment
                // take() may yield null, in which case the status is null and the else branch does
                // nothing.
                val result = (value as OneShot<ApiResult?>).take()
                when (result?.status) {
                    Status.SUCCESS -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        v9_2.s(fragment).r()
                    }

                    Status.ERROR -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        result?.message?.let {
                            SnackbarUtils.showMessage(
                                fragment.binding.root,
                                it
                            )
                        }
                    }

                    Status.LOADING -> {
                        fragment.binding.progressBar.visibility = View.VISIBLE
                    }

                    else -> Unit
                }
            }
            3 -> {
                // SpeciesCardDialogFragment
                fragment as SpeciesCardDialogFragment
                // A null value throws here, because it is cast to a non-null Boolean.
                fragment.needsRefresh = value as Boolean
            }
            else -> {
                // SpeciesCardFragment
                fragment as SpeciesCardFragment
                // Same Boolean flag as kind 3, stored on SpeciesCardFragment instead.
                fragment.needsRefresh = value as Boolean
            }
        }
    }
}
