/*
 * Lists fourteen plant activity types for Moshi JSON; each @Json name matches its constant's
 * spelling, so the wire string equals the Kotlin name, and renaming a constant alone leaves the
 * serialized string unchanged.
 */
package app.cyvato

import com.squareup.moshi.Json

enum class PlantActivity {
    @Json(name = "water")
    water,
    @Json(name = "snooze")
    snooze,
    @Json(name = "check_soil")
    check_soil,
    @Json(name = "new_photo")
    new_photo,
    @Json(name = "new_plant")
    new_plant,
    @Json(name = "move_plant")
    move_plant,
    @Json(name = "question")
    question,
    @Json(name = "moment")
    moment,
    @Json(name = "repot")
    repot,
    @Json(name = "change_species")
    change_species,
    @Json(name = "note")
    note,
    @Json(name = "post")
    post,
    @Json(name = "enabled_fertilization")
    enabled_fertilization,
    @Json(name = "fertilize")
    fertilize
}
