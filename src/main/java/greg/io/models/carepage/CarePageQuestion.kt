/*
 * One FAQ entry: question and answer HTML, both non-null strings.
 */
package greg.io.models.carepage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarePageQuestion(
    @Json(name = "question_html")
    val questionHtml: String,
    @Json(name = "answer_html")
    val answerHtml: String
)
