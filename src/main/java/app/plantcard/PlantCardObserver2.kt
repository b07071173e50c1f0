/*
 * Drives the plant card screen from LiveData updates. For kind 0, success shows the action group,
 * submits the card items to the adapter's differ and styles the screen from the health card and
 * the name plate. Loading hides the actions, and an error hides them and shows a snackbar. Kind 1
 * forwards each popup to the main view model's reviewPrompt, and other kinds navigate up on an
 * error result.
 */
package app.plantcard

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.cyvato.NotificationKind
import mf.SnackbarUtils
import app.util.OneShot
import applyHealthGradient
import greg.io.care_app_android.R
import greg.io.care_app_android.ui.plantcard.PlantCardFragment
import greg.io.care_app_android.ui.plantcard.PlantCardViewItemType
import greg.io.models.popups.PopupDto
import greg.io.models.util.ApiResult

/**
 * Observer for [PlantCardFragment]; [kind] selects what is observed:
 * 0 the card items, 1 popups, anything else a one-shot boolean result.
 */
class PlantCardObserver2(
    private val fragment: PlantCardFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 receives a bare ApiResult rather than a OneShot, so each emission is
                // handled again rather than taken once.
                val result = value as ApiResult<*>
                when (result.status) {
                    ApiResult.Status.SUCCESS -> {
                        fragment.binding.actionGroup.visibility = View.VISIBLE
                        @Suppress("UNCHECKED_CAST")
                        val items = result.data as List<PlantCardViewItem>?
                        if (items != null) {
                            // Both indices are -1 when there is no guide item; with guides at
                            // positions 2 to 4, the decoration gets 2 and 4.
                            val firstGuide = items.indexOfFirst { it is PlantCardViewItem.GuideItem }
                            val lastGuide = items.indexOfLast { it is PlantCardViewItem.GuideItem }
                            fragment.spacingDecoration.firstPosition = firstGuide
                            fragment.spacingDecoration.lastPosition = lastGuide
                            fragment.adapter.differ.submitList(items)

                            // Without a health card, the gradient and the backdrop keep whatever
                            // they showed before.
                            val healthCard = items.firstOrNull { it.viewItemType == PlantCardViewItemType.HEALTH_CARD }
                            if (healthCard != null) {
                                // A health card that is not a HealthDetailsCard gives a null
                                // status, which applies the gradient for null and the
                                // fade_action_other backdrop.
                                val status = (healthCard as? PlantCardViewItem.HealthDetailsCard)?.ctaType
                                applyHealthGradient(fragment.binding.emptyState, status)
                                val actionBackdrop = fragment.binding.bottomBar
                                // The backdrop behind the actions follows the plant's health status.
                                when (status) {
                                    NotificationKind.PERFECT -> actionBackdrop.setBackgroundResource(R.drawable.fade_action_all_good)
                                    NotificationKind.LIGHT -> actionBackdrop.setBackgroundResource(R.drawable.fade_action_needs_light)
                                    NotificationKind.WATER -> actionBackdrop.setBackgroundResource(R.drawable.fade_action_needs_water)
                                    else -> actionBackdrop.setBackgroundResource(R.drawable.fade_action_other)
                                }
                            }

                            // With no name plate, plantName and the title become null and the
                            // subtitle falls back to species_unknown.
                            val namePlate = items.firstOrNull { it.viewItemType == PlantCardViewItemType.NAME_PLATE } as? PlantCardViewItem.NamePlate
                            val name = namePlate?.plantName
                            fragment.plantName = name
                            fragment.binding.titleText.text = name
                            fragment.binding.subtitleText.text =
                                namePlate?.speciesName ?: fragment.resources.getString(R.string.species_unknown)
                        } else {
                            // A success with null data has nothing to show, so the screen
                            // navigates up.
                            NavHostFragment.findNavController(fragment).navigateUp()
                        }
                    }

                    ApiResult.Status.LOADING -> {
                        fragment.binding.actionGroup.visibility = View.GONE
                    }

                    ApiResult.Status.ERROR -> {
                        fragment.binding.actionGroup.visibility = View.GONE
                        val view = fragment.view
                        if (view != null) {
                            // A null message gives an empty snackbar, and without a view nothing
                            // is shown.
                            SnackbarUtils.showSnackbar(view, result.message ?: "")
                        }
                    }

                    else -> {}
                }
            }

            1 -> {
                // A null from take() is ignored; otherwise the popup is rewrapped in a new OneShot
                // for reviewPrompt.
                val popup = (value as OneShot<*>).take() as PopupDto?
                if (popup != null) {
                    fragment.mainViewModel.reviewPrompt.value = OneShot(popup)
                }
            }

            else -> {
                // The casts throw ClassCastException if the value is not a OneShot holding an
                // ApiResult.
                val result = (value as OneShot<*>).take() as ApiResult<*>?
                if (result != null) {
                    when (result.status) {
                        ApiResult.Status.SUCCESS -> result.data == true
                        ApiResult.Status.ERROR -> NavHostFragment.findNavController(fragment).navigateUp()
                        else -> {}
                    }
                }
            }
        }
    }
}
