/*
 * Pairs the purchase option list's header and option rows with their layouts.
 */
package greg.io.care_app_android.ui.iap

import greg.io.care_app_android.R

enum class PurchaseOptionViewItemType(
  val layoutId: Int
) {
  HEADER(R.layout.purchase_option_header_view_item),

  OPTION(R.layout.purchase_option_view_item)

}
