package app.editplant.callbacks

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.care.questions.CyvaToQuestion
import app.callbacks.TaggedClickListener
import app.navigation.NavigationHelper
import app.util.AppLogger
import app.util.CollectionUtils
import app.util.DateUtils
import app.util.SnackbarUtils
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.editplant.EditPlantFragment
import greg.io.care_app_android.ui.editplant.EditPlantViewModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.launch
import zalrotix.ViewClickListener
import java.util.Locale

/**
 * One object serves as both the gallery-pick result callback and the observer of the view-state
 * LiveData. It reads fragment.viewModel and fragment.binding only when a callback fires, so the
 * fragment's view must exist by then.
 */
class EditPlantCallbacks(
    private val fragment: EditPlantFragment
) : ActivityResultCallback<Uri?>, Observer<ApiResult<EditPlantViewModel.ViewState?>> {

    /**
     * A null uri means the picker closed without a choice, so the current photo stays as it is.
     * The stored path is the uri's string form, which may be a content uri rather than a file
     * path.
     */
    override fun onActivityResult(uri: Uri?) {
        AppLogger.logger.i("Selected from gallery: $uri")
        if (uri != null) {
            val viewModel = fragment.viewModel
            val path = uri.toString()
            // The write runs in viewModelScope, so it is cancelled only when the view model is
            // cleared, not when this fragment's view is destroyed.
            viewModel.viewModelScope.launch {
                viewModel.setPhotoPath(path)
            }
        }
    }

    /**
     * LOADING shows the progress bar, and SUCCESS and ERROR both hide it. Only SUCCESS with a
     * non-null plant and unit flag rebuilds the screen.
     */
    override fun onChanged(value: ApiResult<EditPlantViewModel.ViewState?>) {
        when (value.status) {
            ApiResult.Status.SUCCESS -> {
                val binding = fragment.binding
                binding.loadingBar.visibility = View.GONE
                value.data?.let { viewState ->
                    val plantDto = viewState.plantDto ?: return@let
                    // When data, plantDto or metric is null, nothing below runs. The list, header
                    // texts and image keep whatever an earlier emission set, and the recycler
                    // keeps its previous visibility.
                    viewState.metric?.let { metric ->

                        val windowDistance = plantDto.windowDistanceMeters
                        val distanceText = if (windowDistance == null) {
                            fragment.resources.getString(R.string.not_set)
                        } else if (metric) {
                            fragment.resources.getString(R.string.x_m, windowDistance)
                        } else {
                            // Distance is stored only in meters, and feet are derived from it. For
                            // example, 1.5 m / 0.3048 ≈ 4.92 ft, which the x_ft resource then
                            // formats.
                            fragment.resources.getString(R.string.x_ft, windowDistance / 0.3048f)
                        }

                        // Pot size has separate centimeter and inch fields with no conversion
                        // between them. If the field for the current unit system is null, "not
                        // set" is shown even when the other field holds a value.
                        val potSizeText = if (metric && plantDto.potSizeCentimeters != null) {
                            fragment.resources.getString(R.string.x_cm, plantDto.potSizeCentimeters)
                        } else if (!metric && plantDto.potSizeInches != null) {
                            fragment.resources.getString(R.string.x_in, plantDto.potSizeInches)
                        } else {
                            fragment.resources.getString(R.string.not_set)
                        }

                        val viewItems = listOf(
                            EditPlantViewItem.SectionViewItem(
                                title = fragment.getString(R.string.light),
                                icon = R.drawable.ic_edit_sun
                            ),
                            EditPlantViewItem.OptionValueViewItem(
                                key = CyvaToQuestion.DIRECT_SUNLIGHT.name,
                                icon = if (plantDto.directSunlight == null) R.drawable.direct_sunlight_inactive else R.drawable.direct_sunlight,
                                label = fragment.getString(R.string.direct_sunlight),
                                title = fragment.getString(R.string.dialog_direct_sunlight),
                                options = CollectionUtils.toList(fragment.getString(R.string.yes), fragment.getString(R.string.no)),
                                selectedValue = fragment.booleanToText(plantDto.directSunlight)
                            ),
                            EditPlantViewItem.OptionValueViewItem(
                                key = CyvaToQuestion.HOURS_OF_SUNLIGHT.name,
                                icon = if (plantDto.directSunlight == null) R.drawable.sunlight_hours_inactive else R.drawable.sunlight_hours,
                                label = fragment.getString(R.string.hours_of_sunlight),
                                title = fragment.getString(R.string.dialog_hours_of_sunlight),
                                options = listOf(
                                    fragment.getString(R.string.zero_hours),
                                    fragment.getString(R.string.one_to_three_hrs),
                                    fragment.getString(R.string.three_to_six_hrs),
                                    fragment.getString(R.string.more_than_six_hrs),
                                ),
                                selectedValue = fragment.resources.getString(when(plantDto.sunlightHours){
                                    // A null value shows "not set", but a value outside the four
                                    // known codes shows the blank string. The known codes map to
                                    // the same resources that build the options list above.
                                    null -> R.string.not_set
                                    "0" -> R.string.zero_hours
                                    "1_to_3" -> R.string.one_to_three_hrs
                                    "3_to_6" -> R.string.three_to_six_hrs
                                    "6_plus" -> R.string.more_than_six_hrs
                                    else -> R.string.blank
                                })
                            ),
                            if (metric) {
                                // In metric mode the question key is WINDOW_DISTANCE_METERS and
                                // the options span halfStepRange(0, 7). Imperial mode uses a
                                // different key and range, so the key decides which unit an answer
                                // is recorded in.
                                EditPlantViewItem.OptionValueViewItem(
                                    key = CyvaToQuestion.WINDOW_DISTANCE_METERS.name,
                                    icon = if (plantDto.windowDistanceMeters == null) R.drawable.window_distance_inactive else R.drawable.window_distance,
                                    label = fragment.getString(R.string.distance_from_window),
                                    title = fragment.getString(R.string.dialog_distance_from_window),
                                    options = EditPlantFragment.halfStepRange(0, 7),
                                    selectedValue = distanceText
                                )
                            } else {
                                // The imperial options span halfStepRange(0, 20), and the selected
                                // text comes from the converted feet value computed above.
                                EditPlantViewItem.OptionValueViewItem(
                                    key = CyvaToQuestion.WINDOW_DISTANCE_FEET.name,
                                    icon = if (plantDto.windowDistanceMeters == null) R.drawable.window_distance_inactive else R.drawable.window_distance,
                                    label = fragment.getString(R.string.distance_from_window),
                                    title = fragment.getString(R.string.dialog_distance_from_window),
                                    options = EditPlantFragment.halfStepRange(0, 20),
                                    selectedValue = distanceText
                                )
                            },
                            EditPlantViewItem.OptionValueViewItem(
                                key = CyvaToQuestion.WINDOW_ORIENTATION.name,
                                icon = if (plantDto.windowDirectionCardinal == null) R.drawable.window_orientation_inactive else R.drawable.window_orientation,
                                label = fragment.getString(R.string.window_orientation),
                                title = fragment.getString(R.string.dialog_window_orientation),
                                options = CollectionUtils.toList(
                                    fragment.getString(R.string.north),
                                    fragment.getString(R.string.south),
                                    fragment.getString(R.string.east),
                                    fragment.getString(R.string.west),
                                    fragment.getString(R.string.northwest),
                                    fragment.getString(R.string.northeast),
                                    fragment.getString(R.string.southwest),
                                    fragment.getString(R.string.southeast)
                                ),
                                selectedValue = fragment.resources.getString(
                                    when (plantDto.windowDirectionCardinal) {
                                        // The same rule applies as for sunlight hours: null gives
                                        // "not set", and an unrecognized direction gives blank.
                                        null -> R.string.not_set
                                        "north" -> R.string.north
                                        "south" -> R.string.south
                                        "east" -> R.string.east
                                        "west" -> R.string.west
                                        "northwest" -> R.string.northwest
                                        "northeast" -> R.string.northeast
                                        "southwest" -> R.string.southwest
                                        "southeast" -> R.string.southeast
                                        else -> R.string.blank
                                    }
                                )
                            ),
                            EditPlantViewItem.OptionValueViewItem(
                                key = CyvaToQuestion.GROW_LIGHT.name,
                                icon = if (plantDto.growLight == null) R.drawable.grow_light_inactive else R.drawable.grow_light_active,
                                label = fragment.getString(R.string.grow_light),
                                title = fragment.getString(R.string.dialog_grow_light),
                                options = CollectionUtils.toList(
                                    fragment.getString(R.string.yes),
                                    fragment.getString(R.string.no)
                                ),
                                selectedValue = fragment.booleanToText(plantDto.growLight)
                            ),
                            EditPlantViewItem.SectionViewItem(
                                title = fragment.getString(R.string.pot),
                                icon = R.drawable.ic_pot
                            ),
                            if (metric) {
                                // The " cm" suffix is added to every option, so option strings
                                // differ in format from the x_cm resource used for the selected
                                // text.
                                EditPlantViewItem.OptionValueViewItem(
                                    key = CyvaToQuestion.POT_SIZE_CM.name,
                                    icon = if (plantDto.potSizeInches == null) R.drawable.pot_size_inactive else R.drawable.pot_size,
                                    label = fragment.getString(R.string.pot_size_diameter),
                                    title = fragment.getString(R.string.dialog_pot_size_diameter),
                                    options = EditPlantFragment.halfStepRange(5, 51).map { "$it cm" },
                                    selectedValue = potSizeText
                                )
                            } else {
                                // The " in" suffix is added to every option here, in the same way
                                // as the centimeter list.
                                EditPlantViewItem.OptionValueViewItem(
                                    key = CyvaToQuestion.POT_SIZE_INCHES.name,
                                    icon = if (plantDto.potSizeInches == null) R.drawable.pot_size_inactive else R.drawable.pot_size,
                                    label = fragment.getString(R.string.pot_size_diameter),
                                    title = fragment.getString(R.string.dialog_pot_size_diameter),
                                    options = EditPlantFragment.halfStepRange(2, 20).map { "$it in" },
                                    selectedValue = potSizeText
                                )
                            },
                            EditPlantViewItem.OptionValueViewItem(
                                key = CyvaToQuestion.POT_MATERIAL_TYPE.name,
                                icon = if (plantDto.potMaterialType == null) R.drawable.pot_type_inactive else R.drawable.pot_type,
                                label = fragment.getString(R.string.pot_type),
                                title = fragment.getString(R.string.dialog_pot_type),
                                options = NavigationHelper.toSortableList(plantDto.eligiblePotMaterialTypes.orEmpty()),
                                selectedValue = if(plantDto.potMaterialType != null) plantDto.eligiblePotMaterialTypes?.get(plantDto.potMaterialType)?.label ?: fragment.resources.getString(R.string.not_set) else fragment.resources.getString(R.string.not_set)
                            ),
                            EditPlantViewItem.OptionValueViewItem(
                                key = CyvaToQuestion.POT_DRAINAGE.name,
                                icon = if (plantDto.potDrainage == null) R.drawable.pot_drainage_inactive else R.drawable.pot_drainage,
                                label = fragment.getString(R.string.pot_drainage),
                                title = fragment.getString(R.string.dialog_pot_drainage),
                                options = CollectionUtils.toList(
                                    fragment.getString(R.string.yes),
                                    fragment.getString(R.string.no)
                                ),
                                selectedValue = fragment.booleanToText(plantDto.potDrainage)
                            ),
                            EditPlantViewItem.OptionValueViewItem(
                                key = CyvaToQuestion.SOIL_TYPE.name,
                                icon = if (plantDto.soilVariety == null) R.drawable.soil_type_inactive else R.drawable.soil_type,
                                label = fragment.getString(R.string.pot_soil_type),
                                title = fragment.getString(R.string.dialog_pot_soil_type),
                                options = NavigationHelper.toSortableList(plantDto.eligibleSoilTypes.orEmpty()),
                                selectedValue = if(plantDto.soilVariety != null) plantDto.eligibleSoilTypes?.get(plantDto.soilVariety)?.label ?: fragment.resources.getString(R.string.not_set) else fragment.resources.getString(R.string.not_set)
                            ),

                            EditPlantViewItem.SectionViewItem(
                                title = fragment.getString(R.string.location),
                                icon = R.drawable.ic_location
                            ),
                            EditPlantViewItem.OptionValueViewItem(
                                key = CyvaToQuestion.PLANT_LOCATION.name,
                                icon = if (plantDto.location == null) R.drawable.window_distance_inactive else R.drawable.window_distance,
                                label = fragment.getString(R.string.plant_location),
                                title = fragment.getString(R.string.dialog_plant_location),
                                options = CollectionUtils.toList(
                                    fragment.getString(R.string.yes),
                                    fragment.getString(R.string.no)
                                ),
                                selectedValue = plantDto.location ?: fragment.getString(R.string.not_set)
                            ),
                            EditPlantViewItem.OptionValueViewItem(
                                key = CyvaToQuestion.BIRTHDATE.name,
                                icon = if (plantDto.bornAt == null) R.drawable.adopted_inactive else R.drawable.adopted,
                                label = fragment.getString(R.string.adopted_on),
                                title = "",
                                options = emptyList(),
                                selectedValue = plantDto.bornAt?.let { DateUtils.formatDate(it) } ?: fragment.resources.getString(R.string.not_set)
                            ),
                            EditPlantViewItem.OptionValueViewItem(
                                key = CyvaToQuestion.ENVIRONMENT_TYPE.name,
                                icon = if (plantDto.environmentType == null) R.drawable.outdoor_plant_inactive else R.drawable.outdoor_plant,
                                label = fragment.getString(R.string.plant_indoor_outdoor),
                                title = fragment.getString(R.string.dialog_plant_indoor_outdoor),
                                options = CollectionUtils.toList(
                                    fragment.getString(R.string.indoor),
                                    fragment.getString(R.string.outdoor)
                                ),
                                selectedValue = plantDto.environmentType?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } ?: fragment.resources.getString(R.string.not_set)
                            ),
                            EditPlantViewItem.OptionValueViewItem(
                                key = CyvaToQuestion.NEAR_HEATER.name,
                                icon = if (plantDto.nearHeater == null) R.drawable.near_heater_inactive else R.drawable.near_heater,
                                label = fragment.getString(R.string.plant_near_heater),
                                title = fragment.getString(R.string.dialog_plant_near_heater),
                                options = CollectionUtils.toList(
                                    fragment.getString(R.string.yes),
                                    fragment.getString(R.string.no)
                                ),
                                selectedValue = fragment.booleanToText(plantDto.nearHeater)
                            ),
                            EditPlantViewItem.OptionValueViewItem(
                                key = CyvaToQuestion.NEAR_AIR_CONDITIONING.name,
                                icon = if (plantDto.nearAirConditioning == null) R.drawable.near_ac_inactive else R.drawable.near_ac,
                                label = fragment.getString(R.string.plant_air_conditioning),
                                title = fragment.getString(R.string.dialog_plant_air_conditioning),
                                options = CollectionUtils.toList(
                                    fragment.getString(R.string.yes),
                                    fragment.getString(R.string.no)
                                ),
                                selectedValue = fragment.booleanToText(plantDto.nearAirConditioning)
                            ),
                            EditPlantViewItem.OptionValueViewItem(
                                key = CyvaToQuestion.NEAR_HUMIDIFIER.name,
                                icon = if (plantDto.nearHumidifier == null) R.drawable.near_humidifier_inactive else R.drawable.near_humidifier,
                                label = fragment.getString(R.string.plant_near_humidifier),
                                title = fragment.getString(R.string.dialog_plant_near_humidifier),
                                options = CollectionUtils.toList(
                                    fragment.getString(R.string.yes),
                                    fragment.getString(R.string.no)
                                ),
                                selectedValue = fragment.booleanToText(plantDto.nearHumidifier)
                            )
                        )

                        (fragment.optionsAdapterLazy.value as EditPlantAdapter).differ.submitList(viewItems)
                        // The species listener is attached to timeText and captionText, and the
                        // name listener to footerText and headerText. Both are rebuilt with the
                        // current plantDto on each emission, so clicks always act on the latest
                        // data.
                        val editSpeciesListener = TaggedClickListener(6, fragment, plantDto)
                        val editNameListener = ViewClickListener(3, fragment, plantDto)

                        binding.plantHeroImage.apply {
                            // getDimension returns pixels, and the same radius is applied to all
                            // four corners.
                            val cornerRadius = fragment.requireContext().resources.getDimension(R.dimen.image_corner_radius)
                            SnackbarUtils.imageLoader(context).enqueue(ImageRequest.Builder(context).apply {
                                data(plantDto.photo)
                                crossfade(true)
                                // Inside the builder's apply block, `this` is the request builder,
                                // so the ImageView must be named as this@apply to become the load
                                // target.
                                target(this@apply)
                                transformations(RoundedCornersTransformation(
                                    cornerRadius,
                                    cornerRadius,
                                    cornerRadius,
                                    cornerRadius
                                ))
                                // In Coil a null data value fails the request, so this gray color
                                // appears both when the photo cannot load and when the plant has
                                // no photo.
                                error(R.color.gray_8)
                            }.build())
                        }

                        // timeText shows the species name in black. Without a species, it shows
                        // the identify prompt in blue.
                        plantDto.species?.primaryName?.let { name ->
                            binding.timeText.text = name
                            // Colors are resolved against the binding's root context, which is
                            // tied to the view being updated.
                            val textColor = binding.root.context.let { ContextCompat.getColor(it, R.color.black) }
                            binding.timeText.setTextColor(textColor)
                        } ?: run {
                            binding.timeText.text = binding.root.context.resources.getString(R.string.identify_your_plant)
                            binding.timeText.setTextColor(binding.root.context.let { ContextCompat.getColor(it, R.color.blue) })
                        }

                        // footerText shows the last watering date in gray, or "not set" in
                        // cornflower when the plant has never been watered.
                        plantDto.lastWateredAt?.let { lastWateredAt ->
                            binding.footerText.text = DateUtils.formatDate(lastWateredAt)
                            binding.footerText.setTextColor(binding.root.context.let { ContextCompat.getColor(it, R.color.gray_2) })
                        } ?: run {
                            binding.footerText.text = fragment.resources.getString(R.string.not_set)
                            binding.footerText.setTextColor(binding.root.context.let { ContextCompat.getColor(it, R.color.cornflower) })
                        }

                        listOf(binding.timeText, binding.captionText).forEach {
                            it.setOnClickListener(editSpeciesListener)
                        }

                        listOf(binding.footerText, binding.headerText).forEach {
                            it.setOnClickListener(editNameListener)
                        }

                        // Every SUCCESS emission resets the name field to the stored name, which
                        // replaces any text typed since the last emission.
                        binding.inputField.setText(plantDto.name)
                        // The list becomes visible only after a full list has been submitted, so
                        // it stays hidden until the first complete SUCCESS.
                        binding.itemRecycler.visibility = View.VISIBLE
                    }
                }
            }
            // The loading bar goes through fragment.binding directly because no local binding
            // exists outside the SUCCESS branch.
            ApiResult.Status.LOADING -> {
                fragment.binding.loadingBar.visibility = View.VISIBLE
            }
            // An error only hides the progress bar. Content from an earlier success stays on
            // screen, and no message is shown here.
            ApiResult.Status.ERROR -> {
                fragment.binding.loadingBar.visibility = View.GONE
            }
        }
    }
}
