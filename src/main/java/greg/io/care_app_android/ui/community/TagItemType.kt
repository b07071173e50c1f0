/*
 * Maps each tag row kind to its layout; hashtag and mention rows share one layout.
 */
package greg.io.care_app_android.ui.community

import greg.io.care_app_android.R

enum class TagItemType(val layoutId: Int) {
    HASHTAG_ITEM(R.layout.hashtag_item),
    MENTION_ITEM(R.layout.hashtag_item),
    NO_USERS_ITEM(R.layout.no_users_item)
}
