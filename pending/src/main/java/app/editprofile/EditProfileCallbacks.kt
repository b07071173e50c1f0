/*
 * Connects the edit-profile screen to two sources: the gallery picker and the settings loads. As
 * an activity-result callback, it passes a picked image URI to the fragment's view model. As an
 * observer of ApiResult<UserSettingsDto>, it turns LOADING, SUCCESS and ERROR into spinner and
 * content visibility, filled-in fields or a snackbar. Every branch works through the fragment's
 * viewModel, binding and resources, so it acts on whatever view that fragment currently holds.
 */
package app.editprofile

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.model.GoalType
import app.model.UnitSystem
import app.model.parseGoalType
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.editprofile.EditProfileFragment
import greg.io.models.user.UserSettingsDto
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import logging.AppLogger
import utils.SnackbarUtils

class EditProfileCallbacks(private val fragment: EditProfileFragment) :
    ActivityResultCallback<Uri?>,
    Observer<ApiResult<UserSettingsDto>>
{
    override fun onActivityResult(result: Uri?) {
        AppLogger.i("Selected from gallery: $result")
        // A null URI leaves the stored photo path as it was. Otherwise the URI is kept as its
        // string form.
        result?.let { uri ->
            fragment.viewModel.setPhotoPath(uri.toString())
        }
    }

    override fun onChanged(value: ApiResult<UserSettingsDto>) {
        when (value.status) {
            Status.LOADING -> {
                fragment.binding.progressBar.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the content's layout space while the spinner
                // shows.
                fragment.binding.contentLayout.visibility = View.INVISIBLE
            }

            Status.SUCCESS -> {
                fragment.binding.progressBar.visibility = View.GONE
                fragment.binding.contentLayout.visibility = View.VISIBLE

                val user = value.data
                // The placeholder is hidden on every success, but the fields are filled only when
                // data is non-null. A null payload leaves them as they were.
                fragment.binding.placeholderView.visibility = View.GONE
                if (user != null) {
                    fragment.binding.firstNameText.text = user.firstName

                    // The same username goes both into its own field and into the share_url_prefix
                    // format string.
                    user.username.let {
                        fragment.binding.usernameText.text = it
                        fragment.binding.shareUrlText.text = fragment.resources.getString(R.string.share_url_prefix, it)
                    }
                    fragment.binding.bioText.text = user.bio
                    // A missing city shows as empty text.
                    fragment.binding.cityText.text = user.city?.cityName ?: ""
                    // Any units value other than METRIC, including null, is shown as imperial_us.
                    fragment.binding.unitsText.setText(if (user.units == UnitSystem.METRIC) R.string.metric else R.string.imperial_us)

                    // The switch means "private", so it is the inverse of isPublic. A null
                    // isPublic counts as private and checks the switch.
                    if (user.isPublic == true) {
                        fragment.binding.privateSwitch.isChecked = false
                        fragment.binding.privacyDescriptionText.text =
                            fragment.resources.getString(R.string.public_profile_description)
                    } else {
                        fragment.binding.privateSwitch.isChecked = true
                        fragment.binding.privacyDescriptionText.text =
                            fragment.resources.getString(R.string.private_profile_description)
                    }

                    // A null or empty goal shows not_set in cornflower. A set goal shows its label
                    // in black.
                    if (user.goalType.isNullOrEmpty()) {
                        fragment.binding.goalText.setText(fragment.resources.getString(R.string.not_set))
                        fragment.binding.goalText.setTextColor(
                            ContextCompat.getColor(
                                fragment.binding.root.context,
                                R.color.cornflower
                            )
                        )
                    } else {
                        fragment.binding.goalText.setText(
                            when (parseGoalType(user.goalType)) {
                                GoalType.CONVENIENCE -> "Ease"
                                GoalType.BALANCED -> "Balanced"
                                GoalType.GROWTH -> "Growth"
                                // A string that parseGoalType cannot map gives null text, which
                                // shows nothing, yet the black color is still applied.
                                null -> null
                            }
                        )
                        fragment.binding.goalText.setTextColor(
                            ContextCompat.getColor(
                                fragment.binding.root.context,
                                R.color.black
                            )
                        )
                    }
                }
            }

            // The content layout keeps its current visibility.
            Status.ERROR -> {
                fragment.binding.progressBar.visibility = View.GONE
                // The snackbar appears only when there is a message and the fragment still has a
                // view.
                value.message?.let {
                    fragment.view?.let { v ->
                        SnackbarUtils.showSnackbar(v, it)
                    }
                }
            }
            else -> {}
        }
    }
}
