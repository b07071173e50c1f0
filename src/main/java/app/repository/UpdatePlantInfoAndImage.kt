/*
 * Updates a plant on the server by uploading an optional new photo and sending edited plant
 * fields, reporting progress and outcome to a flow collector. The photo upload and the species and
 * field update start as two coroutines on the repository's scope, so they run side by side and are
 * awaited only afterwards. A missing image or an unchanged set of fields counts as SUCCESS without
 * a network call. When both sides succeed the repository is refreshed before success is emitted;
 * otherwise one of the two results is passed on.
 */
package app.repository

import greg.io.models.plant.PlantDto
import greg.io.models.util.ApiResult
import greg.io.networking.webservices.PlantsRequestBody
import greg.io.networking.webservices.SpeciesRequestBody
import app.util.toMultipartBuilder
import timber.log.Timber
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import java.time.Instant

/**
 * Holds one edit: the target plant, an optional new photo path, the edited values, and plantDto as
 * the stored plant they are compared against; invoke carries the edit out.
 */
internal class UpdatePlantInfoAndImage(
    private val repository: PlantsRepositoryImpl,
    private val plantId: Int?,
    private val imagePath: String?,

    // Modifiable properties
    private val speciesId: Int?,
    private val plantDto: PlantDto?,
    private val plantName: String?,
    private val acquiredDate: Instant?,
    private val directSunlight: Boolean?,
    private val sunlightHours: String?,
    private val windowDirectionCardinal: String?,
    private val growLight: Boolean?,
    private val potMaterialType: String?,
    private val potDrainage: Boolean?,
    private val soilVariety: String?,
    private val nearAirConditioning: Boolean?,
    private val nearHeater: Boolean?,
    private val nearHumidifier: Boolean?,
    private val environmentType: String?,
    private val potSizeInches: Float?,
    private val potSizeCentimeters: Float?,
    private val windowDistanceMeters: Float?,
    private val isFertilizerReminderEnabled: Boolean?,
    private val isOffSeasonReminder: Boolean?,
    private val lastWateredAt: Instant?,
) {
    /**
     * Emits LOADING first, then a final ApiResult; exceptions raised while awaiting the requests
     * or refreshing are caught and emitted as an ERROR.
     */
    suspend operator fun invoke(collector: FlowCollector<ApiResult<Any?>>) {

        collector.emit(ApiResult(ApiResult.Status.LOADING, null, null, null))
        val imageRequest = repository.scope.async {
            // With no photo path the upload is skipped and the image side reports SUCCESS, so it
            // never holds back the combined success check.
            if (imagePath == null) {
                return@async ApiResult(ApiResult.Status.SUCCESS, null, null, null)
            }
            val imagePart = repository.imageConverter
                .convert(imagePath, true)
                .toMultipartBuilder("file")
            // The converted image is sent as a multipart part named "file", and a null from
            // fetchResponse is treated as SUCCESS.
            repository.fetchResponse({
                repository.plantsApi.updatePlantPhoto(plantId.toString(), imagePart.build())
            }, "Error with update plant image")
                ?: ApiResult(ApiResult.Status.SUCCESS, null, null, null)
        }


        val plantRequest = repository.scope.async {
            // The species is saved only when speciesId is non-null and differs from the stored
            // species id; for example, with no stored plant and speciesId 5, null differs from 5
            // and the save is sent, while a null speciesId skips the save.
            if (speciesId != plantDto?.species?.id) {
                if (speciesId != null) {
                    repository.fetchResponse({
                        repository.speciesApi.saveSpecies(
                            SpeciesRequestBody.Edit(plantId.toString(), speciesId.toString())
                        )
                    }, "Error with update plant species")
                }
            }
            // Only send the plant update when a field differs from the stored plant
            if(
                plantName != plantDto?.name
                || acquiredDate != plantDto?.bornAt
                || directSunlight != plantDto?.directSunlight
                || sunlightHours != plantDto?.sunlightHours
                || windowDirectionCardinal != plantDto?.windowDirectionCardinal
                || growLight != plantDto?.growLight
                || potMaterialType != plantDto?.potMaterialType
                || potDrainage != plantDto?.potDrainage
                || soilVariety != plantDto?.soilVariety
                || nearAirConditioning != plantDto?.nearAirConditioning
                || nearHeater != plantDto?.nearHeater
                || nearHumidifier != plantDto?.nearHumidifier
                || environmentType != plantDto?.environmentType
                || potSizeInches != plantDto?.potSizeInches
                || potSizeCentimeters != plantDto?.potSizeCentimeters
                || windowDistanceMeters != plantDto?.windowDistanceMeters
                || isFertilizerReminderEnabled != plantDto?.hasFertilizerRemindersEnabled
                || isOffSeasonReminder != plantDto?.ignoreGrowingWindowRecommendation
                || lastWateredAt != plantDto?.lastWateredAt

            ) {
                // With plantDto null, a non-null acquiredDate differs from null, so the update is
                // sent.
                repository.fetchResponse({
                    // Every edited value is sent together, not just the changed ones, so the
                    // request carries the full set of editable fields.
                    repository.plantsApi.updatePlant(
                        plantId.toString(),
                        PlantsRequestBody.UpdatePlant(
                            bornAt = acquiredDate,
                            name = plantName,
                            potSize = potSizeInches,
                            potSizeCm = potSizeCentimeters,
                            directSunlight = directSunlight,
                            sunlightHours = sunlightHours,
                            windowDirectionCardinal = windowDirectionCardinal,
                            growLight = growLight,
                            potMaterialType = potMaterialType,
                            potDrainage = potDrainage,
                            soilType = soilVariety,
                            nearAirConditioner = nearAirConditioning,
                            nearHeater = nearHeater,
                            nearHumidifier = nearHumidifier,
                            environType = environmentType,
                            hasFertilizerRemindersEnabled = isFertilizerReminderEnabled,
                            ignoreGrowingWindowRecommendation = isOffSeasonReminder,
                            lastWatered = lastWateredAt,
                            windowDistanceMeters = windowDistanceMeters
                            )

                    )
                }, "Error with update plant")
            } else ApiResult(ApiResult.Status.SUCCESS, null, null, null)
        }

        // Awaiting rethrows any exception thrown inside either async block, which then lands in
        // the catch below.
        try {
            val imageResult = imageRequest.await()
            val plantResult = plantRequest.await()
            // For example, image ERROR with plant SUCCESS fails this check and the plant ERROR
            // check, so the image result is emitted.
            if (imageResult.status == ApiResult.Status.SUCCESS &&
                plantResult.status == ApiResult.Status.SUCCESS
            ) {
                repository.refreshAfterUpdate()
                // first() suspends until the plant's local DAO flow emits once, so success is
                // emitted only after that flow has produced a value for this id.
                repository.plantDao.observeById(plantId.toString(), null).first()
                collector.emit(plantResult)
            } else if (plantResult.status == ApiResult.Status.ERROR) {
                collector.emit(plantResult)
            } else {
                // Reached when the plant side is not ERROR but the pair is not fully successful,
                // so the image outcome decides what is emitted.
                collector.emit(imageResult)
            }
        } catch (e: Exception) {
            // The exception is logged at info level, and the collector gets only a generic
            // message.
            Timber.i(e, "Update failed")
            collector.emit(ApiResult(ApiResult.Status.ERROR, null, null, "Could not update plant"))
        }
    }
}
