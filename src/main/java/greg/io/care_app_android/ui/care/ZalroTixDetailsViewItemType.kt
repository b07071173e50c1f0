/*
 * Each care details row type carries the layout resource that renders it, and each of the six
 * types has its own layout.
 */
package greg.io.care_app_android.ui.care

import greg.io.care_app_android.R

enum class ZalroTixDetailsViewItemType(val layoutId: Int) {
    HEADER(R.layout.care_details_header_view_item),
    SECTION(R.layout.care_details_section_view_item),
    QUESTION(R.layout.care_details_question_view_item),
    ANSWER(R.layout.care_details_answer_view_item),
    CONTENT(R.layout.care_details_content_view_item),
    ASK_EXPERT(R.layout.care_details_ask_expert_view_item),
}
