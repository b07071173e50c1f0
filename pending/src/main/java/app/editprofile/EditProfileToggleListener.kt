/*
 * Reacts to switch changes in one of two modes chosen by toggle. Mode 0 treats listener as the
 * edit-profile fragment and updates the privacy setting. Any other mode treats it as a (Boolean)
 * -> Unit and forwards the new state. The caller must pass the type that matches the mode, because
 * only the casts check it.
 */
package app.editprofile

import android.widget.CompoundButton
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.editprofile.EditProfileFragment
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status

class EditProfileToggleListener(private val toggle: Int, private val listener: Any) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        when (toggle) {
            0 -> {
                val fragment = listener as EditProfileFragment
                val dto = fragment.viewModel.settingsState.value?.data
                // Checked means private, so isPublic is stored as !checked. When no settings are
                // loaded, dto is null and the state becomes SUCCESS with no data.
                fragment.viewModel.settingsState.value =
                    ApiResult(Status.SUCCESS, dto?.copy(isPublic = !checked), null, null)
                // The description is updated here directly as well.
                if (checked) {
                    fragment.binding.privacyDescriptionText.text =
                        fragment.resources.getString(R.string.private_profile_description)
                } else {
                    fragment.binding.privacyDescriptionText.text =
                        fragment.resources.getString(R.string.public_profile_description)
                }
            }

            else -> {
                val onCheckToggled = (listener as (Boolean) -> Unit)
                onCheckToggled(checked)
            }
        }
    }
}
