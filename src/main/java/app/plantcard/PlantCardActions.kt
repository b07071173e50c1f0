/*
 * Declares the callbacks a plant card host provides: opening guides, articles and URLs, dialogs,
 * loading, error and empty state switching, refresh and retry, plant binding and field updates,
 * and toasts or messages.
 */
package app.plantcard

import greg.io.models.plant.PlantDtoV2

interface PlantCardActions {
  fun refreshPlant()
  fun onDeleteConfirmed()
  fun onCareSaved()
  fun openGuide(guide: PlantCardViewItem.GuideItem)
  fun openCareGuide(url: String)
  fun openArticle(url: String)
  fun openUrl(url: String)
  fun openShareSheet(url: String)
  fun showSnoozeDialog()
  fun showDeleteDialog()
  fun dismissDialogs()
  fun setSelectedTab(tab: Int)
  fun bindPlant(plant: PlantDtoV2, animateImage: Boolean)
  fun openCommunityTag(tag: String)
  fun openHashtagFeed(hashtag: String)
  fun showToast(message: String)
  fun navigateBack()
  fun onRefresh()
  fun scrollToTop()
  fun showLoading()
  fun hideErrorState()
  fun showErrorState()
  fun hideEmptyState()
  fun showEmptyState()
  fun retry()
  /**
   * tips is untyped, so implementations check the element type themselves.
   */
  fun showTipsDialog(careActionId: Int, title: String, body: String, tips: List<*>)
  fun updatePlantField(plantId: String, field: String?)
  fun resetState()
  fun clearSelection()
  fun showMessage(message: String)
}
