/*
 * Builds a plant save from three sources: the photo path in selectedPhotoPath, the fields of the
 * plantDto in viewState, and the plant loaded earlier. It passes them to
 * plantRepository.createPlant. Each emitted status goes to actionStatus wrapped in a OneShot, and
 * an ERROR status is also reported.
 */
package app.editplant.callbacks

import app.util.OneShot
import greg.io.care_app_android.ui.editplant.EditPlantViewModel
import greg.io.models.util.ApiResult.Status

/**
 * Sends the edited plant, named [name], with the chosen photo (held in selectedPhotoPath) to the
 * repository and publishes the resulting status to [EditPlantViewModel.actionStatus].
 */
suspend fun EditPlantViewModel.submit(name: String) {
    val photoPath = selectedPhotoPath.value
    val plantDto = viewState.value?.data?.plantDto
    // A missing view state or metric flag counts as imperial.
    val useMetric = viewState.value?.data?.metric == true
    val current = plant
    val bornAt = plantDto?.bornAt
    // Only the pot size in the selected unit system is sent
    val potSizeCentimeters = if (useMetric) plantDto?.potSizeCentimeters else null
    // For example, with metric on, potSizeCentimeters is sent and potSizeInches is null; with it
    // off, the reverse.
    val potSizeInches = if (!useMetric) plantDto?.potSizeInches else null
    val directSunlight = plantDto?.directSunlight
    val sunlightHours = plantDto?.sunlightHours
    val windowDistanceMeters = plantDto?.windowDistanceMeters
    val windowDirectionCardinal = plantDto?.windowDirectionCardinal
    val growLight = plantDto?.growLight
    val potMaterialType = plantDto?.potMaterialType
    val potDrainage = plantDto?.potDrainage
    val soilVariety = plantDto?.soilVariety
    val environmentType = plantDto?.environmentType
    val nearAirConditioning = plantDto?.nearAirConditioning
    val nearHeater = plantDto?.nearHeater
    val nearHumidifier = plantDto?.nearHumidifier
    // speciesId is null when no species has been chosen.
    val speciesId = plantDto?.species?.id
    val lastWateredAt = plantDto?.lastWateredAt
    // current is the plant stored by loadPlant and may be null.
    plantRepository.createPlant(
        plant = current,
        imagePath = photoPath,
        name = name,
        bornAt = bornAt,
        potSizeInches = potSizeInches,
        potSizeCentimeters = potSizeCentimeters,
        directSunlight = directSunlight,
        sunlightHours = sunlightHours,
        windowDirectionCardinal = windowDirectionCardinal,
        growLight = growLight,
        potMaterialType = potMaterialType,
        potDrainage = potDrainage,
        soilVariety = soilVariety,
        nearAirConditioning = nearAirConditioning,
        nearHeater = nearHeater,
        nearHumidifier = nearHumidifier,
        environmentType = environmentType,
        lastWateredAt = lastWateredAt,
        windowDistanceMeters = windowDistanceMeters,
        speciesId = speciesId,
    ).collect { result ->
        result?.status?.let { actionStatus.value = OneShot(value = it) }
        // An emission with a null status sets no action status and is not reported.
        if (result?.status == Status.ERROR) reportError("editPlant", "something_went_wrong")
    }
}
