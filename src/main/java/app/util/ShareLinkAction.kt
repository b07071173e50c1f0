/*
 * Formats share_url_prefix with the tag minus a leading @ and passes the result to onResult.
 */
package app.util

import android.content.Context
import greg.io.care_app_android.R

class ShareLinkAction(
  private val context: Context,
  private val tag: String,
  private val onResult: (uri: String) -> Unit
) : () -> Unit {

  override fun invoke() {
    onResult(context.resources.getString(R.string.share_url_prefix, tag.removePrefix("@")))
  }
}
