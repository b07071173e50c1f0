package greg.io.care_app_android.ui.post

import greg.io.care_app_android.R

/**
 * Row kinds on a post screen: the post, a comment, or a no-comments placeholder, each with its
 * layout.
 */
enum class PostViewItemType(val layoutId: Int) {
    POST(R.layout.post_content_view_item),
    COMMENT(R.layout.post_comment_view_item),
    NO_COMMENTS(R.layout.post_no_comments_view_item),
}
