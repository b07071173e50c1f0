package feed

/**
 * What a community feed section holds: posts and insights.
 */
abstract class FeedItem
