// Backend replacement: UserApi, FeatureAccessApi, PopupsApi and NotificationsApi endpoints — Google
// IdP sign-in and token refresh, sign-in, user settings, region, cities, friends, app-open attributes,
// feature access, popups, notifications, analytics events, account deletion.
package stubs.backend

import java.time.Duration

fun Store.wrapped(s: Session) = mapOf("message" to "ok", "session" to mapOf("access_token" to s.access, "refresh_token" to s.refresh,
    "expires_in" to Duration.between(now(), s.expires).seconds.toDouble()))

fun options(vararg o: Pair<String, String>) = o.withIndex().associate { (i, v) -> v.first to mapOf("label" to v.second, "sort_index" to i) }

fun Store.friendDto(me: User, u: User) =
    mapOf("user" to userDto(u, me), "followed_at" to follows[me.id to u.id], "followed_by_at" to follows[u.id to me.id])

fun Store.friends(me: User) = mapOf("friends" to users.values
    .filter { it.id != me.id && (follows.containsKey(me.id to it.id) || follows.containsKey(it.id to me.id)) }
    .map { friendDto(me, it) })

fun Store.featureAccess(u: User) = mapOf("add_plant" to true, "auto_diagnose" to u.premium, "are_water_reminders_enabled" to true,
    "are_fertilizer_reminders_enabled" to u.premium, "light_check" to u.premium)

/** Applies UpdateSettings fields (JSON names of UserSettingsDto); username/first_name errors give 400 {field: [code]}. */
fun Store.changeSettings(u: User, f: J) {
    val errors = linkedMapOf<String, List<String>>()
    f.s("username")?.trim()?.let { n ->
        when {
            n.length < 3 -> "min_length"; n.length > 30 -> "max_length"
            !n.matches(Regex("[A-Za-z0-9_.]+")) -> "invalid"
            users.values.any { it.id != u.id && it.username.equals(n, true) } -> "username_unavailable"
            else -> null
        }?.let { errors["username"] = listOf(it) }
    }
    f.s("first_name")?.trim()?.let { n ->
        when {
            n.isEmpty() -> "min_length"; n.length > 30 -> "max_length"
            !n.matches(Regex("[\\p{L} .'-]+")) -> "invalid"; else -> null
        }?.let { errors["first_name"] = listOf(it) }
    }
    f.s("units")?.let { if (it !in setOf("imperial", "metric")) errors["units"] = listOf("invalid") }
    if (errors.isNotEmpty()) throw HttpError(400, errors)
    f.s("username")?.let { u.username = it.trim() }
    f.s("first_name")?.let { u.firstName = it.trim() }
    f.s("bio")?.let { u.bio = it }
    f.s("goal_type")?.let { u.goalType = it }
    f.s("units")?.let { u.units = it }
    f.b("is_public")?.let { u.isPublic = it }
    f.b("hide_city")?.let { u.hideCity = it }
    f.s("timezone")?.let { u.timezone = it }
    f.s("referral_source")?.let { u.referralSource = it }
    (f.strs("persona") ?: f.s("persona")?.split(',')?.map { it.trim() })?.let { u.persona = it }
    f.s("experience_level")?.let { u.experienceLevel = it }
    f.s("plant_count_bucket")?.let { u.plantCountBucket = it }
    f.b("has_watering_notifications_enabled")?.let { u.wateringNotifications = it }
    f.b("has_auto_weather_updates_enabled")?.let { u.autoWeatherUpdates = it }
    f.b("has_follow_notifications_enabled")?.let { u.followNotifications = it }
    f.b("has_like_notifications_enabled")?.let { u.likeNotifications = it }
}

fun Router.userRoutes() {
    post("/internal/idp/google/auth/", noAuth = true) { r ->
        val token = r.json.s("google_id_token")?.takeIf { it.isNotBlank() } ?: bad("google_id_token is required")
        val c = googleClaims(token)
        val sub = c["sub"] ?: token
        val u = users.values.find { it.sub == sub } ?: createUser(sub,
            c["email"] ?: (sub.lowercase().filter { it.isLetterOrDigit() }.take(20).ifEmpty { "user" } + "@example.com"),
            r.json.s("first_name") ?: c["given_name"] ?: "").also { it.fullName = r.json.s("full_name") ?: c["name"] }
        wrapped(issueSession(u))
    }
    post("/internal/idp/refresh-token/", noAuth = true) { r ->
        val original = r.json.s("original_token")
        val s = sessions.find { it.refresh == r.json.s("refresh_token") && original != null && original in listOf(it.access, it.previous) && it.userId in users }
            ?: fail(401, "Invalid refresh token")
        // The app refreshes from each request that finds its token expired, all with the same tokens, and keeps the answer:
        // the first refresh gives a new access token, the others the same session; the refresh token stays.
        if (original == s.access) { s.previous = s.access; s.access = token(); s.expires = now().plusSeconds(tokenLifetimeSeconds) }
        wrapped(s)
    }
    post("/plants/users/signin-v2/") { r ->
        val u = r.me
        r.json.s("timezone")?.let { u.timezone = it }
        if (u.email.isNotBlank() && users.values.any { it.id != u.id && it.email.equals(u.email, true) })
            throw HttpError(400, mapOf("email" to listOf("unavailable")))
        val isNew = !u.signedIn
        u.signedIn = true; u.lastLoginAt = now()
        mapOf("user" to mapOf("id" to "${u.id}", "auth0_id" to u.sub, "email" to u.email), "is_new_user" to isNew,
            "needs_first_name" to u.firstName.isBlank(), "needs_email" to u.email.isBlank(), "needs_city" to (u.cityId == null),
            "referral_source_options" to options("friend" to "A friend", "app_store" to "The app store", "social" to "Social media", "search" to "Web search", "other" to "Other"),
            "persona_options" to options("beginner" to "New plant parent", "collector" to "Collector", "gardener" to "Gardener", "decorator" to "Decorator"),
            "experience_level_options" to options("beginner" to "Beginner", "intermediate" to "Intermediate", "expert" to "Expert"),
            "plant_count_bucket_options" to options("1_5" to "1-5", "6_20" to "6-20", "21_plus" to "21+"),
            "invitation_info" to if (u.popups.any { it.id == "profile_completion_onboarding_invitation_info" })
                mapOf("title" to "Welcome", "subtitle" to "Your plants, cared for", "body_text" to "Add a plant to get reminders.",
                "media_url" to imgUrl("welcome"), "button_text_color" to "#FFFFFF", "text_color" to "#1B1B1B") else null)
    }
    get("/plants/user-settings/") { r -> mapOf("count" to 1, "next" to null, "previous" to null, "results" to listOf(settings(r.me))) }
    post("/plants/user-settings/change/") { r ->
        val u = r.me
        if (r.isMultipart) {
            r.parts.find { it.name == "avatar" }?.let { u.avatarUrl = mediaUrl(addMedia(u, it.bytes, it.type, "avatar").id) }
            changeSettings(u, r.parts.filter { it.filename == null }.associate { it.name to String(it.bytes) })
        } else changeSettings(u, r.json)
        settings(u)
    }
    post("/plants/user-settings/region/") { r ->
        val u = r.me; val j = r.json
        val lat = j.d("home_lat") ?: j.d("latitude") ?: j.d("lat")
        val lng = j.d("home_lng") ?: j.d("longitude") ?: j.d("lng")
        val c = j.i("city_id")?.let { id -> cities.find { it.id == id } ?: fail(404, "No such city: $id") }
            ?: if (lat != null && lng != null) cities.minBy { (it.lat - lat) * (it.lat - lat) + (it.lng - lng) * (it.lng - lng) }
            else bad("city_id or latitude/longitude is required")
        u.cityId = c.id; u.lat = lat ?: c.lat; u.lng = lng ?: c.lng; u.accuracy = j.d("accuracy"); u.hasLocationOnboarded = true
        settings(u)
    }
    get("/plants/city/search/") { r ->
        val q = r.q("q").orEmpty().trim()
        val l = cities.filter { listOf(it.name, it.stateName, it.state, it.country).any { f -> f.contains(q, true) } }.take(20)
        mapOf("count" to l.size, "results" to l.map { cityJson(it) })
    }
    get("/plants/friends/") { r -> friends(r.me) }
    get("/plants/friends/search/") { r ->
        val q = r.q("q").orEmpty().trim()
        mapOf("results" to users.values.filter { it.id != r.me.id && it.signedIn &&
            listOf(it.username, it.firstName, it.fullName.orEmpty()).any { f -> f.contains(q, true) } }.map { friendDto(r.me, it) })
    }
    post("/plants/friends/follow/{userId}/") { r ->
        val u = user(r.id("userId"))
        if (u.id == r.me.id) bad("You can't follow yourself")
        if (follows.putIfAbsent(r.me.id to u.id, now()) == null && u.followNotifications)
            notify(u, "${r.me.username} followed you", null, "follow", mapOf("user_id" to r.me.id), r.me)
        friends(r.me)
    }
    post("/plants/friends/unfollow/{userId}/") { r -> follows.remove(r.me.id to user(r.id("userId")).id); friends(r.me) }
    post("/plants/analyticsevent/") { r ->
        if (r.json.s("event_name").isNullOrBlank()) bad("event_name is required")
        events += r.json + ("user_id" to r.me.id); null
    }
    delete("/plants/users/{userId}/") { r -> if (r.p("userId") != "${r.me.id}") fail(403, "Not your account"); deleteUser(r.me); null }
    get("/plants/app/open/") { r ->
        r.me.lastLoginAt = now()
        fun plan(default: Boolean, title: String) = mapOf("is_default_selection" to default, "selection_highlight_title" to title,
            "selection_description_trial" to "7 days free", "selection_description_no_trial" to "Billed now", "entitlement" to "super_greg",
            "button_cta_trial" to "Start free trial", "button_cta_no_trial" to "Continue")
        mapOf("has_plants_to_water" to tasks(r.me, listOf("water")).any { it.daysAway == 0 },
            "app_configs" to mapOf("paywall" to mapOf("show_paywall_video" to false, "current_offering" to "default",
                "plan_selection_title" to "Choose your plan", "offering_config" to mapOf("monthly" to plan(false, "Monthly"),
                    "yearly" to plan(true, "Best value").plus("inverted_applied_discount" to 0.5), "lifetime" to plan(false, "Lifetime")))))
    }
    get("/plants/users/feature_access/") { r -> featureAccess(r.me) }
    get("/plants/popups/") { r -> mapOf("popups" to r.me.popups.sortedBy { it.sortIndex }.map { popupJson(it) }) }
    post("/plants/popups/comply/") { r ->
        val id = r.json.s("id") ?: bad("id is required")
        if (r.json.s("state").isNullOrBlank()) bad("state is required")
        r.me.popups.removeIf { it.id == id }
        mapOf("popups" to r.me.popups.sortedBy { it.sortIndex }.map { popupJson(it) })
    }
    get("/plants/users/notifications/") { r ->
        val all = notifications.filter { it.userId == r.me.id }.sortedByDescending { it.createdAt }
        val from = r.q("cursor")?.toIntOrNull() ?: 0
        val page = all.drop(from).take(25)
        // A null cursor makes the app load the first page again: past the last page the cursor stays at the end, whose page is empty.
        mapOf("cursor" to "${minOf(from + 25, all.size)}", "notifications" to page.map { n ->
            val from2 = n.fromUserId?.let { users[it] }
            mapOf("id" to n.id, "created_at" to n.createdAt, "title" to n.title, "body" to n.body, "image_url" to from2?.avatarUrl,
                "badge_count" to all.count { !it.read }, "data" to n.data, "push_type" to n.pushType,
                "state" to if (n.read) "read" else "unread", "associated_user_id" to from2?.id,
                "associated_user_profile_url" to from2?.let { "https://carehub.example/u/${it.username}" },
                "associated_user_avatar_thumbnail" to from2?.avatarUrl, "suggested_action" to n.data["post_id"]?.let { "open_post" })
        }, "num_plants_to_water" to tasks(r.me, listOf("water")).count { it.daysAway == 0 })
    }
    post("/plants/users/notifications/mark_as_read/") { r ->
        val ids = r.json.strs("id_list") ?: bad("id_list is required")
        notifications.filter { it.userId == r.me.id && it.id in ids }.forEach { it.read = true }; null
    }
}

fun popupJson(p: Popup) = mapOf("id" to p.id, "type" to p.type, "can_dismiss" to p.canDismiss, "sort_index" to p.sortIndex)
