/*
 * Writes each result's species name into a shared holder, preferring the common name over the
 * scientific one.
 */
package addplant2

import greg.io.models.species.SpeciesInfoDto
import greg.io.models.util.ApiResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class SpeciesNameCollector(
    private val holder: Ref.ObjectRef<String?>,
) : FlowCollector<ApiResult<SpeciesInfoDto?>?> {
    override suspend fun emit(value: ApiResult<SpeciesInfoDto?>?) {
        var speciesName: String? = null
        if (value?.status == ApiResult.Status.SUCCESS) {
            val data = value.data
            if (data != null) {
                speciesName = data.name
                    ?: data.scientificName
            }
        }
        // Written on every emission, so a failed or null result clears any earlier name to null.
        holder.element = speciesName
    }
}
