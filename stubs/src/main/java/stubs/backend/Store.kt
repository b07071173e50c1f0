// Backend replacement: the in-memory store (users, sessions, plants, care actions, notes, media, scans,
// community, notifications, popups), its small species and city catalogs, and the rules that derive
// tasks and timelines from the plants and their care actions.
package stubs.backend

import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID

class User(val id: Int, val sub: String, var email: String, var firstName: String, var username: String, val createdAt: Instant) {
    var fullName: String? = null; var bio: String? = null; var avatarUrl: String? = null; var points = 0
    var timezone = "UTC"; var units = "imperial"; var cityId: Int? = null; var hideCity = false
    var hasLocationOnboarded = false; var goalType: String? = null; var isPublic = true
    var wateringNotifications = true; var autoWeatherUpdates = true; var followNotifications = true; var likeNotifications = true
    var lastLoginAt: Instant? = null; var isVerified = false; var isStaff = false; var referralSource: String? = null
    var persona = listOf<String>(); var experienceLevel: String? = null; var plantCountBucket: String? = null
    var lat: Double? = null; var lng: Double? = null; var accuracy: Double? = null
    /** Set by the first POST /plants/users/signin-v2/; `premium` opens every feature flag. */
    var signedIn = false; var premium = false
    val popups = mutableListOf<Popup>()
}

/** [previous]: the access token that the last refresh replaced, which may still ask for the refresh's answer. */
class Session(var access: String, val refresh: String, val userId: Int, var expires: Instant) { var previous: String? = null }
class Species(val id: Int, val name: String, val sci: String, val genus: String, val family: String, val order: String,
              val other: String, val desc: String, val waterDays: Int, val light: String)
class City(val id: Int, val name: String, val state: String, val stateName: String, val country: String, val iso2: String,
           val lat: Double, val lng: Double, val alt: Double)

class Plant(val id: Int, val userId: Int, var name: String, var speciesId: Int?, val createdAt: Instant) {
    var bornAt: Instant? = createdAt; var initialWatered: Instant? = null; var coverMediaId: Int? = null
    /** Pot and environment fields, under the JSON names the app sends and reads. */
    val env = linkedMapOf<String, Any?>()
    var waterReminders = true; var fertilizerReminders = false; var ignoreGrowingWindow = false
    var fertilizerTypeId: String? = null; var waterDays: Int? = null; var fertilizeDays = 30; var repotDays = 365
    /** Task type -> time set by PUT /plants/tasks/. */
    val targets = mutableMapOf<String, Instant>()
}

class Action(val id: Int, val plantId: Int, val userId: Int, val type: String, val date: Instant, val postId: String? = null)
class Note(val id: Int, val plantId: Int, val text: String, val date: Instant)
class Media(val id: Int, val userId: Int, val bytes: ByteArray, val contentType: String, val source: String?, val createdAt: Instant) {
    var plantId: Int? = null
}
class Scan(val id: String, val userId: Int, val createdAt: Instant) {
    var updatedAt = createdAt; val fields = linkedMapOf<String, Any?>(); var firstSpeciesId: Int? = null; var plantId: Int? = null
}
class Post(val id: String, val authorId: Int, val type: String, val createdAt: Instant) {
    var title: String? = null; var body: String? = null; var images = listOf<J>(); var plants = listOf<J>()
    var mentions = listOf<String>(); var private = false; var privilege: String? = null; var updatedAt: Instant? = null
    val likes = mutableSetOf<Int>()
}
class Comment(val id: String, val postId: String, val authorId: Int, val createdAt: Instant) {
    var body = ""; var images = listOf<J>(); var mentions = listOf<String>(); var updatedAt: Instant? = null
    var pinned = false; val likes = mutableSetOf<Int>()
}
class Tag(val name: String, val displayName: String, val subtitle: String) { val followers = mutableSetOf<Int>() }
class Notification(val id: String, val userId: Int, val createdAt: Instant, val title: String, val body: String?,
                   val pushType: String, val data: J, val fromUserId: Int?) { var read = false }
/** The app finds a popup by its id and complies with it by id, both its PopupType key; [type] carries the key too. */
class Popup(val id: String, val type: String, val canDismiss: Boolean, val sortIndex: Int)
class Task(val plant: Plant, val type: String, val due: Instant, val daysAway: Int)

class Store {
    var baseUrl = "http://127.0.0.1/"
    /** The server's clock; tests may move it. */
    var clock: () -> Instant = { Instant.now() }
    var tokenLifetimeSeconds = 3600L
    /** Popup types (PopupType keys) each new user starts with, in sort order: the onboarding steps (the sign-in
     * answer offers their options and invitation), then the legal and tutorial popups. */
    val defaultPopups = listOf("add_referral_source", "add_persona_info", "add_experience_level", "add_plant_count_bucket",
        "add_region", "invitation_info").map { "profile_completion_onboarding_$it" }.plus(listOf("legal_community_feature_guidelines",
        "feature_tutorial_post_create_question", "feature_tutorial_post_create_comment_for_question",
        "feature_intro_care_tab_fertilizer_banner")).toMutableList()
    /** Plant card section types shown as paywalled to users without `premium`. */
    val paywalledSections = mutableSetOf<String>()
    private var seq = 100

    val users = linkedMapOf<Int, User>()
    val sessions = mutableListOf<Session>()
    val plants = linkedMapOf<Int, Plant>()
    val actions = mutableListOf<Action>()
    val notes = mutableListOf<Note>()
    val media = linkedMapOf<Int, Media>()
    val scans = linkedMapOf<String, Scan>()
    val posts = linkedMapOf<String, Post>()
    val comments = linkedMapOf<String, Comment>()
    val tags = linkedMapOf<String, Tag>()
    /** (follower, followed) -> when. */
    val follows = linkedMapOf<Pair<Int, Int>, Instant>()
    val notifications = mutableListOf<Notification>()
    val reports = mutableListOf<J>()
    /** Analytics and funnel events as posted, with the user's id. */
    val events = mutableListOf<J>()
    /** "METHOD /path?query" of every request, in order. */
    val requests = mutableListOf<String>()

    val catalog = listOf(
        Species(1, "Monstera", "Monstera deliciosa", "Monstera", "Araceae", "Alismatales", "Swiss cheese plant", "A climbing aroid with large split leaves.", 7, "Bright indirect light"),
        Species(2, "Golden pothos", "Epipremnum aureum", "Epipremnum", "Araceae", "Alismatales", "Devil's ivy", "A trailing vine that tolerates low light.", 7, "Medium indirect light"),
        Species(3, "Snake plant", "Dracaena trifasciata", "Dracaena", "Asparagaceae", "Asparagales", "Mother-in-law's tongue", "Stiff upright leaves; stores water and likes to dry out.", 14, "Low to bright light"),
        Species(4, "Fiddle-leaf fig", "Ficus lyrata", "Ficus", "Moraceae", "Rosales", "Banjo fig", "A tree with large violin-shaped leaves.", 7, "Bright indirect light"),
        Species(5, "Peace lily", "Spathiphyllum wallisii", "Spathiphyllum", "Araceae", "Alismatales", "White sails", "Glossy leaves and white spathes; droops when thirsty.", 5, "Low to medium light"),
        Species(6, "ZZ plant", "Zamioculcas zamiifolia", "Zamioculcas", "Araceae", "Alismatales", "Zanzibar gem", "Waxy leaflets on thick stems; very drought tolerant.", 14, "Low to bright indirect light"),
        Species(7, "Spider plant", "Chlorophytum comosum", "Chlorophytum", "Asparagaceae", "Asparagales", "Airplane plant", "Arching striped leaves and hanging plantlets.", 7, "Bright indirect light"),
        Species(8, "Aloe vera", "Aloe vera", "Aloe", "Asphodelaceae", "Asparagales", "Medicinal aloe", "A succulent rosette with gel-filled leaves.", 21, "Bright light"))

    val cities = listOf(
        City(1, "New York", "NY", "New York", "United States", "US", 40.7128, -74.006, 10.0),
        City(2, "Los Angeles", "CA", "California", "United States", "US", 34.0522, -118.2437, 71.0),
        City(3, "Chicago", "IL", "Illinois", "United States", "US", 41.8781, -87.6298, 181.0),
        City(4, "Austin", "TX", "Texas", "United States", "US", 30.2672, -97.7431, 149.0),
        City(5, "Seattle", "WA", "Washington", "United States", "US", 47.6062, -122.3321, 53.0),
        City(6, "London", "ENG", "England", "United Kingdom", "GB", 51.5072, -0.1276, 11.0),
        City(7, "Berlin", "BE", "Berlin", "Germany", "DE", 52.52, 13.405, 34.0),
        City(8, "Sydney", "NSW", "New South Wales", "Australia", "AU", -33.8688, 151.2093, 58.0))

    init { seed() }

    fun now(): Instant = clock().truncatedTo(ChronoUnit.SECONDS)
    fun nextId() = ++seq

    /** Empties the store and seeds it again (two community members, their plants, posts and tags). */
    fun reset() {
        listOf(users, plants, media, scans, posts, comments, tags, follows).forEach { it.clear() }
        listOf(sessions, actions, notes, notifications, reports, events, requests).forEach { it.clear() }
        seq = 100
        seed()
    }

    private fun seed() {
        val t = now()
        val ivy = createUser("seed-ivy", "ivy@example.com", "Ivy", "ivy").apply { cityId = 1; isVerified = true; signedIn = true }
        val fern = createUser("seed-fern", "fern@example.com", "Fern", "fern").apply { cityId = 6; signedIn = true }
        notifications.clear()
        newPlant(ivy, 1, "Monty")
        newPlant(fern, 2, "Goldie")
        listOf("monstera" to "Monstera lovers", "pothos" to "Pothos people", "succulents" to "Succulents",
            "pests" to "Pest help", "propagation" to "Propagation").forEach { (n, d) -> tags[n] = Tag(n, d, "Posts about $d") }
        tags["monstera"]!!.followers += ivy.id
        fun post(a: User, type: String, title: String, body: String, ago: Long) = Post("${nextId()}", a.id, type, t.minus(Duration.ofHours(ago)))
            .also { it.title = title; it.body = body; posts[it.id] = it }
        post(ivy, "post", "New leaf!", "My #monstera just unfurled a new leaf.", 30)
        val q = post(fern, "question", "Yellow leaves?", "Why is my #pothos getting yellow leaves?", 20)
        post(fern, "post", "Cuttings", "Rooting some #propagation cuttings in water.", 5)
        Comment("${nextId()}", q.id, ivy.id, t.minus(Duration.ofHours(10))).also { it.body = "Usually too much water."; comments[it.id] = it }
    }

    // ---- users and sessions

    fun createUser(sub: String, email: String, firstName: String, username: String? = null): User {
        val id = nextId()
        val u = User(id, sub, email, firstName, username ?: "user$id", now())
        defaultPopups.forEachIndexed { i, type -> u.popups += Popup(type, type, !type.startsWith("legal"), i) }
        users[id] = u
        notify(u, "Welcome!", "Add your first plant to get care reminders.", "welcome", emptyMap(), null)
        return u
    }

    fun issueSession(u: User): Session =
        Session(token(), token(), u.id, now().plusSeconds(tokenLifetimeSeconds)).also { sessions += it }

    fun token() = UUID.randomUUID().toString().replace("-", "")

    fun userForToken(token: String?): User? =
        sessions.find { it.access == token && it.expires.isAfter(now()) }?.let { users[it.userId] }

    /** Signs a user in without Google (for tests): finds or creates the user for [sub], gives a fresh session. */
    fun signIn(sub: String = "test-user", email: String = "$sub@example.com", firstName: String = "Test"): Session =
        issueSession(users.values.find { it.sub == sub } ?: createUser(sub, email, firstName))

    /** Claims of a Google ID token given as a JWT (sub, email, name, given_name); any other string is its own subject. */
    fun googleClaims(idToken: String): Map<String, String> {
        val parts = idToken.split('.')
        if (parts.size == 3) runCatching {
            val m = Json.any.fromJson(String(Base64.getUrlDecoder().decode(parts[1].trimEnd('=')))) as Map<*, *>
            return m.entries.associate { it.key.toString() to it.value.toString() }
        }
        return mapOf("sub" to idToken)
    }

    fun deleteUser(u: User) {
        users.remove(u.id)
        sessions.removeAll { it.userId == u.id }
        plants.values.filter { it.userId == u.id }.forEach { deletePlant(it) }
        posts.values.removeAll { it.authorId == u.id }
        comments.values.removeAll { it.authorId == u.id || it.postId !in posts }
        follows.keys.removeAll { it.first == u.id || it.second == u.id }
        notifications.removeAll { it.userId == u.id }
        scans.values.removeAll { it.userId == u.id }
        tags.values.forEach { it.followers -= u.id }
    }

    fun user(id: Int) = users[id] ?: fail(404, "No such user: $id")
    fun city(u: User) = cities.find { it.id == u.cityId }

    fun notify(to: User, title: String, body: String?, type: String, data: J, from: User?) {
        if (from?.id == to.id) return
        notifications += Notification("${nextId()}", to.id, now(), title, body, type, data, from?.id)
    }

    // ---- plants, actions, tasks

    fun species(id: Int?): Species? = id?.let { i ->
        catalog.find { it.id == i } ?: Species(i, "Species $i", "Species $i", "Unknown", "Unknown", "Unknown", "", "", 7, "Bright indirect light")
    }

    fun newPlant(u: User, speciesId: Int?, name: String? = null): Plant {
        val p = Plant(nextId(), u.id, name ?: species(speciesId)?.name ?: randomName(u), speciesId, now())
        plants[p.id] = p
        return p
    }

    fun plantOf(u: User, id: Int?): Plant = plants[id]?.takeIf { it.userId == u.id } ?: fail(404, "No such plant: $id")
    fun plantsOf(u: User) = plants.values.filter { it.userId == u.id }

    fun deletePlant(p: Plant) {
        plants.remove(p.id)
        actions.removeAll { it.plantId == p.id }
        notes.removeAll { it.plantId == p.id }
        media.values.filter { it.plantId == p.id }.forEach { it.plantId = null }
    }

    val names = listOf("Fernando", "Leafy", "Sprout", "Basil", "Clover", "Olive", "Sage", "Willow", "Juniper", "Maple",
        "Pepper", "Ivy", "Rosemary", "Bamboo", "Cactus Jack", "Spike", "Twiggy", "Bloom", "Chlorophyll", "Moss")

    fun randomName(u: User): String {
        val taken = plantsOf(u).map { it.name }.toSet()
        return names.filter { it !in taken }.randomOrNull() ?: (names.random() + " " + (2..99).random())
    }

    fun actionsOf(p: Plant) = actions.filter { it.plantId == p.id }
    fun last(p: Plant, pred: (String) -> Boolean) = actionsOf(p).filter { pred(it.type) }.maxByOrNull { it.date }
    fun lastWatered(p: Plant) = listOfNotNull(p.initialWatered, last(p) { it == "water" }?.date).maxOrNull()
    fun lastFertilized(p: Plant) = last(p) { it == "fertilize" }?.date

    /** Kind of an action type: which task it completes or snoozes. */
    fun snoozes(type: String, task: String) = (type.contains("snooze") || type == "check_soil" || type == "skip") &&
        (task == "fertilize") == type.contains("fertiliz")

    fun due(p: Plant, type: String): Instant? {
        val (on, lastDone, days) = when (type) {
            "water" -> Triple(p.waterReminders, lastWatered(p), p.waterDays ?: species(p.speciesId)?.waterDays ?: 7)
            "fertilize" -> Triple(p.fertilizerReminders, lastFertilized(p), p.fertilizeDays)
            else -> Triple(p.targets.containsKey(type), last(p) { it == type }?.date, p.repotDays)
        }
        if (!on) return null
        var due = (lastDone ?: p.createdAt).plus(Duration.ofDays(days.toLong()))
        p.targets[type]?.let { if (lastDone == null || it.isAfter(lastDone)) due = it }
        last(p) { snoozes(it, type) }?.date?.takeIf { lastDone == null || it.isAfter(lastDone) }?.let {
            val until = it.plus(Duration.ofDays(if (type == "water") 1 else 7))
            if (until.isAfter(due)) due = until
        }
        return due
    }

    fun zone(u: User): ZoneId = runCatching { ZoneId.of(u.timezone) }.getOrDefault(ZoneOffset.UTC)
    fun today(u: User): LocalDate = now().atZone(zone(u)).toLocalDate()
    fun daysAway(u: User, t: Instant) = maxOf(0L, ChronoUnit.DAYS.between(today(u), t.atZone(zone(u)).toLocalDate())).toInt()

    fun tasks(u: User, types: Collection<String>? = null): List<Task> = plantsOf(u).flatMap { p ->
        listOf("water", "fertilize", "repot").filter { types.isNullOrEmpty() || it in types }
            .mapNotNull { type -> due(p, type)?.let { Task(p, type, it, daysAway(u, it)) } }
    }.sortedWith(compareBy({ it.due }, { it.plant.id }))

    fun dayTitle(days: Int) = when (days) { 0 -> "Today"; 1 -> "Tomorrow"; else -> "In $days days" }

    /** Records a care action and its effects; gives the XP it earns. */
    fun act(u: User, p: Plant, type: String, date: Instant = now(), postId: String? = null): Pair<Action, Int> {
        val a = Action(nextId(), p.id, u.id, type, date, postId)
        actions += a
        p.targets.remove(type)
        val xp = if (type in setOf("water", "fertilize", "repot")) 10 else 0
        u.points += xp
        return a to xp
    }

    // ---- timeline

    /** Timeline entries of a plant, newest first: care actions, notes, photos and the plant's start. */
    fun timeline(p: Plant): List<Pair<Instant, J>> {
        fun entry(t: Instant, type: String, title: String, desc: String, extra: J = emptyMap()): Pair<Instant, J> {
            val d = t.atZone(zone(user(p.userId)))
            return t to mapOf("event_type" to type, "title" to title, "day" to d.dayOfWeek.name.take(3).lowercase().replaceFirstChar { it.uppercase() },
                "date" to d.dayOfMonth.toString(), "description" to desc, "details" to emptyList<Any>()) + extra
        }
        val out = actionsOf(p).map {
            entry(it.date, it.type, actionTitle(it.type), "${actionTitle(it.type)}: ${p.name}", mapOf("undo_action" to it.id, "post_id" to it.postId))
        } + notes.filter { it.plantId == p.id }.map { entry(it.date, "note", "Note", it.text, mapOf("plantnote_id" to it.id)) } +
            media.values.filter { it.plantId == p.id }.map {
                entry(it.createdAt, "new_photo", "New photo", "Tracked progress", mapOf("photo_url" to mediaUrl(it.id), "moment_id" to "${it.id}"))
            } + listOf(entry(p.createdAt, "new_plant", "Added", "${p.name} joined your plants"))
        return out.sortedByDescending { it.first }
    }

    fun actionTitle(type: String) = when {
        type == "water" -> "Watered"; type == "fertilize" -> "Fertilized"; type == "repot" -> "Repotted"
        type == "check_soil" -> "Checked soil"; type.contains("snooze") -> "Snoozed"
        else -> type.replace('_', ' ').replaceFirstChar { it.uppercase() }
    }

    fun mediaUrl(id: Int) = "${baseUrl}media/$id"
    fun imgUrl(name: String) = "${baseUrl}img/$name.png"
    fun photo(p: Plant) = p.coverMediaId?.takeIf { media[it]?.plantId == p.id }?.let { mediaUrl(it) }
        ?: media.values.filter { it.plantId == p.id }.maxByOrNull { it.createdAt }?.let { mediaUrl(it.id) }
        ?: p.speciesId?.let { imgUrl("species-$it") }

    fun addMedia(u: User, bytes: ByteArray, type: String?, source: String?) =
        Media(nextId(), u.id, bytes, type ?: "image/jpeg", source, now()).also { media[it.id] = it }
}
