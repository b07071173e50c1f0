/*
 * Dispatches observed values, and also activity results, to one of six screens chosen by kind,
 * casting target and value to the types each branch expects. Most branches unwrap a OneShot with
 * take() and react to the status it carries by toggling a progress bar, showing a snackbar or
 * calling through v9_2. Kind 2 instead submits a species list to an adapter's differ. The
 * activity-result path ignores kind and requires target to be a (Boolean) -> Unit function. A
 * target that does not match its kind throws ClassCastException on first use.
 */
package allresults.support

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import app.ui.SnackbarUtils
import app.util.OneShot
import com.google.android.material.snackbar.Snackbar
import app.navigation.v9_2
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.plantvision.allresults.AllSpeciesResultsFragment
import greg.io.care_app_android.ui.reminders.CreateReminderFragment
import greg.io.care_app_android.ui.scans.AddPlantConfirmationDialogFragment
import greg.io.care_app_android.ui.settings.SettingsFragment
import greg.io.care_app_android.ui.speciescard.SpeciesCardDialogFragment
import greg.io.care_app_android.ui.speciescard.SpeciesCardFragment
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status

// kind selects which screen's callback this instance runs
class ResultObserver(
    val kind: Int,
    val target: Any,
) : Observer<Any?>, ActivityResultCallback<Boolean> {

    override fun onChanged(value: Any?) {
        // Kind 5 and above, and any negative kind, all go to the SpeciesCardFragment branch.
        when (kind) {
            0 -> {
                // AllSpeciesResultsFragment
                target as AllSpeciesResultsFragment
                val result = (value as OneShot<ApiResult?>).take()
                when (result?.status) {
                    Status.LOADING -> {
                        target.binding.progressBar.visibility = View.VISIBLE
                    }

                    Status.ERROR -> {
                        // Unlike FragmentObserver's kind 0 for the same fragment, an error here
                        // only hides the progress bar and shows no message.
                        target.binding.progressBar.visibility = View.GONE
                    }

                    Status.SUCCESS -> {
                        target.binding.progressBar.visibility = View.GONE
                        // The add-plant view model is reset before either follow-up below, so it
                        // runs whether or not the plant was already added.
                        target.addPlantViewModel.value.reset()

                        // When the plant has not been added, a ConfirmAddPlantAction is built from
                        // the selected name, image URL and scan id and passed to v9_2. A null
                        // selected name ends the branch with nothing further. When it was already
                        // added, a different v9_2 call is made instead.
                        if (!target.args.hasAdded) {
                            target.selectedSpeciesName?.let {
                                ConfirmAddPlantAction(
                                    it,
                                    target.selectedSpeciesImageUrl,
                                    target.args.scanId
                                )
                                    .also { direction ->
                                        v9_2.s(target).p(direction)
                                    }
                            }
                        } else {
                            v9_2.s(target).q()
                        }
                    }

                    else -> Unit
                }
            }
            1 -> {
                // CreateReminderFragment
                target as CreateReminderFragment
                // Only a non-null taken message is shown, and the string is used as the snackbar
                // text directly, without a resource lookup.
                val msg = (value as OneShot<String?>).take()
                msg?.let {
                    SnackbarUtils.showMessage(target.binding.root, it)
                }
            }
            2 -> {
                // AddPlantConfirmationDialogFragment
                target as AddPlantConfirmationDialogFragment
                // A null list is submitted as empty. It goes to the adapter's differ directly
                // rather than through the adapter.
                val species = (value as List<ResultsViewItem>?) ?: emptyList()
                target.adapter.value.differ.submitList(species)
            }
            3 -> {
                // SettingsFragment
                target as SettingsFragment
                // The event carries a bare Status with no message, so both snackbar texts come
                // from string resources.
                val status = (value as OneShot<Status?>).take()
                // Every status other than LOADING or SUCCESS shows the account-deletion
                // error; an already-taken event (null) is ignored.
                when (status) {
                    null -> Unit
                    Status.LOADING -> {
                        target.binding.progressBar.visibility = View.VISIBLE
                    }

                    Status.SUCCESS -> {
                        val msg = target.getString(R.string.account_deleted)
                        Snackbar.make(
                            target.binding.root,
                            msg,
                            Snackbar.LENGTH_LONG
                        ).show()
                        target.binding.progressBar.visibility = View.GONE
                    }

                    else -> {
                        val msg = target.getString(R.string.error_deleting_account)
                        Snackbar.make(
                            target.binding.root,
                            msg,
                            Snackbar.LENGTH_LONG
                        ).show()
                        target.binding.progressBar.visibility = View.GONE
                    }
                }
            }
            4 -> {
                // SpeciesCardDialogFragment
                target as SpeciesCardDialogFragment
                val result = (value as OneShot<Status?>).take()
                // LOADING shows progress, while SUCCESS and ERROR both hide it and make the same
                // v9_2 call, so the outcome does not change what follows. A null taken value does
                // nothing.
                when (result) {
                    Status.LOADING -> {
                        target.binding.progressBar.visibility = View.VISIBLE
                    }

                    Status.SUCCESS -> {
                        target.binding.progressBar.visibility = View.GONE
                        v9_2.s(target).q()
                    }


                    Status.ERROR -> {
                        target.binding.progressBar.visibility = View.GONE
                        v9_2.s(target).q()
                    }

                    else -> Unit
                }
            }
            else -> {
                // SpeciesCardFragment
                target as SpeciesCardFragment
                val result = (value as OneShot<Status?>).take()
                // This screen shows no progress: LOADING and a null taken value are ignored, and
                // SUCCESS and ERROR make the same v9_2 call.
                when (result) {
                    Status.SUCCESS -> {
                        v9_2.s(target).r()
                    }


                    Status.ERROR -> {
                        v9_2.s(target).r()
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * kind is not consulted here. target is invoked as a function with the Boolean result, so a
     * target that is not a Function1 makes the cast throw ClassCastException.
     */
    override fun onActivityResult(result: Boolean) =
        (target as Function1<Boolean, Unit>)(result)
}
