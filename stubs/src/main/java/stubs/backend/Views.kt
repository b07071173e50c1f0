// Backend replacement: the JSON shapes shared by several endpoint families (users, settings, cities,
// species, plants, tasks), under the names the app's models and *JsonAdapter classes read.
package stubs.backend

import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit

fun rich(url: String?, id: Int? = null) = mapOf("content_url" to (url ?: ""), "thumbnail_url" to url, "type" to "image", "id" to id)

fun Store.userDto(u: User, viewer: User? = null) = mapOf(
    "id" to u.id, "first_name" to u.firstName, "username" to u.username, "avatar_url" to u.avatarUrl, "points" to u.points,
    "share_url" to "https://carehub.example/u/${u.username}", "display_name" to (u.fullName ?: u.firstName.ifBlank { u.username }),
    "is_friend" to (viewer != null && follows.containsKey(viewer.id to u.id)), "is_verified" to u.isVerified, "is_staff" to u.isStaff)

fun cityJson(c: City) = mapOf(
    "id" to c.id, "state" to c.state, "name" to c.name, "city_name" to c.name, "state_name" to c.stateName,
    "country_name" to c.country, "state_full" to c.stateName, "name_and_state" to "${c.name}, ${c.state}",
    "city_and_state_name" to "${c.name}, ${c.stateName}", "latitude" to c.lat, "longitude" to c.lng,
    "re-Platitude" to c.lat, "rep_longitude" to c.lng, "slug" to c.name.lowercase().replace(' ', '-'),
    "altitude" to c.alt, "countryISO2" to c.iso2)

fun regionJson(c: City?) = c?.let { cityJson(it) + mapOf("id" to "${it.id}", "rep_latitude" to it.lat) }

fun Store.settings(u: User) = mapOf(
    "user" to "${u.id}", "email" to u.email, "first_name" to u.firstName, "username" to u.username, "bio" to u.bio,
    "timezone" to u.timezone, "units" to u.units, "city" to city(u)?.let { cityJson(it) }, "hide_city" to u.hideCity,
    "has_location_onboarded" to u.hasLocationOnboarded, "goal_type" to u.goalType, "is_public" to u.isPublic,
    "share_url" to "https://carehub.example/u/${u.username}", "avatar_url" to u.avatarUrl,
    "has_watering_notifications_enabled" to u.wateringNotifications, "has_auto_weather_updates_enabled" to u.autoWeatherUpdates,
    "has_follow_notifications_enabled" to u.followNotifications, "has_like_notifications_enabled" to u.likeNotifications,
    "points" to u.points, "last_login_at" to u.lastLoginAt?.toString(), "is_verified" to u.isVerified, "is_staff" to u.isStaff,
    "referral_source" to u.referralSource, "persona" to u.persona, "experience_level" to u.experienceLevel,
    "plant_count_bucket" to u.plantCountBucket)

fun tagName(s: Species) = s.genus.lowercase()

fun Store.speciesDto(s: Species?, viewer: User? = null): J? = s?.let {
    val owners = plants.values.filter { p -> p.speciesId == s.id && p.userId != viewer?.id }.mapNotNull { p -> users[p.userId] }.distinct()
    mapOf("id" to s.id, "primary_name" to s.name, "primary_photo_url" to imgUrl("species-${s.id}"),
        "thumbnail_url" to imgUrl("species-${s.id}"), "scientific_name" to s.sci,
        "url" to "https://carehub.example/species/${s.id}", "users" to owners.map { userDto(it, viewer) },
        "users_count" to owners.size, "tag" to mapOf("name" to tagName(s), "display_name" to s.genus))
}

fun Store.speciesInfo(s: Species) = mapOf(
    "id" to s.id, "name" to s.name, "primary_name" to s.name, "scientific_name" to s.sci, "genus" to s.genus,
    "family" to s.family, "order" to s.order, "secondary_names" to s.other, "description" to s.desc,
    "photos" to listOf(imgUrl("species-${s.id}"), imgUrl("species-${s.id}-2"), imgUrl("species-${s.id}-3")))

fun Store.waterMl(p: Plant) = (((p.env["pot_size_cm"] as? Number)?.toDouble() ?: 15.0) * 16).toInt()
fun Store.waterAmount(u: User, p: Plant) = if (u.units == "metric") "${waterMl(p)} ml" else "${Math.round(waterMl(p) / 29.57)} oz"

val soilTypes = listOf("potting_mix" to "Potting mix", "cactus_mix" to "Cactus mix", "orchid_bark" to "Orchid bark", "peat" to "Peat")
val potMaterials = listOf("plastic" to "Plastic", "terracotta" to "Terracotta", "ceramic" to "Ceramic", "metal" to "Metal")
fun sortable(l: List<Pair<String, String>>) = l.withIndex().associate { (i, v) -> v.first to mapOf("label" to v.second, "sort_index" to i) }

fun Store.plantDto(p: Plant): J {
    val u = user(p.userId)
    val watered = lastWatered(p)
    val due = due(p, "water")
    val freq = p.waterDays ?: species(p.speciesId)?.waterDays ?: 7
    val recent = actionsOf(p).maxByOrNull { it.date }
    val waters = actionsOf(p).filter { it.type == "water" }
    return p.env + mapOf(
        "id" to p.id, "born_at" to p.bornAt, "last_watered_at" to watered,
        "water_urgency" to (watered ?: p.createdAt).let { minOf(1.0, Duration.between(it, now()).toHours() / (freq * 24.0)) },
        "next_watering_day_title" to due?.let { dayTitle(daysAway(u, it)) }, "user" to p.userId, "name" to p.name,
        "photo" to photo(p), "species" to speciesDto(species(p.speciesId), u),
        "stats" to mapOf("num_waters" to waters.size, "num_snoozes" to actionsOf(p).count { snoozes(it.type, "water") },
            "num_streaks" to 0, "birthday" to p.bornAt?.atZone(zone(u))?.toLocalDate()?.toString(),
            "last_watered_date" to watered?.atZone(zone(u))?.toLocalDate()?.toString(),
            "water_amount" to waterAmount(u, p), "water_amount_full" to "Give about ${waterAmount(u, p)} of water"),
        "has_fertilizer_reminders_enabled" to p.fertilizerReminders, "ignore_growing_window_recommendation" to p.ignoreGrowingWindow,
        "has_water_reminders_enabled" to p.waterReminders, "share_url" to "https://carehub.example/p/${p.id}",
        "most_recent_action" to recent?.let { mapOf("id" to it.id, "date_action" to it.date, "action_type" to it.type) },
        "ratings" to mapOf("needs_rating" to false),
        "eligible_soil_types" to sortable(soilTypes), "eligible_pot_material_types" to sortable(potMaterials))
}

fun Store.taskJson(t: Task): J {
    val p = t.plant
    val lastDone = last(p) { it == t.type }
    return mapOf("id" to "${t.type}-${p.id}", "target_ts" to t.due, "task_type" to t.type,
        "thumbnail" to rich(photo(p) ?: imgUrl("plant"), p.coverMediaId), "title" to p.name,
        "subtitle" to (species(p.speciesId)?.name ?: "Unknown species"),
        "last_done_at" to (if (t.type == "water") lastWatered(p) else lastDone?.date)?.let { "${actionTitle(t.type)} ${ago(user(p.userId), it)}" },
        "last_action_id" to lastDone?.id,
        "quantifier" to if (t.type == "water") waterAmount(user(p.userId), p) else "Every ${if (t.type == "fertilize") p.fertilizeDays else p.repotDays} days",
        "primary_action" to t.type, "secondary_action" to if (t.type == "water") "check_soil" else null,
        "attributes" to mapOf("plant_id" to p.id, "fertilizer_type_id" to if (t.type == "fertilize") p.fertilizerTypeId else null))
}

/** How long ago [t] was, in the user's days, as the care tab shows it beside a task (the app shows the text as sent). */
fun Store.ago(u: User, t: Instant) = when (val days = ChronoUnit.DAYS.between(t.atZone(zone(u)).toLocalDate(), today(u))) {
    0L -> "today"; 1L -> "yesterday"; else -> "$days days ago"
}

/** Tasks grouped by days away (overdue counts as today), then by task type. */
fun Store.groups(tasks: List<Task>) = tasks.groupBy { it.daysAway }.toSortedMap().map { (days, ts) ->
    mapOf("days_away" to days, "days_away_title" to dayTitle(days), "sections" to ts.groupBy { it.type }.map { (type, l) ->
        mapOf("key" to type, "title" to type.replaceFirstChar { it.uppercase() }, "tasks" to l.map { taskJson(it) })
    })
}
