/*
 * Models the rows of a paywall list as a sealed set of immutable items, each with a string id and
 * a fixed view type. Video, Benefits, Testimonial, UserRatings and Footer default their id to
 * their view type's enum name, while Header, UserReviews and Trial must be given one. Items order
 * by id alone, using plain string comparison.
 */
package app.iap.adapter

import greg.io.care_app_android.ui.iap.IapViewItemType
import billing.TrialPeriod

public sealed class IapListItem(
    public open val id: String,
    public val itemType: IapViewItemType,
) : Comparable<IapListItem> {

	public data class Header(
		override val id: String,
		public val showTrial: Boolean,
	) : IapListItem(
		id = id,
		itemType = IapViewItemType.HEADER,
	)

	public data class Video(
		override val id: String = IapViewItemType.VIDEO.name,
		public val videoUri: String = "asset:///paywall_video_premium_preview.mp4",
	) : IapListItem(
		id = id,
		itemType = IapViewItemType.VIDEO,
	)

	public data class Benefits(
		override val id: String = IapViewItemType.BENEFITS.name,
	) : IapListItem(
		id = id,
		itemType = IapViewItemType.BENEFITS,
	)

	public data class Testimonial(
		override val id: String = IapViewItemType.TESTIMONIAL.name,
	) : IapListItem(
		id = id,
		itemType = IapViewItemType.TESTIMONIAL,
	)

	public data class UserRatings(
		override val id: String = IapViewItemType.USER_RATINGS.name,
	) : IapListItem(
		id = id,
		itemType = IapViewItemType.USER_RATINGS,
	)

	public data class UserReviews(
		override val id: String,
		public val reviewTitle: String?,
		public val reviewDescription: String?,
		public val reviewAuthor: String?,
	) : IapListItem(
		id = id,
		itemType = IapViewItemType.USER_REVIEWS,
	)

	public data class Trial(
		override val id: String,
		public val trial: TrialPeriod,
	) : IapListItem(
		id = id,
		itemType = IapViewItemType.TRIAL,
	)

	public data class Footer(
		override val id: String = IapViewItemType.FOOTER.name,
	) : IapListItem(
		id = id,
		itemType = IapViewItemType.FOOTER,
	)

	/**
	 * Comparison ignores itemType and all data fields, so items with equal ids compare as 0 even
	 * when data-class equality says they differ; with default ids, "FOOTER" sorts before "VIDEO"
	 * because F precedes V.
	 */
	public override fun compareTo(other: IapListItem): Int {
		return id.compareTo(other.id)
	}
}
