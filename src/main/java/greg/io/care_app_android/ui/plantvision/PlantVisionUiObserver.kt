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
    val data: PlantVisionCaptureFragment,
    val kind: kotlin.Int
) :
    Observer<kotlin.Any?> {

    override fun onChanged(o: kotlin.Any?) {
        when (kind) {
            0 -> {
                // Kind 0 handles AddPlantUiState. Any other kind handles a OneShot that wraps an
                // ApiResult for the newly added plant.
                val intent = o as AddPlantViewModel.AddPlantUiState
                val convertView = data.binding!!
                if (intent.isUploading == true) {
                    convertView.cameraCaptureButton.isEnabled = false
                    convertView.uploadingScan.visibility = View.VISIBLE
                } else {
                    // When no identification is present, the listener set here is replaced further
                    // down.
                    convertView.cameraCaptureButton.isEnabled = true
                    convertView.cameraCaptureButton.setOnClickListener(
                        PlantVisionActionClickListener(data, 1)
                    )
                    convertView.uploadingScan.visibility = View.GONE
                }
                val pendingIdentification =
                    data.addPlantViewModel.capturedTarget?.recognition
                // With no identification, the reticle stays light and capture keeps its default
                // action. With one, the reticle turns green and the tip asks the user to tap.
                if (pendingIdentification == null && intent.identification == null) {
                    convertView.helpTip.visibility = View.GONE
                    convertView.galleryButton.isEnabled = true
                    convertView.cameraCaptureButton.setOnClickListener(
                        PlantVisionOasisClickListener(data, 1)
                    )
                    val context = convertView.root.context
                    convertView.reticle.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_reticles_light)
                } else {
                    // A pending identification takes precedence over the one in the state.
                    val identification =
                        data.addPlantViewModel.capturedTarget?.recognition ?: intent.identification
                    val context = convertView.root.context
                    convertView.reticle.background =
                        ContextCompat.getDrawable(context, R.drawable.ic_reticles_green)
                    convertView.helpTip.visibility = View.VISIBLE
                    convertView.helpTip.text =
                        convertView.root.context.getString(R.string.tap_to_identify_the_plant)
                    val badges = identification?.species?.badges
                    // Navigation happens only when a scan result is available. Upload visibility
                    // is reapplied first.
                    val bundle = intent.scanResult?.take()
                    if (bundle != null) {
                        convertView.uploadingScan.visibility =
                            if (intent.isUploading == true) View.VISIBLE else View.GONE
                        val destination = data.findNavController().currentDestination
                        if (destination?.id != R.id.fragment_species_card_dialog) {
                            val str = bundle.id
                            if (str != null) {
                                // A scan without a species is passed as id 0.
                                val stringId = bundle.species?.id ?: 0
                                val badgeArray = badges?.toTypedArray() ?: emptyArray()
                                // A null scanSessionUuid or coverMedia id throws here.
                                val info = PlantScanInfo(
                                    str,
                                    bundle.scanSessionUuid!!,
                                    bundle.createdAt.toString(),
                                    bundle.updatedAt.toString(),
                                    bundle.coverMedia?.id!!,
                                    bundle.alternateSpecies,
                                    bundle.alternateSpeciesConfidence
                                )
                                data.findNavController()
                                    .navigate(OpenSpeciesCardDialogAction(stringId, badgeArray, info))
                                // This is cleared after navigating, so the card does not open
                                // twice for one identification.
                                data.addPlantViewModel.capturedTarget = null
                            }
                        }
                    }
                }
            }

            else -> {
                val event = o as OneShot<*>
                // A null result leaves the pill unchanged.
                val weatherData = event.take() as ApiResult<*>?
                if (weatherData != null) {
                    when (weatherData.status) {
                        Status.SUCCESS -> {
                            // The plant may be null. The pill is still shown and its click
                            // listener receives null.
                            val plant = weatherData.data as PlantDtoV2?
                            val convertView_2 = data.binding!!
                            convertView_2.newPlantLoading.visibility = View.GONE
                            convertView_2.newPlantActionText.text =
                                data.getString(R.string.edit_plant_details)
                            val avatarView = data.binding!!.newPlantAvatar
                            avatarView.load(plant?.photo) {
                                val rootContext = convertView_2.root.context
                                applyRoundedCorners(rootContext)
                            }
                            convertView_2.newPlantPillContainer.visibility = View.VISIBLE
                            convertView_2.newPlantActionText.visibility = View.VISIBLE
                            convertView_2.newPlantAvatar.visibility = View.VISIBLE
                            // Edit plant details (the app's branch of zalrotix/SwitchClickListener, kind 12).
                            convertView_2.newPlantPillContainer.setOnClickListener {
                                if (plant != null) {
                                    data.findNavController().navigate(OpenEditPlantAction(plant.id))
                                }
                            }
                            // Kind 2 opens the popup when the loading-state event is true. It is
                            // bound to the view lifecycle, so it is removed when the view is
                            // destroyed.
                            data.speciesCardViewModel.isLoading.observe(
                                data.viewLifecycleOwner,
                                PlantVisionViewModelObserver(data, 2)
                            )
                        }

                        // The avatar is INVISIBLE rather than GONE, so the pill keeps its layout
                        // while the spinner shows.
                        Status.LOADING -> {
                            data.binding!!.newPlantLoading.visibility = View.VISIBLE
                            data.binding!!.newPlantActionText.visibility = View.VISIBLE
                            data.binding!!.newPlantAvatar.visibility = View.INVISIBLE
                            data.binding!!.newPlantPillContainer.visibility = View.VISIBLE
                            data.binding!!.newPlantActionText.text =
                                data.getString(R.string.loading)
                            data.binding!!.newPlantActionText.visibility = View.VISIBLE
                            data.binding!!.newPlantAvatar.visibility = View.INVISIBLE
                        }

                        // On error the whole pill is hidden.
                        Status.ERROR -> {
                            data.binding!!.newPlantLoading.visibility = View.GONE
                            data.binding!!.newPlantPillContainer.visibility = View.GONE
                            data.binding!!.newPlantActionText.visibility = View.GONE
                            data.binding!!.newPlantAvatar.visibility = View.GONE
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
