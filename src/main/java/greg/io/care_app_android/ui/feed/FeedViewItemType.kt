/*
 * Lists the kinds of feed rows, each holding the layout resource id that belongs to that row kind.
 */
package greg.io.care_app_android.ui.feed

import greg.io.care_app_android.R

enum class FeedViewItemType(val layoutId: Int) {
    SECTION_HEADER(R.layout.feed_section_header_view_item),
    POST(R.layout.feed_post_view_item),
    INSIGHT(R.layout.feed_insight_view_item),
    PAGINATION_ITEM(R.layout.pagination_view_item),
    EMPTY_STATE_ITEM(R.layout.community_feed_empty_state_item),
    MEMBER_COUNT_HEADER(R.layout.community_feed_member_item)
}
