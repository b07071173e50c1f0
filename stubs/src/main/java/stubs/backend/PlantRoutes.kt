// Backend replacement: PlantsApi, SpeciesApi and TimelineApi endpoints and the media store — plants
// (v1, v2 with plantcard_sections), updates, photos and gallery, tasks, care actions and undo, notes,
// timeline, scans and bulk add, species search/summaries/save, care pages, sunshine, random names.
package stubs.backend

import java.time.Duration
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Locale
import java.util.UUID

/** A 1x1 PNG served for every /img/ URL (species photos, placeholders). */
val PNG: ByteArray = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")

fun Store.weather(u: User) = city(u)?.let { c ->
    fun e(label: String, value: String) = mapOf("label" to label, "value" to value)
    mapOf("conditions" to e("Conditions", "Partly cloudy"), "location" to e("Location", c.name), "humidity" to e("Humidity", "45%"),
        "sunlight" to e("Sunlight", "6 h"), "clouds" to e("Clouds", "40%"),
        "temperature" to e("Temperature", if (u.units == "metric") "21°C" else "70°F"), "freezing" to false)
}

fun Store.sunshine(u: User): J {
    val fmt = DateTimeFormatter.ofPattern("MMM d", Locale.US)
    val today = today(u)
    val days = (-6L..1L).map { today.plusDays(it) }
    return mapOf("summary" to mapOf("title" to "Sunshine", "subtitle" to "Hours of direct sun per day", "today" to today.format(fmt)),
        "data" to days.map { mapOf(it.format(fmt) to 4.0 + (it.dayOfYear % 5)) })
}

fun Store.section(u: User, type: String, items: List<Any?>, extra: J = emptyMap()) =
    mapOf("section_type" to type, "is_paywalled" to (!u.premium && type in paywalledSections), "items" to items) + extra

fun Store.sections(p: Plant, types: Set<String>?): List<J> {
    val u = user(p.userId)
    val s = species(p.speciesId)
    val today = today(u)
    val dueW = due(p, "water")
    val thirsty = dueW != null && daysAway(u, dueW) == 0
    val watered = lastWatered(p)
    val fert = due(p, "fertilize")
    val pastFert = actionsOf(p).filter { it.type == "fertilize" }.map { it.date.atZone(zone(u)).toLocalDate() }.sorted()
    val ux = mapOf("background_color" to "#E8F5E9", "accent_color" to "#2E7D32")
    val all = linkedMapOf<String, () -> J>(
        "health_status" to { section(u, "health_status", listOf(mapOf("is_healthy" to !thirsty,
            "title" to if (thirsty) "${p.name} is thirsty" else "${p.name} is doing well",
            "cta_text" to if (thirsty) "Water now" else null, "cta_type" to if (thirsty) "water" else null))) },
        "water" to { section(u, "water", listOf(mapOf("is_healthy" to !thirsty, "water_amount" to waterAmount(u, p),
            "water_amount_full" to "Give about ${waterAmount(u, p)} of water",
            "last_watering_day_title" to (watered?.let { val d = Duration.between(it, now()).toDays(); if (d == 0L) "Today" else "$d days ago" } ?: "Never"),
            "next_watering_day_title" to (dueW?.let { dayTitle(daysAway(u, it)) } ?: "Off"),
            "last_watering_date" to (watered ?: p.createdAt).atZone(zone(u)).toLocalDate(),
            "next_watering_date" to (dueW?.atZone(zone(u))?.toLocalDate() ?: today),
            "cta_text" to "Water", "status" to if (thirsty) "needs_water" else "ok")), mapOf("care_page_type" to "water")) },
        "fertilizer_info" to { section(u, "fertilizer_info", listOf(mapOf("type_id" to (p.fertilizerTypeId ?: "liquid"),
            "past_fertilize_dates" to pastFert, "frequency_days" to p.fertilizeDays, "is_recommended" to true,
            "upcoming_fertilize_dates" to (fert?.let { f -> (0L..2L).map { f.atZone(zone(u)).toLocalDate().plusDays(it * p.fertilizeDays) } } ?: emptyList()),
            "description_html" to "Feed every ${p.fertilizeDays} days in the growing season.",
            "cta" to if (p.fertilizerReminders) null else "Turn on reminders",
            "task" to fert?.let { taskJson(Task(p, "fertilize", it, daysAway(u, it))) })), mapOf("care_page_type" to "fertilizer")) },
        "indoor_sunlight" to { section(u, "indoor_sunlight", listOf(mapOf("is_healthy" to true, "cta_text" to s?.light,
            "direct_sunlight" to p.env["direct_sunlight"], "environ_type" to (p.env["environ_type"] ?: "indoor"),
            "grow_light" to p.env["grow_light"], "status" to "ok", "indoor_sunlight_status_title" to (s?.light ?: "Unknown"),
            "indoor_sunlight_status_enum" to 1, "distance_to_window_zone" to 1,
            "distance_to_window_zone_labels" to listOf("Near", "Medium", "Far"))), mapOf("care_page_type" to "light")) },
        "light" to { section(u, "light", listOf(mapOf("is_healthy" to true, "cta_text" to s?.light, "min_optimal_dli_mol" to 6,
            "max_optimal_dli_mol" to 16, "min_tolerable_dli_mol" to 3, "max_tolerable_dli_mol" to 25, "received_dli_mol" to 10))) },
        "sunshine" to { section(u, "sunshine", listOf(mapOf("is_healthy" to true)), mapOf("is_eligible" to (u.cityId != null))) },
        "weather" to { section(u, "weather", listOf(mapOf("is_healthy" to true))) },
        "timeline_events" to { section(u, "timeline_events", timelineGroups(u, timeline(p).take(5))) },
        "expert_help" to { section(u, "expert_help", listOf(mapOf("num_previous_questions" to
            posts.values.count { it.authorId == u.id && it.type == "question" && it.plants.any { c -> c.i("id") == p.id } }))) },
        "species_info" to { section(u, "species_info", listOfNotNull(s?.let { speciesInfo(it) })) },
        "taxonomy" to { section(u, "taxonomy", listOfNotNull(s?.let { speciesInfo(it) })) },
        "personalized_tips" to { section(u, "personalized_tips", listOf(mapOf("type" to "water", "sort_index" to 0,
            "icon_url" to imgUrl("tip-water"), "short_icon_url" to imgUrl("tip-water-small"), "title" to "Check the soil first",
            "description" to "Water when the top few centimetres are dry.", "has_detail_page" to true, "ux_overrides" to ux)),
            mapOf("is_eligible" to true)) },
        "care_guides" to { section(u, "care_guides", listOf("water" to "Every ${p.waterDays ?: s?.waterDays ?: 7} days",
            "light" to (s?.light ?: "Bright indirect light"), "fertilizer" to "Every ${p.fertilizeDays} days").mapIndexed { i, (k, v) ->
            mapOf("type" to k, "sort_index" to i, "icon_url" to imgUrl("guide-$k"), "short_icon_url" to imgUrl("guide-$k-small"),
                "attribute" to k.replaceFirstChar { it.uppercase() }, "value" to v, "ux_overrides" to ux)
        }) },
        "community" to { section(u, "community", listOfNotNull(s?.let { sp ->
            speciesDto(sp, u)?.let { d -> mapOf("users" to d["users"], "users_count" to d["users_count"], "tag" to d["tag"]) } })) })
    return all.filter { types.isNullOrEmpty() || it.key in types || it.key == "species_info" }.map { it.value() }
}

fun Store.timelineGroups(u: User, entries: List<Pair<java.time.Instant, J>>) = entries.groupBy {
    it.first.atZone(zone(u)).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US))
}.map { (title, l) -> mapOf("title" to title, "entries" to l.map { it.second }) }

fun Store.plantV2(p: Plant, types: Set<String>?): J {
    val env = listOf("pot_size", "pot_size_cm", "soil_type", "pot_material_type", "pot_drainage", "environ_type",
        "direct_sunlight", "window_distance_meters", "grow_light", "window_direction_cardinal")
    return mapOf("id" to p.id, "name" to p.name, "photo" to photo(p), "share_url" to "https://carehub.example/p/${p.id}",
        "thumbnail_url" to photo(p), "species_name" to species(p.speciesId)?.name, "species_id" to p.speciesId,
        "plantcard_sections" to sections(p, types),
        "pct_complete" to (listOf(p.speciesId) + env.map { p.env[it] }).count { it != null } * 100 / (env.size + 1),
        "has_fertilizer_reminders_enabled" to p.fertilizerReminders, "ignore_growing_window_recommendation" to p.ignoreGrowingWindow)
}

fun Store.batches(u: User, ps: List<Plant>, types: Set<String>?) =
    mapOf("count" to ps.size, "weather" to weather(u), "sunshine" to sunshine(u), "plants" to ps.map { plantV2(it, types) })

val UPDATABLE = listOf("pot_size", "pot_size_cm", "direct_sunlight", "sunlight_hours", "window_direction_cardinal", "grow_light",
    "pot_material_type", "pot_drainage", "soil_type", "near_air_conditioner", "near_heater", "near_humidifier", "environ_type",
    "window_distance_meters", "light_type", "geolocation")

fun Store.updatePlant(p: Plant, j: J) {
    j.s("name")?.takeIf { it.isNotBlank() }?.let { p.name = it }
    j.t("born_at")?.let { p.bornAt = it }
    UPDATABLE.filter { j.containsKey(it) }.forEach { p.env[it] = j[it] }
    j.b("has_fertilizer_reminders_enabled")?.let { p.fertilizerReminders = it }
    j.b("ignore_growing_window_recommendation")?.let { p.ignoreGrowingWindow = it }
    j.b("has_water_reminders_enabled")?.let { p.waterReminders = it }
    j.t("last_watered")?.let { p.initialWatered = it }
    j.s("last_watered_weeks_ago_estimate")?.let { e ->
        Regex("\\d+").find(e)?.value?.toLong()?.let { p.initialWatered = now().minus(Duration.ofDays(7 * it)) }
    }
}

fun Store.mediaFrom(r: Req, name: String): Pair<Media, String?> {
    if (!r.isMultipart) {
        val data = r.json.s(name) ?: bad("$name is required")
        return addMedia(r.me, Base64.getMimeDecoder().decode(data.substringAfter("base64,")), null, r.json.s("source")) to r.json.s("source")
    }
    val f = r.file(name) ?: bad("$name is required")
    val source = r.parts.find { it.name == "source" }?.let { String(it.bytes) }
    return addMedia(r.me, f.bytes, f.type, source) to source
}

fun Store.scanJson(s: Scan, viewer: User): J {
    val f = s.fields
    return f.filterKeys { it != "cover_media_id" && it != "species" } + mapOf("id" to s.id, "created_at" to s.createdAt,
        "updated_at" to s.updatedAt, "cover_media" to (f.i("cover_media_id"))?.let { rich(mediaUrl(it), it) },
        "species" to speciesDto(species(f.m("species")?.i("id")), viewer),
        "corrected_species" to f.m("species")?.i("id")?.takeIf { it != s.firstSpeciesId }?.let { speciesDto(species(it), viewer) },
        "scanned_plant_id" to s.plantId?.toString(), "added" to (s.plantId != null))
}

fun Store.carePage(s: Species?, type: String, p: Plant?): J {
    val order = listOf("water", "light", "fertilizer", "humidity", "soil", "repotting")
    val name = p?.name ?: s?.name ?: "your plant"
    val title = type.replace('_', ' ').replaceFirstChar { it.uppercase() }
    val body = when (type) {
        "water" -> "Water ${name} every ${p?.waterDays ?: s?.waterDays ?: 7} days, when the top of the soil is dry."
        "light", "indoor_sunlight", "sunshine" -> "${name} likes ${(s?.light ?: "bright indirect light").lowercase()}."
        "fertilizer", "fertilize" -> "Feed ${name} every ${p?.fertilizeDays ?: 30} days in spring and summer."
        else -> "$title care for ${name}."
    }
    val i = order.indexOf(type)
    fun link(t: String?) = t?.let { mapOf("type" to it, "title" to it.replaceFirstChar { c -> c.uppercase() }) }
    return mapOf("type" to type, "trait" to mapOf("icon" to rich(imgUrl("guide-$type")), "title" to title),
        "header_media" to rich(imgUrl("care-$type")), "thumbnail" to rich(imgUrl("care-$type-small")), "title" to "$title guide",
        "header" to name, "body_html" to "<p>$body</p>", "is_paywall_active" to false, "is_header_media_paywalled" to false,
        "faqs" to listOf(mapOf("question_html" to "How do I know ${name} needs ${type.lowercase()}?", "answer_html" to "<p>$body</p>")),
        "linked_pages" to emptyList<Any>(), "next_page" to link(order.getOrNull(i + 1).takeIf { i >= 0 }),
        "prev_page" to link(order.getOrNull(i - 1)))
}

fun Store.completeTask(u: User, t: J): String {
    val id = t.s("id") ?: bad("task id is required")
    val type = t.s("task_type") ?: id.substringBefore('-')
    val p = plantOf(u, t.m("attributes")?.i("plant_id") ?: id.substringAfterLast('-').toIntOrNull())
    val action = t.s("action").orEmpty().lowercase()
    when {
        action in setOf("delete", "remove", "disable") -> when (type) {
            "water" -> p.waterReminders = false; "fertilize" -> p.fertilizerReminders = false; else -> p.targets.remove(type)
        }
        action.contains("snooze") || action == "check_soil" || action == "skip" ->
            act(u, p, if (type == "fertilize") "snooze_fertilizing" else action)
        else -> {
            act(u, p, type)
            t.m("attributes")?.s("fertilizer_type_id")?.let { p.fertilizerTypeId = it }
        }
    }
    return id
}

fun Router.plantRoutes() {
    get("/plants/plants/") { r -> plantsOf(r.me).let { mapOf("count" to it.size, "next" to null, "previous" to null, "results" to it.map { p -> plantDto(p) }) } }
    get("/plants/plants/generate_name/") { r -> mapOf("result" to randomName(r.me)) }
    post("/plants/plants/bulk_update/") { r ->
        val ids = r.json.l("updated_plant_ids")?.mapNotNull { (it as? Number)?.toInt() }
        val obj = r.json.m("update_plant_object") ?: bad("update_plant_object is required")
        val fields = r.json.strs("updated_fields") ?: bad("updated_fields is required")
        val keys = obj.keys.filter { it in fields }.ifEmpty { obj.keys.toList() }
        plantsOf(r.me).filter { ids == null || it.id in ids }.forEach { updatePlant(it, obj.filterKeys { k -> k in keys }) }; null
    }
    get("/plants/plants/{plantId}/") { r -> plantDto(plantOf(r.me, r.id("plantId"))) }
    patch("/plants/plants/{plantId}/") { r ->
        // A plant id that is not a number ("null") adds a new plant.
        val p = r.p("plantId").toIntOrNull()?.let { plantOf(r.me, it) } ?: newPlant(r.me, r.json.i("species_id"), r.json.s("name"))
        updatePlant(p, r.json); plantDto(p)
    }
    post("/plants/plants/{plantId}/update_photo/") { r ->
        val p = plantOf(r.me, r.id("plantId"))
        val m = mediaFrom(r, "file").first
        m.plantId = p.id; p.coverMediaId = m.id
        plantDto(p)
    }
    get("/plants/plants-v2/") { r ->
        val types = r.q("section_types")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet()
        batches(r.me, plantsOf(r.me), types)
    }
    get("/plants/plants-v2/{plantId}/") { r -> batches(r.me, listOf(plantOf(r.me, r.id("plantId"))), null) }
    get("/plants/sunshine/") { r -> sunshine(r.me) }
    get("/plants/tasks/") { r ->
        val types = r.query["task_type"].orEmpty().flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }
        mapOf("time_based_groups" to groups(tasks(r.me, types)))
    }
    put("/plants/tasks/") { r ->
        val type = r.json.s("task_type")?.takeIf { it in setOf("water", "fertilize", "repot") } ?: bad("task_type must be water, fertilize or repot")
        val a = r.json.m("attributes") ?: bad("attributes is required")
        val p = plantOf(r.me, a.i("plant_id"))
        p.targets[type] = r.json.t("target_ts_local") ?: bad("target_ts_local is required")
        val freq = r.json.i("requested_frequency_days")?.takeIf { it > 0 }
        when (type) {
            "water" -> { p.waterReminders = true; freq?.let { p.waterDays = it } }
            "fertilize" -> { p.fertilizerReminders = true; freq?.let { p.fertilizeDays = it }; a.s("fertilizer_type_id")?.let { p.fertilizerTypeId = it } }
            else -> freq?.let { p.repotDays = it }
        }
        mapOf("time_based_group" to groups(tasks(r.me, listOf(type)).filter { it.plant === p }).first())
    }
    post("/plants/tasks/complete/") { r ->
        val before = r.me.points
        val done = r.json.maps("tasks").map { completeTask(r.me, it) }
        val xp = r.me.points - before
        Res(200, mapOf("ids" to done, "updated_time_based_groups" to groups(tasks(r.me))),
            if (xp > 0) mapOf("greg-points" to "$xp", "greg-points-message" to "for plant care") else emptyMap())
    }
    post("/plants/actions/") { r ->
        val p = plantOf(r.me, r.json.i("plant") ?: bad("plant is required"))
        val type = r.json.s("action_type")?.lowercase() ?: bad("action_type is required")
        val (a, xp) = act(r.me, p, type, r.json.t("date_action")?.coerceAtMost(now()) ?: now())
        // The app deletes a plant by posting its FATALITY action.
        if (type in setOf("fatality", "death", "dead", "died", "delete", "remove")) deletePlant(p)
        val body = mapOf("action" to mapOf("plant" to p.id, "date_action" to a.date, "action_type" to a.type,
            "action_details" to actionTitle(a.type), "hours_since" to 0, "user" to r.me.id),
            "should_show_review_prompt" to false, "should_show_push_prompt" to false)
        Res(200, body, if (xp > 0) mapOf("greg-points" to "$xp", "greg-points-message" to "for plant care: ${p.name}") else emptyMap())
    }
    delete("/plants/actions/{actionId}/") { r ->
        val id = r.id("actionId")
        if (!actions.removeIf { it.id == id && it.userId == r.me.id }) fail(404, "No such action: $id"); null
    }
    post("/plants/note/") { r ->
        val p = plantOf(r.me, r.json.i("plant_id") ?: bad("plant_id is required"))
        notes += Note(nextId(), p.id, r.json.s("note")?.takeIf { it.isNotBlank() } ?: bad("note is required"), now()); null
    }
    delete("/plants/note/{plantNoteId}/") { r ->
        val id = r.id("plantNoteId")
        if (!notes.removeIf { it.id == id && plants[it.plantId]?.userId == r.me.id }) fail(404, "No such note: $id"); null
    }
    get("/plants/timeline/{plantId}/") { r ->
        val all = timeline(plantOf(r.me, r.id("plantId")))
        val from = r.q("cursor")?.toIntOrNull() ?: 0
        mapOf("cursor" to if (from + 20 < all.size) "${from + 20}" else "", "entries" to timelineGroups(r.me, all.drop(from).take(20)))
    }
    get("/plants/gallery/{plantId}/") { r ->
        val p = plantOf(r.me, r.id("plantId"))
        val all = media.values.filter { it.plantId == p.id }.sortedByDescending { it.id }
        val from = r.q("cursor")?.toIntOrNull() ?: 0
        val cover = photo(p)
        mapOf("cursor" to if (from + 20 < all.size) "${from + 20}" else "", "media" to all.drop(from).take(20).map {
            mapOf("media_id" to it.id, "url" to mediaUrl(it.id), "is_moment" to true, "cover" to (mediaUrl(it.id) == cover),
                "date" to it.createdAt.atZone(zone(r.me)).toLocalDate().toString(), "created_at" to it.createdAt)
        })
    }
    post("/plants/gallery/cover/{plantId}/") { r ->
        val p = plantOf(r.me, r.id("plantId"))
        val m = media[r.json.i("media_id")]?.takeIf { it.plantId == p.id } ?: fail(404, "No such photo")
        p.coverMediaId = m.id; null
    }
    delete("/plants/gallery/{plantId}/{mediaId}/") { r ->
        val p = plantOf(r.me, r.id("plantId"))
        val m = media[r.id("mediaId")]?.takeIf { it.plantId == p.id } ?: fail(404, "No such photo")
        m.plantId = null
        if (p.coverMediaId == m.id) p.coverMediaId = null; null
    }
    put("/plants/media/") { r ->
        val (m, source) = mediaFrom(r, "image_data")
        if (source != "id_plant") mapOf("media_id" to m.id) else {
            val s = catalog[Math.floorMod(m.bytes.contentHashCode(), catalog.size)]
            mapOf("media_id" to m.id, "species_id" to "${s.id}", "name" to s.name, "scientific_name" to s.sci,
                "species_meta" to mapOf("confidence" to 0.8, "source_type" to "server", "source" to "id_plant", "source_version" to "1"))
        }
    }
    get("/media/{mediaId}", noAuth = true) { r -> media[r.id("mediaId")]?.let { Res(raw = it.bytes, type = it.contentType) } ?: fail(404, "No such media") }
    get("/img/{name}", noAuth = true) { Res(raw = PNG, type = "image/png") }
    post("/plants/scanned_plant/") { r ->
        r.json.i("cover_media_id")?.let { if (media[it]?.userId != r.me.id) fail(404, "No such media: $it") }
        val s = r.json.s("id")?.takeIf { it.isNotBlank() }?.let { id -> scans[id]?.takeIf { it.userId == r.me.id } ?: fail(404, "No such scan: $id") }
            ?: Scan(UUID.randomUUID().toString(), r.me.id, now()).also { scans[it.id] = it }
        r.json.filterValues { it != null }.forEach { (k, v) -> if (k !in setOf("id", "created_at", "updated_at")) s.fields[k] = v }
        if (s.firstSpeciesId == null) s.firstSpeciesId = s.fields.m("species")?.i("id")
        s.updatedAt = now()
        scanJson(s, r.me)
    }
    get("/plants/scanned_plant/") { r ->
        val all = scans.values.filter { it.userId == r.me.id }.sortedByDescending { it.createdAt }
        val from = r.q("cursor")?.toIntOrNull() ?: 0
        mapOf("scanned_plants" to all.drop(from).take(20).map { scanJson(it, r.me) },
            "cursor" to if (from + 20 < all.size) "${from + 20}" else null, "count" to all.size)
    }
    delete("/plants/scanned_plant/{scanId}/") { r ->
        if (scans[r.p("scanId")]?.userId != r.me.id) fail(404, "No such scan"); scans.remove(r.p("scanId")); null
    }
    post("/plants/bulk-add/") { r ->
        val s = scans[r.json.s("scanned_plant_id") ?: r.json.s("id") ?: bad("scanned_plant_id is required")]
            ?.takeIf { it.userId == r.me.id } ?: fail(404, "No such scan")
        val p = s.plantId?.let { plants[it] } ?: newPlant(r.me, s.fields.m("species")?.i("id")).also { p ->
            s.plantId = p.id
            s.fields.i("cover_media_id")?.let { media[it] }?.let { it.plantId = p.id; p.coverMediaId = it.id }
            s.fields.d("pot_size_meters")?.let { p.env["pot_size_cm"] = it * 100 }
            s.fields.d("window_distance_meters")?.let { p.env["window_distance_meters"] = it }
            s.fields.s("environment")?.let { p.env["environ_type"] = it }
        }
        listOf(p.id)
    }
    get("/plants/species/summary/{speciesId}/") { r ->
        val s = species(r.id("speciesId"))!!
        mapOf("species_info" to speciesInfo(s), "care_guides" to listOf("water" to "Every ${s.waterDays} days", "light" to s.light).mapIndexed { i, (k, v) ->
            mapOf("type" to k, "sort_index" to i, "icon_url" to imgUrl("guide-$k"), "short_icon_url" to imgUrl("guide-$k-small"),
                "attribute" to k.replaceFirstChar { it.uppercase() }, "value" to v) })
    }
    post("/plants/species/brief/") { r ->
        (r.json.l("species_ids") ?: bad("species_ids is required")).mapNotNull { (it as? Number)?.toInt() }
            .map { mapOf("species_info" to speciesInfo(species(it)!!)) }
    }
    get("/plants/species/search/") { r ->
        val q = r.q("q").orEmpty().trim()
        val hits = catalog.filter { listOf(it.name, it.sci, it.other, it.genus).any { f -> f.contains(q, true) } }
        val off = r.q("offset")?.toIntOrNull() ?: 0
        mapOf("results" to hits.drop(off).take(20).map { speciesDto(it, r.me) }, "count" to hits.size)
    }
    post("/plants/species/save/") { r ->
        val sid = r.json.i("species_id") ?: bad("species_id is required")
        // No plant id ("null" or absent) adds a new plant of that species.
        val p = r.json.i("plant_id")?.let { plantOf(r.me, it) } ?: newPlant(r.me, sid)
        if (p.speciesId != sid) { p.speciesId = sid; act(r.me, p, "change_species") }
        mapOf("plant" to plantDto(p))
    }
    get("/plants/care-page/{plantId}/{type}/") { r -> plantOf(r.me, r.id("plantId")).let { carePage(species(it.speciesId), r.p("type"), it) } }
    get("/plants/species-care/{speciesId}/{type}/") { r -> carePage(species(r.id("speciesId")), r.p("type"), null) }
}
