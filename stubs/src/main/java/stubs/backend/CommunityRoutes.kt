// Backend replacement: CommunityApi endpoints — feeds (posts and insights, cursor-paged; an empty feed
// ends a feed), home CTA, posts, comments, likes, hashtags, user search (mentions) and reports.
package stubs.backend

val INSIGHTS = listOf(
    mapOf("id" to 1, "title" to "Water less in winter", "subtitle" to "Seasonal tip", "body" to "Most houseplants grow slowly in winter and need less water.",
        "type" to "tip", "action_text" to "Read more", "score" to 0.9, "is_premium" to false),
    mapOf("id" to 2, "title" to "Rotate your plants", "subtitle" to "Light tip", "body" to "Turn pots a quarter turn each week for even growth.",
        "type" to "tip", "action_text" to "Read more", "score" to 0.8, "is_premium" to false))

fun hashtags(vararg text: String?) = text.filterNotNull().flatMap { t -> Regex("#(\\w+)").findAll(t).map { it.groupValues[1].lowercase() } }.toSet()

fun Store.tag(name: String) = tags.getOrPut(name.lowercase()) { Tag(name.lowercase(), name.replaceFirstChar { it.uppercase() }, "Posts about #${name.lowercase()}") }

fun Store.imagesFrom(l: List<J>) = l.map { i ->
    val id = i.s("id") ?: bad("image id is required")
    mapOf("id" to id, "sort_index" to (i.i("sort_index") ?: 0), "url" to (id.toIntOrNull()?.takeIf { it in media }?.let { mediaUrl(it) } ?: i.s("url")))
}

fun Store.plantCards(l: List<J>) = l.mapNotNull { c ->
    val p = plants[c.i("id")] ?: return@mapNotNull null
    mapOf("id" to p.id, "sort_index" to (c.i("sort_index") ?: 0), "name" to p.name, "thumbnail_url" to photo(p),
        "share_url" to "https://carehub.example/p/${p.id}", "species_name" to species(p.speciesId)?.name,
        "window_distance_meters" to p.env["window_distance_meters"], "direct_sunlight" to p.env["direct_sunlight"],
        "pot_size_inches" to p.env["pot_size"], "pot_size_cm" to p.env["pot_size_cm"], "pot_drainage" to p.env["pot_drainage"],
        "last_watered_at" to lastWatered(p))
}

fun Store.content(title: String?, body: String?, images: List<J>, cards: List<J>, mentions: List<String>) =
    mapOf("title" to title, "body" to body, "images" to images, "plant_cards" to plantCards(cards), "mentions" to mentions)

fun Store.postJson(p: Post, me: User): J {
    val a = user(p.authorId)
    val cs = comments.values.filter { it.postId == p.id }
    return mapOf("id" to p.id, "created_at" to p.createdAt, "updated_at" to p.updatedAt, "author" to userDto(a, me),
        "region" to regionJson(city(a)?.takeIf { !a.hideCity }), "type" to p.type, "like_count" to p.likes.size,
        "comment_count" to cs.size, "likes_by_user" to if (me.id in p.likes) 1 else 0, "mentions" to p.mentions,
        "post_content" to content(p.title, p.body, p.images, p.plants, p.mentions), "has_pinned_comments" to cs.any { it.pinned },
        "share_url" to "https://carehub.example/posts/${p.id}", "private" to p.private)
}

fun Store.commentJson(c: Comment, me: User): J {
    val a = user(c.authorId)
    val on = comments.values.filter { it.authorId == a.id }.mapNotNull { posts[it.postId] }.distinct()
    return mapOf("id" to c.id, "post_id" to c.postId, "created_at" to c.createdAt, "updated_at" to c.updatedAt,
        "author" to userDto(a, me), "region" to regionJson(city(a)?.takeIf { !a.hideCity }), "like_count" to c.likes.size,
        "likes_by_user" to if (me.id in c.likes) 1 else 0, "comment_content" to content(null, c.body, c.images, emptyList(), c.mentions),
        "commenter_stats" to mapOf("num_posts_commented" to on.count { it.type != "question" },
            "num_viewers_commented_posts" to on.filter { it.type != "question" }.sumOf { it.likes.size },
            "num_questions_commented" to on.count { it.type == "question" },
            "num_viewers_commented_questions" to on.filter { it.type == "question" }.sumOf { it.likes.size }),
        "is_pinned" to c.pinned)
}

fun Store.postDetail(p: Post, me: User) = postJson(p, me) + ("comments" to comments.values.filter { it.postId == p.id }
    .sortedWith(compareBy({ !it.pinned }, { it.createdAt })).map { commentJson(it, me) })

fun Store.visiblePost(me: User, id: String?) = posts[id]?.takeIf { !it.private || it.authorId == me.id } ?: fail(404, "No such post: $id")
fun Store.ownComment(me: User, id: String) = comments[id]?.takeIf { it.authorId == me.id } ?: fail(404, "No such comment: $id")

/** One page of a feed: 10 posts from the cursor on (insights too on the first page of the main feed). */
fun Store.feed(r: Req, title: String, insights: Boolean = false, pick: (Post) -> Boolean): J {
    val from = r.q("cursor")?.toIntOrNull() ?: 0
    val page = posts.values.filter { (!it.private || it.authorId == r.me.id) && pick(it) }.sortedByDescending { it.createdAt }.drop(from).take(10)
    val feed = mutableListOf<J>()
    if (insights && from == 0) feed += mapOf("section_type" to "insights",
        "section_meta" to mapOf("item_type" to "insight", "flavor" to "default", "title" to "Tips for you"), "items" to INSIGHTS)
    if (page.isNotEmpty()) feed += mapOf("section_type" to "posts",
        "section_meta" to mapOf("item_type" to "post", "flavor" to "default", "title" to title), "items" to page.map { postJson(it, r.me) })
    return mapOf("cursor" to "${from + 10}", "feed" to feed)
}

fun Store.mentioned(from: User, names: List<String>, post: Post) = names.mapNotNull { n -> users.values.find { it.username == n || "${it.id}" == n } }
    .forEach { notify(it, "${from.username} mentioned you", post.title ?: post.body, "mention", mapOf("post_id" to post.id), from) }

fun Store.like(me: User, j: J, like: Boolean) {
    val pid = j.s("post_id"); val cid = j.s("comment_id")
    val (likes, author, post) = when {
        pid != null -> visiblePost(me, pid).let { Triple(it.likes, it.authorId, it) }
        cid != null -> (comments[cid] ?: fail(404, "No such comment: $cid")).let { Triple(it.likes, it.authorId, visiblePost(me, it.postId)) }
        else -> bad("post_id or comment_id is required")
    }
    if (!like) likes -= me.id
    else if (likes.add(me.id) && users[author]?.likeNotifications == true)
        notify(user(author), "${me.username} liked your ${if (pid != null) "post" else "comment"}", post.title, "like", mapOf("post_id" to post.id), me)
}

fun Router.communityRoutes() {
    get("/plants/feed/") { r -> feed(r, "Latest posts", insights = true) { true } }
    get("/plants/feed/new_posts/") { r -> feed(r, "New posts") { true } }
    get("/plants/feed/unanswered_questions/") { r -> feed(r, "Unanswered questions") { p -> p.type == "question" && comments.values.none { it.postId == p.id } } }
    get("/plants/feed/diagnose_questions_feed/") { r ->
        val plant = r.q("plantId")?.toIntOrNull()
        feed(r, "Health checks") { p -> p.type == "question" && (plant == null || p.plants.any { it.i("id") == plant }) }
    }
    get("/plants/feed/tag/") { r ->
        val t = r.q("tag")?.lowercase()?.removePrefix("#") ?: bad("tag is required")
        feed(r, "#$t") { t in hashtags(it.title, it.body) }
    }
    get("/plants/home/") { r ->
        val cta = mapOf("created_at" to now(), "date" to today(r.me), "title" to "Share your plants", "subtitle" to "Ask the community or show off a new leaf",
            "action_text" to "Create a post", "action_type" to "create_post", "illustration_type" to "community", "data" to emptyMap<String, Any>(), "served_count" to 1)
        mapOf("cta" to cta, "default_cta" to cta)
    }
    get("/plants/community/tags/search/") { r ->
        val q = r.q("q").orEmpty().trim().removePrefix("#")
        mapOf("results" to tags.values.filter { it.name.contains(q, true) || it.displayName.contains(q, true) }.map {
            mapOf("name" to it.name, "display_name" to it.displayName, "followers_count" to "${it.followers.size}", "subtitle" to it.subtitle)
        })
    }
    post("/plants/community/tags/follow/{tag}/") { r -> tag(r.p("tag")).followers += r.me.id; mapOf("tag" to r.p("tag"), "user_id" to r.me.id, "success" to true) }
    post("/plants/community/tags/unfollow/{tag}/") { r ->
        val ok = tags[r.p("tag").lowercase()]?.followers?.remove(r.me.id) == true
        mapOf("tag" to r.p("tag"), "user_id" to r.me.id, "success" to ok)
    }
    get("/plants/community/tags/followers/{tag}/") { r ->
        val t = tags[r.p("tag").lowercase()] ?: fail(404, "No such tag: ${r.p("tag")}")
        mapOf("is_current_user_a_follower" to (r.me.id in t.followers), "results" to t.followers.mapNotNull { users[it] }.map { userDto(it, r.me) })
    }
    post("/plants/community/post/") { r ->
        val j = r.json
        val type = j.s("type")?.takeIf { it.isNotBlank() } ?: bad("type is required")
        if (j.s("title").isNullOrBlank() && j.s("body").isNullOrBlank() && j.maps("images").isEmpty()) bad("A post needs a title, body or image")
        val p = Post("${nextId()}", r.me.id, type, now()).apply {
            title = j.s("title"); body = j.s("body"); images = imagesFrom(j.maps("images")); plants = j.maps("plants")
            mentions = j.strs("mentions").orEmpty(); private = j.b("private") == true; privilege = j.s("privilege")
        }
        posts[p.id] = p
        hashtags(p.title, p.body).forEach { tag(it) }
        p.plants.mapNotNull { plants[it.i("id")] }.filter { it.userId == r.me.id }.forEach { act(r.me, it, if (type == "question") "question" else "post", postId = p.id) }
        mentioned(r.me, p.mentions, p)
        postJson(p, r.me)
    }
    get("/plants/community/post/{postId}/") { r -> postDetail(visiblePost(r.me, r.p("postId")), r.me) }
    patch("/plants/community/post/{postId}/") { r ->
        val p = visiblePost(r.me, r.p("postId")).takeIf { it.authorId == r.me.id } ?: fail(403, "Not your post")
        val j = r.json
        if (j.b("title_updated") ?: j.containsKey("title")) p.title = j.s("title")
        if (j.b("body_updated") ?: j.containsKey("body")) p.body = j.s("body")
        if (j.containsKey("images")) p.images = imagesFrom(j.maps("images"))
        if (j.containsKey("plants")) p.plants = j.maps("plants")
        j.strs("mentions")?.let { p.mentions = it }
        p.updatedAt = now()
        hashtags(p.title, p.body).forEach { tag(it) }
        postDetail(p, r.me)
    }
    delete("/plants/community/post/{postId}/") { r ->
        val p = visiblePost(r.me, r.p("postId")).takeIf { it.authorId == r.me.id } ?: fail(403, "Not your post")
        posts.remove(p.id); comments.values.removeAll { it.postId == p.id }; null
    }
    post("/plants/community/comment/") { r ->
        val p = visiblePost(r.me, r.json.s("post_id") ?: bad("post_id is required"))
        val c = Comment("${nextId()}", p.id, r.me.id, now()).apply {
            body = r.json.s("body")?.takeIf { it.isNotBlank() } ?: bad("body is required")
            images = imagesFrom(r.json.maps("images")); mentions = r.json.strs("mentions").orEmpty()
        }
        comments[c.id] = c
        notify(user(p.authorId), "${r.me.username} commented on your ${p.type}", c.body, "comment", mapOf("post_id" to p.id, "comment_id" to c.id), r.me)
        mentioned(r.me, c.mentions, p)
        commentJson(c, r.me)
    }
    patch("/plants/community/comment/{commentId}/") { r ->
        val c = ownComment(r.me, r.p("commentId"))
        val j = r.json
        if (j.b("body_updated") ?: j.containsKey("body")) c.body = j.s("body")?.takeIf { it.isNotBlank() } ?: bad("body is required")
        if (j.containsKey("images")) c.images = imagesFrom(j.maps("images"))
        j.strs("mentions")?.let { c.mentions = it }
        c.updatedAt = now()
        commentJson(c, r.me)
    }
    patch("/plants/community/annotate-comment/{commentId}/") { r ->
        val c = comments[r.p("commentId")] ?: fail(404, "No such comment")
        if (posts[c.postId]?.authorId != r.me.id) fail(403, "Only the post's author can pin comments")
        r.json.b("pin")?.let { if (it) c.pinned = true }
        r.json.b("unpin")?.let { if (it) c.pinned = false }; null
    }
    delete("/plants/community/comment/{commentId}/") { r ->
        val c = comments[r.p("commentId")] ?: fail(404, "No such comment")
        if (c.authorId != r.me.id && posts[c.postId]?.authorId != r.me.id) fail(403, "Not your comment")
        comments.remove(c.id); null
    }
    post("/plants/like/") { r -> like(r.me, r.json, r.json.b("is_dislike") != true); mapOf("success" to 1) }
    post("/plants/unlike/") { r -> like(r.me, r.json, false); mapOf("success" to true) }
    get("/plants/users/search/") { r ->
        val q = r.q("q").orEmpty().trim().removePrefix("@")
        val post = posts[r.q("post_id")]
        val inPost = post?.let { p -> setOf(p.authorId) + comments.values.filter { it.postId == p.id }.map { it.authorId } }.orEmpty()
        mapOf("users" to users.values.filter { it.id != r.me.id && it.signedIn &&
            (it.username.contains(q, true) || it.firstName.contains(q, true)) }.sortedBy { it.id !in inPost }.take(20).map {
            mapOf("user" to userDto(it, r.me), "is_followed" to follows.containsKey(r.me.id to it.id), "is_a_follower" to follows.containsKey(it.id to r.me.id))
        })
    }
    post("/plants/community/report/") { r ->
        if (r.json.s("type").isNullOrBlank()) bad("type is required")
        r.json.s("post_id")?.let { visiblePost(r.me, it) }
        r.json.s("comment_id")?.let { if (it !in comments) fail(404, "No such comment: $it") }
        reports += r.json + ("reporter_id" to r.me.id); null
    }
}
