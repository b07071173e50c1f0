/*
 * Bridges the edit-plant screen to two sources of events: the result of a gallery pick and the
 * stream of view states from EditPlantViewModel. A picked Uri becomes a string that is handed to
 * the view model's setPhotoPath inside viewModelScope. Each view-state emission toggles the
 * loading bar. On a success that carries both a plant and a unit flag, it rebuilds the option
 * list, loads the photo, fills the species, last-watered and name fields and rewires their click
 * handlers. The class keeps no state of its own and reads binding, viewModel and the options
 * adapter from the fragment on every call.
 */
package app.editplant.callbacks

import android.app.DatePickerDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.care.questions.CyvaToQuestion
import androidx.navigation.fragment.findNavController
import app.navigation.NavigationHelper
import app.util.formatDate
import app.util.toLocalDate2
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.editplant.EditPlantFragment
import greg.io.care_app_android.ui.editplant.EditPlantViewModel
import greg.io.models.util.ApiResult
import kotlinx.coroutines.launch
import timber.log.Timber as AppLogger
import java.time.Instant
import java.util.Locale

/**
 * Serves as both the gallery-pick callback (Uri?) and the observer of ApiResult view states, so
 * one instance can be registered for each role and share access to the fragment.
 */
class EditPlantCallbacks(
    private val fragment: EditPlantFragment
) : ActivityResultCallback<Uri?>, Observer<ApiResult<EditPlantViewModel.EditPlantViewState>> {

    /**
     * Only a non-null Uri reaches the view model. A null result is logged and otherwise dropped,
     * so the current photo path stays unchanged.
     */
    override fun onActivityResult(uri: Uri?) {
        AppLogger.i("Selected from gallery: $uri")
        // The Uri is stored as its string form, so whatever setPhotoPath keeps is the full content
        // or file Uri text and not a decoded file path.
        if (uri != null) {
            val viewModel = fragment.viewModel
            val path = uri.toString()
            // setPhotoPath receives the launching CoroutineScope as its first argument, and it
            // runs in viewModelScope rather than a view lifecycle scope, so the call is not tied
            // to the fragment's view.
            viewModel.viewModelScope.launch {
                viewModel.setPhotoPath(this, path)
            }
        }
    }

    /**
     * Dispatches on the ApiResult status. LOADING shows the progress bar, while ERROR and SUCCESS
     * hide it. Only SUCCESS touches the rest of the screen, and even then only when data, plantDto
     * and metric are all non-null; if any is null the bar is hidden and every other view keeps its
     * previous content.
     */
    override fun onChanged(value: ApiResult<EditPlantViewModel.EditPlantViewState>) {
        when (value.status) {
            // The loading bar is hidden before the null checks on data, so a success without a
            // plant still clears the spinner.
            ApiResult.Status.SUCCESS -> {
                val binding = fragment.binding
                binding.loadingBar.visibility = View.GONE
                value.data?.let { viewState ->
                    val plantDto = viewState.plantDto ?: return@let
                    // metric selects the unit system for the whole screen. It picks meters or feet
                    // for window distance, centimeters or inches for pot size, and the matching
                    // CyvaToQuestion option types.
                    viewState.metric?.let { metric ->

                        val windowDistance = plantDto.windowDistanceMeters
                        // Null distance shows not_set in both unit systems. In metric the stored
                        // meters value goes straight into x_m; otherwise it is converted to feet
                        // by dividing by 0.3048, so 1.5 m becomes about 4.92 ft in x_ft.
                        val distanceText = if (windowDistance == null) {
                            fragment.resources.getString(R.string.not_set)
                        } else if (metric) {
                            fragment.resources.getString(R.string.x_m, windowDistance)
                        } else {
                            // Feet are always derived from windowDistanceMeters, so there is no
                            // separate stored feet value behind this text.
                            fragment.resources.getString(R.string.x_ft, windowDistance / 0.3048f)
                        }

                        // Each unit system reads only its own field. With metric true and
                        // potSizeCentimeters null, the text is not_set even if potSizeInches holds
                        // a value, and the reverse holds for imperial.
                        val potSizeText = if (metric && plantDto.potSizeCentimeters != null) {
                            fragment.resources.getString(R.string.x_cm, plantDto.potSizeCentimeters)
                        } else if (!metric && plantDto.potSizeInches != null) {
                            fragment.resources.getString(R.string.x_in, plantDto.potSizeInches)
                        } else {
                            fragment.resources.getString(R.string.not_set)
                        }

                        // Builds a fixed list of 18 items in display order: 3 section headers
                        // (light, pot, location), each followed by its options, 15 options in all.
                        // Each option carries its CyvaToQuestion name as optionType, an icon that
                        // switches to the inactive drawable when the field is null, a label, a
                        // dialog title, the choices and the current text. The pot type and soil
                        // type choices come from NavigationHelper.toSortableList over the plant's
                        // eligible maps (empty when null), and their current text is the label
                        // found by looking up the stored key, falling back to not_set.
                        val viewItems = listOf(
                            EditPlantViewItem.SectionViewItem(
                                sectionLabel = fragment.getString(R.string.light),
                                sectionIcon = R.drawable.ic_edit_sun
                            ),
                            EditPlantViewItem.OptionValueViewItem(
                                optionType = CyvaToQuestion.DIRECT_SUNLIGHT.name,
                                optionIcon = if (plantDto.directSunlight == null) R.drawable.direct_sunlight_inactive else R.drawable.direct_sunlight,
                                optionLabel = fragment.getString(R.string.direct_sunlight),
                                dialogTitle = fragment.getString(R.string.dialog_direct_sunlight),
                                optionValue = listOf(fragment.getString(R.string.yes), fragment.getString(R.string.no)),
                                currentValue = fragment.booleanToText(plantDto.directSunlight)
                            ),
                            EditPlantViewItem.OptionValueViewItem(
                                optionType = CyvaToQuestion.HOURS_OF_SUNLIGHT.name,
                                optionIcon = if (plantDto.sunlightHours == null) R.drawable.sunlight_hours_inactive else R.drawable.sunlight_hours,
                                optionLabel = fragment.getString(R.string.hours_of_sunlight),
                                dialogTitle = fragment.getString(R.string.dialog_hours_of_sunlight),
                                optionValue = listOf(
                                    fragment.getString(R.string.zero_hours),
                                    fragment.getString(R.string.one_to_three_hrs),
                                    fragment.getString(R.string.three_to_six_hrs),
                                    fragment.getString(R.string.more_than_six_hrs),
                                ),
                                currentValue = fragment.resources.getString(when(plantDto.sunlightHours){
                                    // Maps the stored sunlight code to its display string. null
                                    // shows not_set, while any code outside the four known ones
                                    // ("0", "1_to_3", "3_to_6", "6_plus") shows blank rather than
                                    // failing.
                                    null -> R.string.not_set
                                    "0" -> R.string.zero_hours
                                    "1_to_3" -> R.string.one_to_three_hrs
                                    "3_to_6" -> R.string.three_to_six_hrs
                                    "6_plus" -> R.string.more_than_six_hrs
                                    else -> R.string.blank
                                })
                            ),
                            if (metric) {
                                // Metric window-distance choices come from halfStepRange(0, 7).
                                // Both this branch and the feet branch pick the active icon from
                                // windowDistanceMeters, so the icon does not depend on the unit.
                                EditPlantViewItem.OptionValueViewItem(
                                    optionType = CyvaToQuestion.WINDOW_DISTANCE_METERS.name,
                                    optionIcon = if (plantDto.windowDistanceMeters == null) R.drawable.window_distance_inactive else R.drawable.window_distance,
                                    optionLabel = fragment.getString(R.string.distance_from_window),
                                    dialogTitle = fragment.getString(R.string.dialog_distance_from_window),
                                    optionValue = EditPlantFragment.halfStepRange(0, 7),
                                    currentValue = distanceText
                                )
                            } else {
                                // Imperial uses the WINDOW_DISTANCE_FEET option type with
                                // halfStepRange(0, 20) choices, while currentValue still comes
                                // from distanceText, which was converted from meters.
                                EditPlantViewItem.OptionValueViewItem(
                                    optionType = CyvaToQuestion.WINDOW_DISTANCE_FEET.name,
                                    optionIcon = if (plantDto.windowDistanceMeters == null) R.drawable.window_distance_inactive else R.drawable.window_distance,
                                    optionLabel = fragment.getString(R.string.distance_from_window),
                                    dialogTitle = fragment.getString(R.string.dialog_distance_from_window),
                                    optionValue = EditPlantFragment.halfStepRange(0, 20),
                                    currentValue = distanceText
                                )
                            },
                            EditPlantViewItem.OptionValueViewItem(
                                optionType = CyvaToQuestion.WINDOW_ORIENTATION.name,
                                optionIcon = if (plantDto.windowDirectionCardinal == null) R.drawable.window_orientation_inactive else R.drawable.window_orientation,
                                optionLabel = fragment.getString(R.string.window_orientation),
                                dialogTitle = fragment.getString(R.string.dialog_window_orientation),
                                optionValue = listOf(
                                    fragment.getString(R.string.north),
                                    fragment.getString(R.string.south),
                                    fragment.getString(R.string.east),
                                    fragment.getString(R.string.west),
                                    fragment.getString(R.string.northwest),
                                    fragment.getString(R.string.northeast),
                                    fragment.getString(R.string.southwest),
                                    fragment.getString(R.string.southeast)
                                ),
                                currentValue = fragment.resources.getString(
                                    when (plantDto.windowDirectionCardinal) {
                                        // Stored directions are expected in lower case. A value
                                        // such as "North" or any other unknown string falls
                                        // through to blank, and null shows not_set.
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
                                optionType = CyvaToQuestion.GROW_LIGHT.name,
                                optionIcon = if (plantDto.growLight == null) R.drawable.grow_light_inactive else R.drawable.grow_light_active,
                                optionLabel = fragment.getString(R.string.grow_light),
                                dialogTitle = fragment.getString(R.string.dialog_grow_light),
                                optionValue = listOf(
                                    fragment.getString(R.string.yes),
                                    fragment.getString(R.string.no)
                                ),
                                currentValue = fragment.booleanToText(plantDto.growLight)
                            ),
                            EditPlantViewItem.SectionViewItem(
                                sectionLabel = fragment.getString(R.string.pot),
                                sectionIcon = R.drawable.ic_pot
                            ),
                            if (metric) {
                                // Centimeter choices are halfStepRange(5, 51) with " cm" appended
                                // to each entry. Further down, the BIRTHDATE option has an empty
                                // dialog title and no choices, and its text is bornAt formatted by
                                // formatDate or not_set. The environment text title-cases only the
                                // first letter in the default locale, so "indoor" shows as
                                // "Indoor".
                                EditPlantViewItem.OptionValueViewItem(
                                    optionType = CyvaToQuestion.POT_SIZE_CM.name,
                                    optionIcon = if (plantDto.potSizeCentimeters == null) R.drawable.pot_size_inactive else R.drawable.pot_size,
                                    optionLabel = fragment.getString(R.string.pot_size_diameter),
                                    dialogTitle = fragment.getString(R.string.dialog_pot_size_diameter),
                                    optionValue = EditPlantFragment.halfStepRange(5, 51).map { "$it cm" },
                                    currentValue = potSizeText
                                )
                            } else {
                                // Inch choices are halfStepRange(2, 20) with " in" appended, and
                                // the icon follows potSizeInches rather than the centimeter field
                                // used in the metric branch.
                                EditPlantViewItem.OptionValueViewItem(
                                    optionType = CyvaToQuestion.POT_SIZE_INCHES.name,
                                    optionIcon = if (plantDto.potSizeInches == null) R.drawable.pot_size_inactive else R.drawable.pot_size,
                                    optionLabel = fragment.getString(R.string.pot_size_diameter),
                                    dialogTitle = fragment.getString(R.string.dialog_pot_size_diameter),
                                    optionValue = EditPlantFragment.halfStepRange(2, 20).map { "$it in" },
                                    currentValue = potSizeText
                                )
                            },
                            EditPlantViewItem.OptionValueViewItem(
                                optionType = CyvaToQuestion.POT_MATERIAL_TYPE.name,
                                optionIcon = if (plantDto.potMaterialType == null) R.drawable.pot_type_inactive else R.drawable.pot_type,
                                optionLabel = fragment.getString(R.string.pot_type),
                                dialogTitle = fragment.getString(R.string.dialog_pot_type),
                                optionValue = NavigationHelper.toSortableList(plantDto.eligiblePotMaterialTypes.orEmpty()),
                                currentValue = if(plantDto.potMaterialType != null) plantDto.eligiblePotMaterialTypes?.get(plantDto.potMaterialType)?.label ?: fragment.resources.getString(R.string.not_set) else fragment.resources.getString(R.string.not_set)
                            ),
                            EditPlantViewItem.OptionValueViewItem(
                                optionType = CyvaToQuestion.POT_DRAINAGE.name,
                                optionIcon = if (plantDto.potDrainage == null) R.drawable.pot_drainage_inactive else R.drawable.pot_drainage,
                                optionLabel = fragment.getString(R.string.pot_drainage),
                                dialogTitle = fragment.getString(R.string.dialog_pot_drainage),
                                optionValue = listOf(
                                    fragment.getString(R.string.yes),
                                    fragment.getString(R.string.no)
                                ),
                                currentValue = fragment.booleanToText(plantDto.potDrainage)
                            ),
                            EditPlantViewItem.OptionValueViewItem(
                                optionType = CyvaToQuestion.SOIL_TYPE.name,
                                optionIcon = if (plantDto.soilVariety == null) R.drawable.soil_type_inactive else R.drawable.soil_type,
                                optionLabel = fragment.getString(R.string.pot_soil_type),
                                dialogTitle = fragment.getString(R.string.dialog_pot_soil_type),
                                optionValue = NavigationHelper.toSortableList(plantDto.eligibleSoilTypes.orEmpty()),
                                currentValue = if(plantDto.soilVariety != null) plantDto.eligibleSoilTypes?.get(plantDto.soilVariety)?.label ?: fragment.resources.getString(R.string.not_set) else fragment.resources.getString(R.string.not_set)
                            ),

                            EditPlantViewItem.SectionViewItem(
                                sectionLabel = fragment.getString(R.string.location),
                                sectionIcon = R.drawable.ic_location
                            ),
                            EditPlantViewItem.OptionValueViewItem(
                                optionType = CyvaToQuestion.PLANT_LOCATION.name,
                                optionIcon = if (plantDto.location == null) R.drawable.window_distance_inactive else R.drawable.window_distance,
                                optionLabel = fragment.getString(R.string.plant_location),
                                dialogTitle = fragment.getString(R.string.dialog_plant_location),
                                optionValue = listOf(
                                    fragment.getString(R.string.yes),
                                    fragment.getString(R.string.no)
                                ),
                                currentValue = plantDto.location ?: fragment.getString(R.string.not_set)
                            ),
                            EditPlantViewItem.OptionValueViewItem(
                                optionType = CyvaToQuestion.BIRTHDATE.name,
                                optionIcon = if (plantDto.bornAt == null) R.drawable.adopted_inactive else R.drawable.adopted,
                                optionLabel = fragment.getString(R.string.adopted_on),
                                dialogTitle = "",
                                optionValue = emptyList(),
                                currentValue = plantDto.bornAt?.let { formatDate(it) } ?: fragment.resources.getString(R.string.not_set)
                            ),
                            EditPlantViewItem.OptionValueViewItem(
                                optionType = CyvaToQuestion.ENVIRONMENT_TYPE.name,
                                optionIcon = if (plantDto.environmentType == null) R.drawable.outdoor_plant_inactive else R.drawable.outdoor_plant,
                                optionLabel = fragment.getString(R.string.plant_indoor_outdoor),
                                dialogTitle = fragment.getString(R.string.dialog_plant_indoor_outdoor),
                                optionValue = listOf(
                                    fragment.getString(R.string.indoor),
                                    fragment.getString(R.string.outdoor)
                                ),
                                currentValue = plantDto.environmentType?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } ?: fragment.resources.getString(R.string.not_set)
                            ),
                            EditPlantViewItem.OptionValueViewItem(
                                optionType = CyvaToQuestion.NEAR_HEATER.name,
                                optionIcon = if (plantDto.nearHeater == null) R.drawable.near_heater_inactive else R.drawable.near_heater,
                                optionLabel = fragment.getString(R.string.plant_near_heater),
                                dialogTitle = fragment.getString(R.string.dialog_plant_near_heater),
                                optionValue = listOf(
                                    fragment.getString(R.string.yes),
                                    fragment.getString(R.string.no)
                                ),
                                currentValue = fragment.booleanToText(plantDto.nearHeater)
                            ),
                            EditPlantViewItem.OptionValueViewItem(
                                optionType = CyvaToQuestion.NEAR_AIR_CONDITIONING.name,
                                optionIcon = if (plantDto.nearAirConditioning == null) R.drawable.near_ac_inactive else R.drawable.near_ac,
                                optionLabel = fragment.getString(R.string.plant_air_conditioning),
                                dialogTitle = fragment.getString(R.string.dialog_plant_air_conditioning),
                                optionValue = listOf(
                                    fragment.getString(R.string.yes),
                                    fragment.getString(R.string.no)
                                ),
                                currentValue = fragment.booleanToText(plantDto.nearAirConditioning)
                            ),
                            EditPlantViewItem.OptionValueViewItem(
                                optionType = CyvaToQuestion.NEAR_HUMIDIFIER.name,
                                optionIcon = if (plantDto.nearHumidifier == null) R.drawable.near_humidifier_inactive else R.drawable.near_humidifier,
                                optionLabel = fragment.getString(R.string.plant_near_humidifier),
                                dialogTitle = fragment.getString(R.string.dialog_plant_near_humidifier),
                                optionValue = listOf(
                                    fragment.getString(R.string.yes),
                                    fragment.getString(R.string.no)
                                ),
                                currentValue = fragment.booleanToText(plantDto.nearHumidifier)
                            )
                        )

                        // The whole list is submitted on each successful emission. Any reuse of
                        // unchanged rows is left to the adapter's differ; this code does not patch
                        // rows one at a time.
                        fragment.optionsAdapterLazy.differ.submitList(viewItems)
                        // The species listener is attached to timeText and captionText, and the
                        // name listener to footerText and headerText. Both are rebuilt with the
                        // current plantDto on each emission, so clicks always act on the latest
                        // data.
                        // Species: the species picker of the edit graph (the merged TaggedClickListener, kind 6).
                        val editSpeciesListener = View.OnClickListener {
                            // The name typed so far is pushed to the view model before leaving, so
                            // an edit in inputField is not lost on the way to the species screen.
                            fragment.viewModel.updatePlantName(binding.inputField.text.toString())
                            // The plant id travels in the argument bundle under the key "plant",
                            // which the species destination has to read with that same key.
                            fragment.findNavController().navigate(R.id.fragment_edit_plant_species, Bundle().apply { putInt("plant", plantDto.id) })
                        }
                        // Last watered: a date picker (the merged ViewClickListener, kind 3).
                        val editNameListener = View.OnClickListener {
                            // Opens the picker on the last watering date, or on today when none is
                            // stored, converted to a LocalDate through toLocalDate2.
                            val date = (plantDto.lastWateredAt ?: Instant.now()).toLocalDate2()
                            // DatePickerDialog counts months from zero, hence monthValue - 1;
                            // March (3) is passed as 2. maxDate set to the current time stops a
                            // future watering date from being picked, and PlantDateListener
                            // receives the chosen date.
                            DatePickerDialog(fragment.requireContext(), PlantDateListener(fragment), date.year, date.monthValue - 1, date.dayOfMonth)
                                .apply { datePicker.maxDate = System.currentTimeMillis() }.show()
                        }

                        binding.photoView.apply {
                            // The corner radius is read as a dimension in pixels and used for all
                            // four corners of the rounded transformation.
                            val cornerRadius = fragment.requireContext().resources.getDimension(R.dimen.image_corner_radius)
                            // enqueue loads the image asynchronously through the context's shared
                            // Coil ImageLoader, so the photo may appear after the rest of the
                            // screen has been filled in.
                            context.imageLoader.enqueue(ImageRequest.Builder(context).apply {
                                // The photo value is passed to Coil unchanged; Coil decides how to
                                // resolve it as a source.
                                data(plantDto.photo)
                                crossfade(true)
                                // Inside the builder's apply block, `this` is the request builder,
                                // so the ImageView is named through the binding.
                                target(binding.photoView)
                                // RoundedCornersTransformation takes topLeft, topRight, bottomLeft
                                // and bottomRight radii in that order, here all equal.
                                transformations(RoundedCornersTransformation(
                                    cornerRadius,
                                    cornerRadius,
                                    cornerRadius,
                                    cornerRadius
                                ))
                                // If loading fails, the view shows the gray_8 color resource
                                // instead of the photo.
                                error(R.color.gray_8)
                            }.build())
                        }

                        // A known species shows its primary name in black. With no species or no
                        // primary name, the prompt identify_your_plant is shown in blue, which
                        // pairs with the species click handler attached below.
                        plantDto.species?.primaryName?.let { name ->
                            binding.timeText.text = name
                            val textColor = binding.root.context.let { ContextCompat.getColor(it, R.color.black) }
                            binding.timeText.setTextColor(textColor)
                        } ?: run {
                            // The color must be reset in both branches because the same TextView
                            // is reused across emissions and would otherwise keep the color from
                            // an earlier state.
                            binding.timeText.text = binding.root.context.resources.getString(R.string.identify_your_plant)
                            binding.timeText.setTextColor(binding.root.context.let { ContextCompat.getColor(it, R.color.blue) })
                        }

                        // footerText shows the formatted last watering date in gray_2, or not_set
                        // in cornflower when the plant has never been watered.
                        plantDto.lastWateredAt?.let { lastWateredAt ->
                            binding.footerText.text = formatDate(lastWateredAt)
                            binding.footerText.setTextColor(binding.root.context.let { ContextCompat.getColor(it, R.color.gray_2) })
                        } ?: run {
                            binding.footerText.text = fragment.resources.getString(R.string.not_set)
                            binding.footerText.setTextColor(binding.root.context.let { ContextCompat.getColor(it, R.color.cornflower) })
                        }

                        // captionText gets the same species listener as timeText, so either view
                        // opens the species picker.
                        listOf(binding.timeText, binding.captionText).forEach {
                            it.setOnClickListener(editSpeciesListener)
                        }

                        // headerText and footerText both open the last-watered date picker,
                        // despite the listener being named editNameListener.
                        listOf(binding.footerText, binding.headerText).forEach {
                            it.setOnClickListener(editNameListener)
                        }

                        // setText replaces whatever the user had typed with the stored name on
                        // every successful emission.
                        binding.inputField.setText(plantDto.name)
                        // The option list is made visible only here, after a full success has
                        // submitted items, so a success without a plant or a unit flag does not
                        // reveal it.
                        binding.itemRecycler.visibility = View.VISIBLE
                    }
                }
            }
            // Only the progress bar changes while loading; the list and fields keep their earlier
            // content.
            ApiResult.Status.LOADING -> {
                fragment.binding.loadingBar.visibility = View.VISIBLE
            }
            // An error only hides the progress bar. No message is shown here, and the previous
            // content stays on screen.
            ApiResult.Status.ERROR -> {
                fragment.binding.loadingBar.visibility = View.GONE
            }
        }
    }
}
