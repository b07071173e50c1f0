/*
 * Names two kinds of content, a post or a comment.
 */
package greg.io.care_app_android.ui.feed

enum class ContentType { POST, COMMENT }
