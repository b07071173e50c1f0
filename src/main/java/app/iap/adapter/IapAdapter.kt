/*
 * Shows a paywall as a RecyclerView list of mixed rows, each drawn by a holder chosen from the
 * item's type. Lists set through data are diffed off the main thread by AsyncListDiffer with
 * IapItemDiffCallback, and its currentList then drives the count, the view types and the binding.
 * getItemViewType returns the type's ordinal, and onCreateViewHolder turns it back into
 * IapViewItemType to inflate that type's layout. onBindViewHolder then casts the row to the item
 * class that holder expects. The ExoPlayer passed in is shared by video rows, and taps in the
 * footer go to the PaywallCallbacks listener.
 */
package app.iap.adapter

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseLayoutBinding
import app.databinding.CaptionBase
import app.databinding.FourTextBindingBase
import app.databinding.PlainBinding
import app.databinding.PurchaseValueBinding
import app.databinding.ReviewBaseBinding
import app.databinding.TextButtonsBinding
import app.databinding.VideoPlayerBinding
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.iap.IapViewItemType
import androidx.core.content.ContextCompat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit

class IapAdapter(
    listener: PaywallCallbacks,
    val playerFactory: ExoPlayer,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val listener: PaywallCallbacks = listener

    /**
     * Diffs each submitted list against the current one on a background thread and sends the
     * resulting row inserts, moves and changes to this adapter.
     */
    private val differ =
        AsyncListDiffer(
            this,
            IapItemDiffCallback(),
        )

    /**
     * Writing hands the list to submitList, and currentList keeps the old rows until the diff is
     * applied, so a read right after a write can still return the previous list.
     */
    var data: List<IapListItem>
        get() = differ.currentList
        set(value) = differ.submitList(value)

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * The ordinal is decoded in onCreateViewHolder, so both methods rely on the same
     * IapViewItemType order.
     */
    override fun getItemViewType(position: Int) = differ.currentList[position].itemType.ordinal

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        @Suppress("LocalVariableName") `-position`: Int,
    ) {
        // Every branch of onCreateViewHolder builds an ItemViewHolder subclass, so this cast holds
        // for holders made by this adapter.
        val itemViewHolder = holder as ItemViewHolder
        val item = differ.currentList[`-position`]

        when (itemViewHolder) {
            is ItemViewHolder.ButtonViewHolder -> {
                // A TRIAL row gets a ButtonViewHolder, so its item must be IapListItem.Trial; any
                // other class here throws ClassCastException.
                val trialItem = item as IapListItem.Trial
                with(itemViewHolder.binding) {
                    val context = root.context

                    // Units are matched by enum name, and any unit not listed counts as days;
                    // months and years use fixed 30 and 365 day lengths, so amount 2 with unit
                    // WEEKS gives 14 and amount 1 with MONTHS gives 30.
                    val trial = trialItem.trial
                    // Approximate length of the trial in days
                    val trialDays = (trial.amount * when (trial.unit.name) {
                        "WEEKS" -> 7
                        "MONTHS" -> 30
                        "YEARS" -> 365
                        else -> 1
                    })
                    val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                    firstText.text =
                        context.getString(R.string.start_a_free_n_day_trial, trialDays)
                    // The start date is the current date plus the trial length, formatted in the
                    // device locale's medium date style; a 14-day trial bound today shows the date
                    // two weeks from now.
                    secondText.text =
                        context.getString(R.string.your_subscription_starts, formatter.format(LocalDateTime.now().plus(trialDays.toLong(), ChronoUnit.DAYS)))
                    // The third text shows the day two days before the trial ends and the fourth
                    // shows its last day, so a 14-day trial shows day 12 and day 14.
                    thirdText.text =
                        context.getString(R.string.day_n, trialDays - 2)
                    fourthText.text =
                        context.getString(R.string.day_n, trialDays)
                }
            }

            is ItemViewHolder.TextViewHolder -> {
                with(itemViewHolder.binding) {
                    val review = item as IapListItem.UserReviews

                    // Shading alternates by adapter position across the whole list, not by index
                    // among reviews: position 3 gets the flat light gray colour and position 4 the
                    // rounded rectangle drawable. Both branches set the background, so a recycled
                    // view never keeps the one from its earlier position.
                    val position2 = `-position` % 2
                    if (position2 == 1) {
                        containerView.setBackgroundColor(
                            root.context.resources.getColor(R.color.light_gray, null),
                        )
                    } else {
                        containerView.background = ContextCompat.getDrawable(root.context, R.drawable.rounded_corners_rectangle)
                    }

                    titleView.text = review.reviewTitle
                    descriptionView.text = review.reviewDescription
                    authorView.text = review.reviewAuthor
                }
            }

            is ItemViewHolder.SpacerViewHolder -> {
            }

            is ItemViewHolder.ContentViewHolder -> {
                val videoItem = item as IapListItem.Video

                // The same ExoPlayer goes to every video row, so binding any video row replaces
                // the player's single media item and restarts its playback.
                itemViewHolder.binding.playerView.player = playerFactory

                // A null videoUri is passed on as a null Uri instead of being parsed.
                val mediaItem1: MediaItem =
                    MediaItem
                        .Builder()
                        .setUri(videoItem.videoUri?.let { Uri.parse(it) })
                        .build()

                // prepare comes after setMediaItem so the player loads the new item; play then
                // starts it, and REPEAT_MODE_ALL loops it with no end.
                with(playerFactory) {
                    repeatMode = Player.REPEAT_MODE_ALL
                    setMediaItem(mediaItem1)
                    prepare()
                    play()
                }
            }

            is ItemViewHolder.FooterViewHolder -> {
            }

            is ItemViewHolder.SectionViewHolder -> {
                with(itemViewHolder.binding) {
                    // Listeners are set again on each bind, replacing those from an earlier bind
                    // of the recycled view; each tap only forwards to its PaywallCallbacks method.
                    subtitleView.setOnClickListener {
                        listener.onRetry()
                    }

                    footerView.setOnClickListener {
                        listener.onPurchase()
                    }

                    captionView.setOnClickListener {
                        listener.onClose()
                    }

                    actionButton.setOnClickListener {
                        listener.onStart()
                    }

                    titleView.setOnClickListener {
                        listener.onStop()
                    }
                }
            }

            is ItemViewHolder.HeaderViewHolder -> {
            }

            is ItemViewHolder.ImageViewHolder -> {
                val headerItem = item as IapListItem.Header

                with(itemViewHolder.binding) {
                    val resources = root.context.resources
                    val caption =
                        if (headerItem.showTrial) {
                            resources.getString(R.string.try_super_greg_for_free)
                        } else {
                            resources.getString(R.string.get_super_greg)
                        }

                    val word = resources.getString(R.string.super_greg)

                    // The search is case-insensitive from the start of the caption; with no match
                    // the index is -1 and the caption stays plain.
                    val index = caption.indexOf(word, 0, true)
                    val stringBuilder = SpannableStringBuilder(caption)

                    if (index >= 0) {
                        // The bold span runs from the match to the end of the caption, not just
                        // over the word, so any text after the word is bold too; a match at index
                        // 4 in a 20-character caption bolds characters 4 to 19.
                        stringBuilder.setSpan(
                            StyleSpan(Typeface.BOLD),
                            index,
                            caption.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }

                    captionText.text = stringBuilder
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Reverses the ordinal from getItemViewType; a viewType outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        val viewType1: IapViewItemType =
            IapViewItemType.values()[viewType]
        val inflater = LayoutInflater.from(parent.context)

        // As a when expression over the enum it must cover every IapViewItemType, so a new
        // constant needs a branch here. Holder names don't follow type names: HEADER uses
        // ImageViewHolder, whose bind casts to IapListItem.Header, while BENEFITS, TESTIMONIAL and
        // USER_RATINGS get holders whose bind branch sets nothing.
        val exhaustive =
            when (viewType1) {
                IapViewItemType.VIDEO -> {
                    // The binding is inflated untyped and then cast, so this layout must produce a
                    // VideoPlayerBinding or the cast throws.
                    val inflate: ViewDataBinding = DataBindingUtil.inflate(inflater, viewType1.layoutId, parent, false)

                    ItemViewHolder.ContentViewHolder(inflate as VideoPlayerBinding)
                }

                IapViewItemType.HEADER ->
                    ItemViewHolder.ImageViewHolder(
                        DataBindingUtil.inflate<CaptionBase>(
                            inflater,
                            viewType1.layoutId,
                            parent,
                            false,
                        ),
                    )

                IapViewItemType.BENEFITS ->
                    ItemViewHolder.HeaderViewHolder(
                        DataBindingUtil.inflate<BaseLayoutBinding>(
                            inflater,
                            viewType1.layoutId,
                            parent,
                            false,
                        ),
                    )

                IapViewItemType.TRIAL ->
                    ItemViewHolder.ButtonViewHolder(
                        DataBindingUtil.inflate<FourTextBindingBase>(
                            inflater,
                            viewType1.layoutId,
                            parent,
                            false,
                        ),
                    )

                IapViewItemType.TESTIMONIAL ->
                    ItemViewHolder.SpacerViewHolder(
                        DataBindingUtil.inflate<PurchaseValueBinding>(
                            inflater,
                            viewType1.layoutId,
                            parent,
                            false,
                        ),
                    )

                IapViewItemType.FOOTER ->
                    ItemViewHolder.SectionViewHolder(
                        DataBindingUtil.inflate<TextButtonsBinding>(inflater, viewType1.layoutId, parent, false),
                    )

                IapViewItemType.USER_REVIEWS ->
                    ItemViewHolder.TextViewHolder(
                        DataBindingUtil.inflate<ReviewBaseBinding>(
                            inflater,
                            viewType1.layoutId,
                            parent,
                            false,
                        ),
                    )

                IapViewItemType.USER_RATINGS ->
                    ItemViewHolder.FooterViewHolder(
                        DataBindingUtil.inflate<PlainBinding>(
                            inflater,
                            viewType1.layoutId,
                            parent,
                            false,
                        ),
                    )
            }
        return exhaustive
    }
}
