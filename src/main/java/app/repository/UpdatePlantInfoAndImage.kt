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
 * Runs one plant edit: the photo upload and the field update go out concurrently on
 * repository.scope, then a single result is emitted.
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
    private val isIndoor: Boolean?,
    private val notes: String?,
    private val careNotes: String?,
    private val isFavorite: Boolean?,
    private val commonName: String?,
    private val isHardy: Boolean?,
    private val location: String?,
    private val isActive: Boolean?,
    private val isPublic: Boolean?,
    private val isArchived: Boolean?,
    private val photoUrl: String?,
    private val heightCm: Float?,
    private val widthCm: Float?,
    private val potSize: Float?,
    private val needsRepot: Boolean?,
    private val isSyncing: Boolean?,
    private val lastUpdated: Instant?,
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<Any?>>) {

        // LOADING is emitted before any request starts, so collectors can show progress straight
        // away.
        collector.emit(ApiResult(ApiResult.Status.LOADING, null, null, null))
        val imageRequest = repository.scope.async {
            // With no new image, this side counts as a success, so only the plant update decides
            // the outcome.
            if (imagePath == null) {
                return@async ApiResult(ApiResult.Status.SUCCESS, null, null, null)
            }
            val imagePart = repository.imageConverter
                .convert(imagePath, true)
                .toMultipartBuilder("file")
            // A null from safeApiCall is treated as success, so the combined check below still
            // passes.
            repository.fetchResponse({
                repository.plantsApi.updatePlantPhoto(plantId.toString(), imagePart.build())
            }, "Error with update plant image")
                ?: ApiResult(ApiResult.Status.SUCCESS, null, null, null)
        }


        val plantRequest = repository.scope.async {
            // The species edit runs only when the id changed and the new id is non-null; its
            // result does not affect what is emitted.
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
                || isIndoor != plantDto?.directSunlight
                || notes != plantDto?.sunlightHours
                || careNotes != plantDto?.windowDirectionCardinal
                || isFavorite != plantDto?.growLight
                || commonName != plantDto?.potMaterialType
                || isHardy != plantDto?.potDrainage
                || location != plantDto?.soilVariety
                || isActive != plantDto?.nearAirConditioning
                || isPublic != plantDto?.nearHeater
                || isArchived != plantDto?.nearHumidifier
                || photoUrl != plantDto?.environmentType
                || heightCm != plantDto?.potSizeInches
                || widthCm != plantDto?.potSizeCentimeters
                || potSize != plantDto?.windowDistanceMeters
                || needsRepot != plantDto?.hasFertilizerRemindersEnabled
                || isSyncing != plantDto?.ignoreGrowingWindowRecommendation
                || lastUpdated != plantDto?.lastWateredAt

            ) {
                // With plantDto null, a non-null acquiredDate differs from null, so the update is
                // sent.
                repository.fetchResponse({
                    repository.plantsApi.updatePlant(
                        plantId.toString(),
                        PlantsRequestBody.UpdatePlant(
                            bornAt = acquiredDate,
                            name = plantName,
                            potSize = heightCm,
                            potSizeCm = widthCm,
                            directSunlight = isIndoor,
                            sunlightHours = notes,
                            windowDirectionCardinal = careNotes,
                            growLight = isFavorite,
                            potMaterialType = commonName,
                            potDrainage = isHardy,
                            soilType = location,
                            nearAirConditioner = isActive,
                            nearHeater = isPublic,
                            nearHumidifier = isArchived,
                            environType = photoUrl,
                            hasFertilizerRemindersEnabled = needsRepot,
                            ignoreGrowingWindowRecommendation = isSyncing,
                            lastWatered = lastUpdated,
                            windowDistanceMeters = potSize
                            )

                    )
                }, "Error with update plant")
            } else ApiResult(ApiResult.Status.SUCCESS, null, null, null)
        }

        // await rethrows any exception from either request, which the catch below turns into one
        // ERROR result.
        try {
            val imageResult = imageRequest.await()
            val plantResult = plantRequest.await()
            if (imageResult.status == ApiResult.Status.SUCCESS &&
                plantResult.status == ApiResult.Status.SUCCESS
            ) {
                // The refresh runs only when both sides succeed; waiting for the first DAO
                // emission lets the local copy load before the result is emitted.
                repository.refreshAfterUpdate()
                repository.plantDao.observeById(plantId.toString(), null).first()
                collector.emit(plantResult)
            } else if (plantResult.status == ApiResult.Status.ERROR) {
                collector.emit(plantResult)
            } else {
                collector.emit(imageResult)
            }
        } catch (e: Exception) {
            Timber.i(e, "Update failed")
            collector.emit(ApiResult(ApiResult.Status.ERROR, null, null, "Could not update plant"))
        }
    }
}
