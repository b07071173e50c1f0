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
import com.amplifyframework.devmenu.b_2
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.care.ZalroTixDetailsViewItemType
import listeners.TaggedClickListener
import app.util.ImageLayoutListener
import onboarding.applyRoundedCorners
import onboarding.loadImage
import onboarding.resolveUrlForView

/**
 * Binds tip guide detail rows. Each ZalroTixDetailsViewItemType maps to exactly one holder class
 * and one ZalroTixItem subclass.
 */
class ZalroTixDetailsAdapter(listener: ZalroTixDetailsHost.Listener) :
    RecyclerView.Adapter<FertilizerViewHolder>() {

    /**
     * Kept as CareDetailsListener so the click actions in this package can reach it through
     * adapter.listener.
     */
    val listener: CareDetailsListener = listener

    /**
     * DiffUtil helper class used to calculate updates between old and new lists asynchronously.
     */
    val differ = AsyncListDiffer(this, ZalroTixDiffCallback())

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type, and onCreateViewHolder maps it back through values(),
        // so both sides must use the same enum.
        return differ.currentList[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FertilizerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only ordinals from getItemViewType arrive here. The when covers every constant, so
        // adding one forces a new branch.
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

        // The holder type fixes the expected item subclass. A mismatched item throws
        // ClassCastException at the cast.
        when (holder) {
            is FertilizerViewHolder.FertilizerToggleHolder -> {
                item as ZalroTixItem.HeaderItem
                holder.bindings.apply {
                    // toString drops the spans, and trim strips whitespace left around block tags.
                    nameText.text = HtmlCompat.fromHtml(item.body, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
                    statsText.text = item.tipTitle
                    bioText.text = item.traitTitle

                    followButton.setVisibility(if (item.showPaywall) View.VISIBLE else View.GONE)
                    followButton.setOnClickListener(TaggedClickListener(3, holder, item))

                    // A null URL and an empty URL both count as no video.
                    val hasVideo = !item.headerVideoUrl.isNullOrEmpty()
                    badgeImage.setVisibility(if (hasVideo) View.VISIBLE else View.GONE)
                    // The lock icon shows only when the media is paywalled and there is a video to
                    // unlock.
                    iconImage.setVisibility(if (item.isHeaderMediaPaywalled && hasVideo) View.VISIBLE else View.GONE)

                    // The image and the badge share one action, and the paywall takes precedence
                    // over playback. With neither, null removes any listener left from a
                    // previously bound item.
                    listOf(headerImage, badgeImage).forEach {
                        it.setOnClickListener(
                            when {
                                item.isHeaderMediaPaywalled -> VideoClickAction(holder, item)
                                hasVideo -> VideoTapAction(holder, item)
                                else -> null
                            }?.let { action -> b_2(4, action) }
                        )
                    }

                    // Load once the header has been measured so the URL can match its size
                    val headerUrl = item.headerImageUrl
                    // A pending layout request also counts as unmeasured, because the size may
                    // still change.
                    if (ViewCompat.isLaidOut(headerImage) && !headerImage.isLayoutRequested) {
                        headerImage.load(headerImage.resolveUrlForView(headerUrl)) {
                            placeholder(R.drawable.gray_plant_picture_rounded_rectangle)
                        }
                    } else {
                        // Not measured yet, so loading waits for ImageLayoutListener.
                        headerImage.addOnLayoutChangeListener(ImageLayoutListener(headerImage, headerUrl))
                    }
                    plantImage.loadImage(item.plantImageUrl, true)
                    icon.loadImage(item.traitIconUrl, true)
                }
            }
            is FertilizerViewHolder.TipCardHolder -> {
                item as ZalroTixItem.SectionItem
                holder.bindings.apply {
                    textView.text = item.text
                }
            }
            is FertilizerViewHolder.ReminderStatusHolder -> {
                item as ZalroTixItem.QuestionItem
                // Actions are rebuilt on every bind so that each captures the item currently at
                // this position.
                val questionClick = TipQuestionClickAction(this@ZalroTixDetailsAdapter, item)
                val submitClick = QuestionSubmitAction(this@ZalroTixDetailsAdapter, item)
                val manageClick = ExpertQuestionAction(this@ZalroTixDetailsAdapter)
                holder.bindings.apply {
                    // The paywall lock overrides the expand and collapse chevron.
                    val icon = when {
                        item.showPaywall -> R.drawable.ic_lock
                        item.isExpanded -> R.drawable.ic_chevron_up
                        else -> R.drawable.ic_chevron_down
                    }
                    sideButton.setImageDrawable(ContextCompat.getDrawable(root.context, icon))
                    questionText.text = HtmlCompat.fromHtml(item.faq.question, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
                    listOf(questionContainer, sideButton).forEach {
                        it.setOnClickListener(
                            ItemClickListener(
                                item, questionClick, manageClick, submitClick, 0
                            )
                        )
                    }
                }
            }
            is FertilizerViewHolder.ManageHolder -> {
                item as ZalroTixItem.AnswerItem
                holder.bindings.apply {
                    textView.text = HtmlCompat.fromHtml(item.faq.answer, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
                }
            }
            is FertilizerViewHolder.VerbiageHolder -> {
                item as ZalroTixItem.ContentItem
                val linkClick = LinkClickAction(this@ZalroTixDetailsAdapter, item)
                holder.bindings.apply {
                    title.text = item.title
                    // Left as a Spanned, not a string, so the formatting survives. LEGACY mode
                    // puts blank lines between blocks.
                    subtitle.text = HtmlCompat.fromHtml(item.source.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    // "document" and unknown types get resource id 0, which clears the left
                    // drawable.
                    val sourceIcon = when(item.sourceType) {
                        "shop" -> R.drawable.ic_source_shop
                        "video" -> R.drawable.ic_source_video
                        "document" -> 0
                        else -> 0
                    }
                    subtitle.setCompoundDrawablesWithIntrinsicBounds(sourceIcon, 0, 0, 0)
                    contentThumbnail.load(item.thumbnail.url) {
                        applyRoundedCorners(root.context)
                    }
                    root.setOnClickListener(ZalroTixClickListener(1, item, linkClick))
                }
            }
            is FertilizerViewHolder.PlantHolder -> {
                item as ZalroTixItem.AskAnExpertItem
                val expertAction = AskExpertAction(this)
                val ctaAction = TipCtaClickAction(this@ZalroTixDetailsAdapter, item)
                holder.bindings.apply {
                    textView.setOnClickListener(ReminderClickListener(0, item, ctaAction, expertAction))
                }
            }
        }
    }

}
