/*
 * Setting actions mapped through Moshi @Json names; unknown has no annotation, so Moshi uses its
 * constant name.
 */
package app.cyvato

import com.squareup.moshi.Json

enum class PlantSettingAction {
    @Json(name = "set_location")
    set_location,
    @Json(name = "enable_reminders")
    enable_reminders,
    @Json(name = "mark_fertilized")
    mark_fertilized,
    unknown,
}
