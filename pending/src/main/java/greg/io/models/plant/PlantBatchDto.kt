package greg.io.models.plant

import java.time.LocalDate
import yh.p_2
import yh.u_2

/**
 * Every field is required; reading fails if one is missing or null.
 */
@u_2(generateAdapter = true)
data class PlantBatchDto(
    @p_2(name = "title")
    val title: String,
    @p_2(name = "date")
    val date: LocalDate,
    @p_2(name = "plants")
    val plants: List<PlantDto>
)
