/*
 * Models the rows of a care details list as a sealed family. Each subclass holds the data one row
 * kind shows and passes its id and a fixed ZalroTixDetailsViewItemType to the base, so code can
 * switch on type and match rows by id.
 */
package zalrotix

import greg.io.care_app_android.ui.care.ZalroTixDetailsViewItemType
import greg.io.models.carepage.CarePageQuestion
import greg.io.models.util.RichMedia

sealed class ZalroTixItem(
    open val id: String?,
    val type: ZalroTixDetailsViewItemType?
) : Comparable<ZalroTixItem> {
    /**
     * Orders items by plain string comparison of ids, so "10" sorts before "9". Both ids must be
     * non-null, because !! throws otherwise.
     */
    override fun compareTo(other: ZalroTixItem): Int = id!!.compareTo(other.id!!)

    data class HeaderItem(
        val headerImageUrl: String,
        val headerVideoUrl: String?,
        val plantImageUrl: String,
        val plantName: String,
        val tipTitle: String,
        val traitIconUrl: String,
        val traitTitle: String,
        val body: String,
        val showPaywall: Boolean,
        val isHeaderMediaPaywalled: Boolean,
        val plantId: Int,
        val carePageSource: String,
        // The header's id is fixed to its view item type name
        override val id: String = ZalroTixDetailsViewItemType.HEADER.name
    ) :
        ZalroTixItem(id, ZalroTixDetailsViewItemType.HEADER)

    /**
     * The id defaults to the decimal string of text, so two sections built from the same text get
     * equal ids; for example, text 42 gives id "42".
     */
    data class SectionItem(val text: Int, override val id: String = text.toString()) : ZalroTixItem(
        id, ZalroTixDetailsViewItemType.SECTION
    )

    data class QuestionItem(
        override val id: String,
        val faq: CarePageQuestion,
        val showPaywall: Boolean,
        val isExpanded: Boolean,
        val carePageSource: String,
        val carePageTitle: String
    ) :
        ZalroTixItem(id, ZalroTixDetailsViewItemType.QUESTION)

    data class AnswerItem(override val id: String, val faq: CarePageQuestion) :
        ZalroTixItem(id, ZalroTixDetailsViewItemType.ANSWER)

    data class ContentItem(
        override val id: String,
        val thumbnail: RichMedia,
        val title: String,
        val source: String?,
        val sourceType: String?,
        val link: String?,
        val carePageSource: String,
        val carePageTitle: String
    ) : ZalroTixItem(id, ZalroTixDetailsViewItemType.CONTENT)

    class AskAnExpertItem protected constructor() : ZalroTixItem(null, null) {
        override val id: String? = null

        // Any two AskAnExpertItem instances count as equal, whatever else they hold.
        override fun equals(other: Any?): Boolean = this === other || other is AskAnExpertItem

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "AskAnExpert(id=null, showPaywall=false, carePageSource=null)"
    }
}
