/*
 * Names each kind of row the paywall content list can show and pairs it with the layout resource
 * that the row inflates, exposed as layoutId.
 */
package greg.io.care_app_android.ui.iap

import greg.io.care_app_android.R

enum class IapViewItemType(
  val layoutId: Int
) {
  HEADER(R.layout.iap_header_view_item),
  VIDEO(R.layout.iap_video_view_item),
  BENEFITS(R.layout.iap_benefits_view_item),
  TRIAL(R.layout.iap_trial_view_item),
  TESTIMONIAL(R.layout.iap_testimonial_view_item),
  USER_RATINGS(R.layout.iap_user_ratings_view_item),
  USER_REVIEWS(R.layout.iap_user_review_view_item),
  FOOTER(R.layout.iap_footer_view_item)
}
