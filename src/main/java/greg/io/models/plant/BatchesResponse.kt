/*
 * Moshi-mapped wrapper around a required, non-null list of plant batches.
 */
package greg.io.models.plant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BatchesResponse(
  @Json(name = "results")
  public val results: List<PlantBatchDto>,
)
