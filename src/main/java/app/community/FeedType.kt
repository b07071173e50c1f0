package app.community

/** What a feed section holds, by its section_meta.item_type. */
enum class FeedType(val key: String) {
    POST("post"), INSIGHT("insight"), MOMENT("moment")
}
