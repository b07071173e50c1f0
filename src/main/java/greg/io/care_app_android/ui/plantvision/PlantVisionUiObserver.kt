/*
 * Updates the capture screen from the add-plant view model. Upload and identification state drive
 * the capture button, reticle and help tip, and they open the species card once a scan result is
 * present. A one-shot result for the newly added plant drives the new-plant pill through loading,
 * success and error. Every branch dereferences the fragment's binding with !!, so values must
 * arrive only while the view exists. On success, it chains on to the popup logic by registering a
 * PlantVisionViewModelObserver on the species card's loading flag.
 */
package greg.io.care_app_android.ui.plantvision

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import coil.load
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.addplant.AddPlantViewModel
import greg.io.care_app_android.ui.scans.PlantScanInfo
import greg.io.models.plant.PlantDtoV2
import greg.io.models.util.ApiResult
import greg.io.models.util.ApiResult.Status
import app.util.OneShot
import app.util.applyRoundedCorners

// One observer class for several LiveData sources; `kind` selects the handled source.
class PlantVisionUiObserver(
    val fragment: PlantVisionCaptureFragment,
    val kind: kotlin.Int
) :
    Observer<kotlin.Any?> {

    override fun onChanged(o: kotlin.Any?) {
        when (kind) {
            0 -> {
                // Kind 0 handles AddPlantUiState. Any other kind handles a OneShot that wraps an
                // ApiResult for the newly added plant.
                val state = o as AddPlantViewModel.AddPlantUiState
                val binding = fragment.binding!!
                // isUploading is nullable, so only an explicit true disables the button; null
                // counts as not uploading.
                if (state.isUploading == true) {
                    binding.cameraCaptureButton.isEnabled = false
                    binding.uploadingScan.visibility = View.VISIBLE
                } else {
                    binding.cameraCaptureButton.isEnabled = true
                    // This listener is replaced below when no identification exists, so the kind 1
                    // action listener stays only while an identification is present.
                    binding.cameraCaptureButton.setOnClickListener(
                        PlantVisionActionClickListener(fragment, 1)
                    )
                    binding.uploadingScan.visibility = View.GONE
                }
                val pendingIdentification =
                    fragment.addPlantViewModel.capturedTarget?.recognition
                // The captured target's recognition takes precedence over the state's
                // identification; the plain capture look is shown only when both are null.
                if (pendingIdentification == null && state.identification == null) {
                    binding.helpTip.visibility = View.GONE
                    binding.galleryButton.isEnabled = true
                    binding.cameraCaptureButton.setOnClickListener(
                        PlantVisionOasisClickListener(fragment, 1)
                    )
                    val context = binding.root.context
                    binding.reticle.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_reticles_light)
                } else {
                    // When the target's recognition is null, the elvis falls back to
                    // state.identification, which the check above guarantees is non-null in that
                    // case.
                    val identification =
                        fragment.addPlantViewModel.capturedTarget?.recognition ?: state.identification
                    val context = binding.root.context
                    binding.reticle.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_reticles_green)
                    binding.helpTip.visibility = View.VISIBLE
                    binding.helpTip.text =
                        binding.root.context.getString(R.string.tap_to_identify_the_plant)
                    val badges = identification?.species?.badges
                    // Opening the card needs a scan result; without one, only the reticle and help
                    // tip change.
                    val scan = state.scanResult?.take()
                    if (scan != null) {
                        binding.uploadingScan.visibility =
                            if (state.isUploading == true) View.VISIBLE else View.GONE
                        val destination = fragment.findNavController().currentDestination
                        // Skipping navigation while the species card dialog is already current
                        // keeps a repeated state emission from opening a second card on top of it.
                        if (destination?.id != R.id.fragment_species_card_dialog) {
                            val scanId = scan.id
                            if (scanId != null) {
                                // A scan without a species is sent with id 0, and missing badges
                                // become an empty array.
                                val speciesId = scan.species?.id ?: 0
                                val badgeArray = badges?.toTypedArray() ?: emptyArray()
                                // scanSessionUuid and the cover media id are forced non-null, so a
                                // scan missing either throws here before any navigation.
                                val info = PlantScanInfo(
                                    scanId,
                                    scan.scanSessionUuid!!,
                                    scan.createdAt.toString(),
                                    scan.updatedAt.toString(),
                                    scan.coverMedia?.id!!,
                                    scan.alternateSpecies,
                                    scan.alternateSpeciesConfidence
                                )
                                fragment.findNavController()
                                    .navigate(OpenSpeciesCardDialogAction(speciesId, badgeArray, info))
                                // Clearing the captured target after navigating means later
                                // emissions use state.identification alone.
                                fragment.addPlantViewModel.capturedTarget = null
                            }
                        }
                    }
                }
            }

            else -> {
                // Other kinds expect a OneShot holding an ApiResult; a null result from take()
                // leaves the pill untouched.
                val event = o as OneShot<*>
                val result = event.take() as ApiResult<*>?
                if (result != null) {
                    when (result.status) {
                        Status.SUCCESS -> {
                            // A null plant still fills the pill and passes a null photo to the
                            // loader, but the click listener then does nothing.
                            val plant = result.data as PlantDtoV2?
                            val binding = fragment.binding!!
                            binding.newPlantLoading.visibility = View.GONE
                            binding.newPlantActionText.text =
                                fragment.getString(R.string.edit_plant_details)
                            val avatarView = fragment.binding!!.newPlantAvatar
                            avatarView.load(plant?.photo) {
                                val rootContext = binding.root.context
                                applyRoundedCorners(rootContext)
                            }
                            binding.newPlantPillContainer.visibility = View.VISIBLE
                            binding.newPlantActionText.visibility = View.VISIBLE
                            binding.newPlantAvatar.visibility = View.VISIBLE
                            // Edit plant details (the app's branch of zalrotix/SwitchClickListener, kind 12).
                            binding.newPlantPillContainer.setOnClickListener {
                                if (plant != null) {
                                    fragment.findNavController().navigate(OpenEditPlantAction(plant.id))
                                }
                            }
                            // Each success registers another observer on the view lifecycle; kind
                            // 2 lands in the OneShot branch of PlantVisionViewModelObserver, which
                            // opens the popup when the value is true.
                            fragment.speciesCardViewModel.isLoading.observe(
                                fragment.viewLifecycleOwner,
                                PlantVisionViewModelObserver(fragment, 2)
                            )
                        }

                        // Loading uses INVISIBLE rather than GONE for the avatar, so its space in
                        // the pill is kept while the spinner shows.
                        Status.LOADING -> {
                            fragment.binding!!.newPlantLoading.visibility = View.VISIBLE
                            fragment.binding!!.newPlantActionText.visibility = View.VISIBLE
                            fragment.binding!!.newPlantAvatar.visibility = View.INVISIBLE
                            fragment.binding!!.newPlantPillContainer.visibility = View.VISIBLE
                            fragment.binding!!.newPlantActionText.text =
                                fragment.getString(R.string.loading)
                            fragment.binding!!.newPlantActionText.visibility = View.VISIBLE
                            fragment.binding!!.newPlantAvatar.visibility = View.INVISIBLE
                        }

                        // An error hides the whole pill, including the spinner, text and avatar.
                        Status.ERROR -> {
                            fragment.binding!!.newPlantLoading.visibility = View.GONE
                            fragment.binding!!.newPlantPillContainer.visibility = View.GONE
                            fragment.binding!!.newPlantActionText.visibility = View.GONE
                            fragment.binding!!.newPlantAvatar.visibility = View.GONE
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
