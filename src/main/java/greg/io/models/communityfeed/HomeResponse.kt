/*
 * Holds a required CTA read from "cta" and a nullable one from "default_cta".
 */
package greg.io.models.communityfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeResponse(

    @Json(name = "cta")
    val cta: CTA,

    @Json(name = "default_cta")
    val defaultCta: CTA?,

)
