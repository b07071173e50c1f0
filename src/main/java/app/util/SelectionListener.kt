/*
 * Receives a chosen tag item, a mention item, or null for either.
 */
package app.util

import app.community.compose.ViewItem

interface SelectionListener {
  fun onSelected(tagItem: ViewItem.TagViewItem?, mentionItem: ViewItem.MentionViewItem?)
}
