/*
 * Routes clicks from many kinds of list rows through one View.OnClickListener. clickId picks a
 * branch, and that branch casts target and payload to the types it expects. It then calls a
 * callback, usually with one field of the row item. A cast that does not match throws
 * ClassCastException at click time, and casts to function types check only the arity, not the
 * parameter types. Branches with a nullable field skip the callback when that field is null, and
 * two branches put a view into a loading state before calling back.
 */
package zalrotix

import android.view.View
import app.care.ManageCareViewHolder
import app.editplant.callbacks.BindingViewHolder2
import app.editplant.callbacks.SpeciesViewItem
import app.feed.FeedItem
import app.feed.RoundedImageViewHolder
import app.model.GoalType
import app.navigation.NavigationHelper
import app.navigation2.FeedItemViewHolder
import app.navigation2.PostAttachmentViewHolder
import app.navigation2.PostViewItem
import app.onboarding.SurveyItem
import app.onboarding.SurveyViewHolder
import app.plantcard.CareViewHolder
import app.plantcard.PlantCardItem2
import app.plantcard.PlantCardViewHolder2
import app.plantcard.TimelineItem
import notifications.list.NotificationItem
import notifications.list.NotificationViewHolder
import reminders.ReminderViewItem
import greg.io.care_app_android.ui.plantvision.OpenEditPlantAction
import greg.io.care_app_android.ui.plantvision.PlantVisionCaptureFragment
import greg.io.care_app_android.ui.plantvision.PlantVisionCaptureViewItem
import greg.io.care_app_android.ui.plantvision.PlantVisionViewHolder
import greg.io.models.plant.PlantDtoV2
import greg.io.models.plant.SpeciesDto

/**
 * The code that builds the listener must choose clickId, target and payload together, since
 * nothing checks the pairing before a click. In some branches target and payload hold a callback
 * and in others the row item.
 */
class SwitchClickListener(val clickId: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    /**
     * Dispatches the click to the handler selected by [clickId].
     */
    override fun onClick(view: View?) {
        when (clickId) {
            0 ->
                (target as CareDetailsAdapter).run {
                    (payload as IconViewItem).run {
                        (listener).onIconSelected(iconInfo, group)
                    }
                }
            // The link is opened through the callback only when link is non-null, so a row without
            // one ignores the click.
            1 ->
                (target as ZalroTixItem.ContentItem).run {
                    (payload as Function1<String, Unit>).run {
                        (FertilizerViewHolder.VerbiageHolder.viewType)
                        link?.run { invoke(this) }
                    }
                }
            2 ->
                (target as Function1<String, Unit>).run {
                    (payload as SpeciesViewItem.SpeciesItem).run {
                        (BindingViewHolder2.PlantViewHolder.VIEW_TYPE)
                        // Unlike its neighbours, this branch calls back without any guard, passing
                        // the item's infoUrl.
                        invoke(infoUrl)
                    }
                }
            3 ->
                (target as FeedItem.Insight).run {
                    (payload as Function1<String, Unit>).run {
                        (RoundedImageViewHolder.ProfileViewHolder.viewType)
                        // Same guard as above: an insight with a null url ignores the click.
                        url?.run { invoke(this) }
                    }
                }
            4 ->
                (target as Function2<Any?, Any?, Unit>).run {
                    (payload as FeedItem.Post).run {
                        (RoundedImageViewHolder.PostViewHolder.viewType)
                        // The two-argument callback gets the post's itemId first and
                        // feedPostItemType second.
                        invoke(itemId, feedPostItemType)
                    }
                }
            5 ->
                (target as ManageCareViewHolder.GoalTypeViewHolder).run {
                    (payload as Function1<GoalType, Unit>).run {
                        (ManageCareViewHolder.GoalTypeViewHolder.viewType)
                        // The growth button is hidden and its spinner shown before the callback
                        // runs, so the row already looks busy when the callback starts. This
                        // branch always reports GoalType.GROWTH.
                        with (binding) {
                            growthButton.visibility = View.INVISIBLE
                            growthButtonLoading.visibility = View.VISIBLE
                            invoke(GoalType.GROWTH)
                        }
                    }
                }
            6 ->
                (target as NotificationItem.Notification2).run {
                    (payload as Function1<String, Unit>).run {
                        (NotificationViewHolder.NotificationItemViewHolder.VIEW_TYPE)
                        associatedUserProfileUrl?.run { invoke(this) }
                    }
                }
            7 ->
                (target as SurveyItem.SurveyOptionsItem).run {
                    (payload as Function1<String, Unit>).run {
                        (SurveyViewHolder.SurveyOptionsViewHolder.viewType)
                        name?.run { invoke(this) }
                    }
                }
            8 ->
                (target as Function1<String, Unit>).run {
                    (payload as PlantCardItem2.DiagnoseCard).run {
                        (CareViewHolder.PlantAvatarViewHolder.VIEW_TYPE)
                        // The callback receives the plant id as a string, so id 42 is passed as
                        // "42".
                        invoke((plant.id).toString())
                    }
                }
            9 ->
                (target as CareViewHolder.FertilizerViewHolder).run {
                    (payload as Function0<Unit>).run {
                        (CareViewHolder.FertilizerViewHolder.VIEW_TYPE)
                        // As with the goal button above, the progress bar replaces the status text
                        // before the no-argument callback is invoked.
                        with (binding) {
                            progressBar.visibility = View.VISIBLE
                            statusText.visibility = View.INVISIBLE
                            invoke()
                        }
                    }
                }
            10 ->
                (target as PlantCardItem2.FertilizerCard).run {
                    (payload as Function1<String, Unit>).run {
                        (CareViewHolder.FertilizerViewHolder.VIEW_TYPE)
                        // Both item and its typeId must be non-null for the callback to run; if
                        // either is null the click is dropped.
                        item?.run {
                            typeId?.let { invoke(it) }
                        }
                    }
                }
            11 ->
                (target as TimelineItem.NoteEventItem).run {
                    (payload as Function2<Any?, Any?, Unit>).run {
                        (PlantCardViewHolder2.PhotoViewHolder.viewType)
                        // Nothing happens while timelineEvents holds no value. Otherwise the value
                        // goes through toInt() and then toString(), and the result becomes the
                        // second argument.
                        timelineEvents.value?.run {
                            invoke(eventId, toInt().toString())
                        }
                    }
                }
            12 ->
                (target as PlantDtoV2?).let { plant ->
                    (payload as PlantVisionCaptureFragment).let { fragment ->
                        (PlantVisionCaptureFragment.DEFAULT_FLAG)
                        // target is cast to a nullable type, so a null plant leaves the screen
                        // unchanged. payload is cast as non-null, so a null fragment throws.
                        if (plant != null) {
                            // Only the plant id is carried to the edit screen, through
                            // OpenEditPlantAction.
                            NavigationHelper.findNavController(fragment).navigate(OpenEditPlantAction(plant.id))
                        }
                    }
                }
            13 ->
                (target as Function1<Any?, Unit>).run {
                    (payload as PlantVisionCaptureViewItem.ScanItem).run {
                        (PlantVisionViewHolder.ScanViewHolder.viewType)
                        invoke(itemId3)
                    }
                }
            14 ->
                (target as Function3<Any?, Any?, Any?, Unit>).run {
                    (payload as SpeciesDto).run {
                        (allresults.support.ResultsViewHolder.SearchViewHolder.viewType)
                        // The species is passed as three positional values: id, primaryName and
                        // primaryPhotoUrl.
                        invoke(id, primaryName, primaryPhotoUrl)
                    }
                }
            15 ->
                (target as Function1<Int, Unit>).run {
                    (payload as PostAttachmentViewHolder.CommentPhotoViewHolder).run {
                        (PostAttachmentViewHolder.CommentPhotoViewHolder.viewType)
                        invoke(d())
                    }
                }
            16 ->
                (target as PostViewItem.CommentViewItem).run {
                    (payload as Function1<String, Unit>).run {
                        (FeedItemViewHolder.CommentViewHolder.viewType)
                        // The author is shared only when authorShareUrl is present.
                        authorShareUrl?.run { invoke(this) }
                    }
                }
            // reminder
            else ->
                (target as Function1<Int, Unit>).run {
                    (payload as ReminderViewItem.SetFrequencyItem).run {
                        (reminders.ReminderViewHolder.FrequencyViewHolder.viewType)
                        // Any clickId outside 0 to 16 lands here. A null frequencyDays is sent as
                        // 0 days, and a present one is converted with toInt().
                        invoke(frequencyDays?.toInt() ?: 0)
                    }
                }
        }
    }
}
