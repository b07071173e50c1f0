/*
 * Holds a titled, dated batch of plants, mapped by Moshi to the JSON keys title, date and plants.
 */
package greg.io.models.plant

import java.time.LocalDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlantBatchDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "date")
    val date: LocalDate,
    @Json(name = "plants")
    val plants: List<PlantDto>
)
