/*
 * Renders the detail rows held by an AsyncListDiffer. The item count and view types are read from
 * the differ's current list, and each row's type enum ordinal serves as its view type.
 * onCreateViewHolder turns that ordinal back into the enum and inflates the enum's layoutId with
 * data binding. onBindViewHolder chooses its work by holder class, casts the row to the matching
 * item subclass and fills the views. Taps reach the listener through small function objects in
 * this package that read adapter.listener, while the header holder receives the listener directly
 * when it is created.
 */
package zalrotix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import coil.load
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.care.ZalroTixDetailsViewItemType
import app.cyvato.GuideKind
import app.util.ImageLayoutListener
import app.util.applyRoundedCorners
import app.util.loadImage
import app.util.resolveUrlForView

/**
 * Binds tip guide detail rows. Each ZalroTixDetailsViewItemType maps to exactly one holder class
 * and one ZalroTixItem subclass.
 */
class ZalroTixDetailsAdapter(listener: ZalroTixListener) :
    RecyclerView.Adapter<FertilizerViewHolder>() {

    /**
     * Kept as a property so the click actions in this package can reach it through
     * adapter.listener.
     */
    val listener: ZalroTixListener = listener

    /**
     * DiffUtil helper class used to calculate updates between old and new lists asynchronously.
     */
    val differ = AsyncListDiffer(this, ZalroTixDiffCallback())

    /**
     * Lists must be submitted through differ.submitList, which updates currentList and notifies
     * this adapter; changing data any other way would leave the count stale.
     */
    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // A row with a null type throws here, before any holder is created.
        return differ.currentList[position].type!!.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FertilizerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // values()[ordinal] reverses getItemViewType, so enum order must not change while views
        // from an earlier order can still be on screen.
        return when (val type = ZalroTixDetailsViewItemType.values()[viewType]) {
            ZalroTixDetailsViewItemType.HEADER -> FertilizerViewHolder.FertilizerToggleHolder(
                DataBindingUtil.inflate(inflater, type.layoutId, parent, false),
                listener
            )
            ZalroTixDetailsViewItemType.SECTION -> FertilizerViewHolder.TipCardHolder(
                DataBindingUtil.inflate(inflater, type.layoutId, parent, false)
            )
            ZalroTixDetailsViewItemType.QUESTION -> FertilizerViewHolder.ReminderStatusHolder(
                DataBindingUtil.inflate(inflater, type.layoutId, parent, false)
            )
            ZalroTixDetailsViewItemType.ANSWER -> FertilizerViewHolder.ManageHolder(
                DataBindingUtil.inflate(inflater, type.layoutId, parent, false)
            )
            ZalroTixDetailsViewItemType.CONTENT -> FertilizerViewHolder.VerbiageHolder(
                DataBindingUtil.inflate(inflater, type.layoutId, parent, false)
            )
            ZalroTixDetailsViewItemType.ASK_EXPERT -> FertilizerViewHolder.PlantHolder(
                DataBindingUtil.inflate(inflater, type.layoutId, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: FertilizerViewHolder, position: Int) {
        val item = differ.currentList[position]

        // Each branch casts the row to the item class that matches its holder; a list whose row
        // types disagree with their item classes throws ClassCastException here.
        when (holder) {
            is FertilizerViewHolder.FertilizerToggleHolder -> {
                item as ZalroTixItem.HeaderItem
                holder.binding.apply {
                    // Converting to String drops the HTML styling, and trim removes whitespace the
                    // conversion can leave at the ends.
                    nameText.text = HtmlCompat.fromHtml(item.body, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
                    statsText.text = item.tipTitle
                    bioText.text = item.traitTitle

                    followButton.setVisibility(if (item.showPaywall) View.VISIBLE else View.GONE)
                    followButton.setOnClickListener {
                        // The label is "tip_cta" when the source equals GuideKind.TIP's name and
                        // "guide_cta" for any other source.
                        holder.listener.onPaywallRequested(item.plantId.toString(), if (item.carePageSource == GuideKind.TIP.name) "tip_cta" else "guide_cta", item.tipTitle)
                    }

                    val hasVideo = !item.headerVideoUrl.isNullOrEmpty()
                    badgeImage.setVisibility(if (hasVideo) View.VISIBLE else View.GONE)
                    // The lock badge needs both conditions, so paywalled header media without a
                    // video shows no lock.
                    iconImage.setVisibility(if (item.isHeaderMediaPaywalled && hasVideo) View.VISIBLE else View.GONE)

                    // Both the banner and the video badge get the same handler, so tapping either
                    // one does the same thing.
                    listOf(bannerImage, badgeImage).forEach {
                        it.setOnClickListener(
                            when {
                                // Paywall takes precedence: paywalled media uses VideoClickAction
                                // even without a video, an open video uses VideoTapAction, and
                                // otherwise null removes any listener left on a recycled view.
                                item.isHeaderMediaPaywalled -> VideoClickAction(holder, item)
                                hasVideo -> VideoTapAction(holder, item)
                                else -> null
                            }?.let { action -> View.OnClickListener(action) }
                        )
                    }

                    // Load once the header has been measured so the URL can match its size
                    val headerUrl = item.headerImageUrl
                    // Both checks are needed, because a view that was laid out earlier but has a
                    // pending layout request may still change size.
                    if (ViewCompat.isLaidOut(bannerImage) && !bannerImage.isLayoutRequested) {
                        bannerImage.load(resolveUrlForView(bannerImage, headerUrl)) {
                            placeholder(R.drawable.gray_plant_picture_rounded_rectangle)
                        }
                    } else {
                        // Otherwise the load is deferred to a layout change listener given the
                        // banner and the URL.
                        bannerImage.addOnLayoutChangeListener(ImageLayoutListener(bannerImage, headerUrl))
                    }
                    avatarImage.loadImage(item.plantImageUrl, true)
                    coverImage.loadImage(item.traitIconUrl, true)
                }
            }
            is FertilizerViewHolder.TipCardHolder -> {
                item as ZalroTixItem.SectionItem
                holder.binding.apply {
                    textView.setText(item.text)
                }
            }
            is FertilizerViewHolder.ReminderStatusHolder -> {
                item as ZalroTixItem.QuestionItem
                // The actions are rebuilt on every bind so that they capture the current row
                // rather than one from a recycled position.
                val questionClick = TipQuestionClickAction(this@ZalroTixDetailsAdapter, item)
                val expandClick = QuestionSubmitAction(this@ZalroTixDetailsAdapter, item)
                val collapseClick = ExpertQuestionAction(this@ZalroTixDetailsAdapter)
                holder.binding.apply {
                    // The lock overrides the chevrons, so an expanded question that is paywalled
                    // still shows ic_lock.
                    val icon = when {
                        item.showPaywall -> R.drawable.ic_lock
                        item.isExpanded -> R.drawable.ic_chevron_up
                        else -> R.drawable.ic_chevron_down
                    }
                    sideButton.setImageDrawable(ContextCompat.getDrawable(root.context, icon))
                    questionText.text = HtmlCompat.fromHtml(item.faq.questionHtml, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
                    listOf(questionContainer, sideButton).forEach {
                        // A locked question opens the paywall; otherwise a tap collapses an expanded
                        // question and expands a collapsed one.
                        it.setOnClickListener {
                            when {
                                item.showPaywall -> questionClick()
                                item.isExpanded -> collapseClick(item.faq.questionHtml)
                                else -> expandClick(item.faq.questionHtml)
                            }
                        }
                    }
                }
            }
            is FertilizerViewHolder.ManageHolder -> {
                item as ZalroTixItem.AnswerItem
                holder.binding.apply {
                    // Only answerHtml is rendered, as plain trimmed text.
                    textView.text = HtmlCompat.fromHtml(item.faq.answerHtml, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
                }
            }
            is FertilizerViewHolder.VerbiageHolder -> {
                item as ZalroTixItem.ContentItem
                val linkClick = LinkClickAction(this@ZalroTixDetailsAdapter, item)
                holder.binding.apply {
                    title.text = item.title
                    // Unlike the other fields, the Spanned result is set directly, so HTML styling
                    // is kept, and legacy mode spaces block elements more widely than compact
                    // mode.
                    subtitle.text = HtmlCompat.fromHtml(item.source.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    // A "document" source and any unknown type both give 0, which
                    // setCompoundDrawablesWithIntrinsicBounds treats as no drawable, so no stale
                    // icon remains.
                    val sourceIcon = when(item.sourceType) {
                        "shop" -> R.drawable.ic_source_shop
                        "video" -> R.drawable.ic_source_video
                        "document" -> 0
                        else -> 0
                    }
                    subtitle.setCompoundDrawablesWithIntrinsicBounds(sourceIcon, 0, 0, 0)
                    icon.load(item.thumbnail.contentUrl) {
                        applyRoundedCorners(root.context)
                    }
                    // When the link is null, the tap does nothing.
                    root.setOnClickListener { item.link?.let(linkClick) }
                }
            }
            is FertilizerViewHolder.PlantHolder -> {
                item as ZalroTixItem.AskAnExpertItem
                val expertAction = RefreshOnInvoke(this)
                val ctaAction = TipCtaClickAction(this@ZalroTixDetailsAdapter, item)
                holder.binding.apply {
                    // Only the text view responds to taps.
                    textView.setOnClickListener { expertAction() }
                }
            }
        }
    }

}
