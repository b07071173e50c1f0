/*
 * Shows notification rows in a RecyclerView, keeping the list in an AsyncListDiffer that diffs
 * submitted lists off the main thread and sends the resulting item changes to this adapter. A
 * row's view type is the ordinal of its NotificationViewItemType. onCreateViewHolder turns that
 * ordinal back into the enum to inflate a layout and pick a holder, and onBindViewHolder fills
 * that holder from the item at the same position. Clicks on notification rows go to the navigator
 * as post ids or profile URLs.
 */
package notifications.list

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.notifications.NotificationViewItemType
import app.databinding.EmptyFrameBinding
import app.databinding.SingleTextBinding2
import app.databinding.CardActionBinding
import app.databinding.ViewBaseBinding2
import app.util.applyDefaultAvatar
import app.util.applyRoundedCorners

class NotificationsAdapter(
    listener: NotificationNavigator
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the post and profile navigation set up by click listeners in onBindViewHolder.
     */
    val navigator: NotificationNavigator = listener

    /**
     * Given this adapter so it can dispatch inserts, removes and moves directly; every method here
     * reads rows from differ.currentList.
     */
    val differ = AsyncListDiffer(
        this,
        NotificationDiffCallback()
    )

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        // The ordinal is the view type so onCreateViewHolder can recover the enum by indexing
        // values(); both use the same enum, so the numbers always agree.
        return differ.currentList[position].type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val notificationItemType = NotificationViewItemType.values()[viewType]
        // Used as an expression, this when must cover every enum value, so adding a type without a
        // branch fails to compile.
        return when (notificationItemType) {
            NotificationViewItemType.NOTIFICATION -> {
                val binding: CardActionBinding =
                    DataBindingUtil.inflate(layoutInflater, notificationItemType.layoutId, parent, false, null)
                NotificationViewHolder.NotificationItemViewHolder(binding)
            }
            NotificationViewItemType.HEADER -> {
                val binding: SingleTextBinding2 =
                    DataBindingUtil.inflate(layoutInflater, notificationItemType.layoutId, parent, false, null)
                NotificationViewHolder.HeaderViewHolder(binding)
            }
            NotificationViewItemType.PAGINATION_ITEM -> {
                val binding: EmptyFrameBinding =
                    DataBindingUtil.inflate(layoutInflater, notificationItemType.layoutId, parent, false, null)
                NotificationViewHolder.PaginationViewHolder(binding)
            }
            NotificationViewItemType.EMPTY_ITEM -> {
                val binding: ViewBaseBinding2 =
                    DataBindingUtil.inflate(layoutInflater, notificationItemType.layoutId, parent, false, null)
                NotificationViewHolder.EmptyViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        val notificationViewHolder = holder as NotificationViewHolder

        val notificationItem = differ.currentList[position]
        when (notificationViewHolder) {
            is NotificationViewHolder.NotificationItemViewHolder -> {
                // The holder was created for this item's view type, so here the item is a
                // Notification.
                val notification = notificationItem as NotificationItem.Notification
                val postClickListener: (String) -> Unit = { postId ->
                    navigator.openPost(postId)
                }
                val profileClickListener: (String) -> Unit = { userUrl ->
                    navigator.openUrl(userUrl)
                }
                notificationViewHolder.binding.run {
                    val context = root.context

                    // Label Text Field
                    val darkerGray = ContextCompat.getColor(context, R.color.gray_5)
                    // Example: text "Liked" and createdAt "2h" give "Liked 2h", and the span greys
                    // indices 5 to 8, which is " 2h".
                    val labelText = "${notification.text} ${notification.createdAt}"
                    val spannableString = SpannableString(labelText)
                    spannableString.setSpan(
                        ForegroundColorSpan(darkerGray),
                        notification.text?.length ?: 0, // start index (right after the notification text)
                        labelText.length, // end index (end of text)
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    this.labelText.text = spannableString

                    // Avatar Image
                    imageView.apply {
                        val imageLoader = this.context.imageLoader
                        val request = ImageRequest.Builder(this.context)
                        request.data(notification.photoAvatar)
                        request.target(this)
                        request.applyDefaultAvatar()
                        imageLoader.enqueue(request.build())
                        // Set on every bind, so a recycled view never keeps an earlier row's URL;
                        // with no URL the click does nothing.
                        setOnClickListener {
                            notification.associatedUserProfileUrl?.let { profileClickListener(it) }
                        }
                    }

                    // Opens the post the notification is about, or else the associated profile
                    val notificationClickListener = View.OnClickListener {
                        if (notification.postId != null) {
                            // The smart cast to String works because postId is a val declared in
                            // this module.
                            postClickListener(notification.postId)
                        } else {
                            notification.associatedUserProfileUrl?.let { profileClickListener(it) }
                        }
                    }
                    root.setOnClickListener(notificationClickListener)

                    // Image for the Post Notification
                    iconView.apply {
                        // Visibility is set in both branches because a recycled view may come from
                        // a row in the other state.
                        if (notification.photoUrl != null) {
                            visibility = View.VISIBLE
                            val imageLoader = this.context.imageLoader
                            val request = ImageRequest.Builder(this.context)
                            request.data(notification.photoUrl)
                            request.target(this)
                            request.applyRoundedCorners(root.context)
                            val disposable = imageLoader.enqueue(request.build())
                            if (disposable == null) visibility = View.GONE
                        } else {
                            visibility = View.GONE
                        }
                    }

                    // Follow / Unfollow Buttons
                    val isFollowSuggestion = notification.suggestedAction.equals(
                        other = "follow",
                        ignoreCase = false
                    )
                    primaryButton.apply {

                        visibility = if (isFollowSuggestion) {
                            View.GONE
                        } else {
                            View.GONE
                        }
                    }

                }
            }
            is NotificationViewHolder.HeaderViewHolder -> {
                val notification = notificationItem as NotificationItem.Header
                notificationViewHolder.binding.run {
                    // Header rows show only their title; a null title leaves the text empty.
                    messageText.text = notification.title
                }
            }
            is NotificationViewHolder.PaginationViewHolder -> {
                // no need to set anything
            }
            is NotificationViewHolder.EmptyViewHolder -> {
            }
        }
    }

}
