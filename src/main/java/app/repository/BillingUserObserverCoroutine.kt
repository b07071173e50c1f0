package app.repository

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.logInWith
import greg.io.models.util.ApiResult.Status

/*
 * Observes changes to the user's settings to associate purchases with the correct user ID.
 */
internal class BillingUserObserverCoroutine(private val repository: BillingRepositoryImpl) {
  /**
   * Each successful settings event logs Purchases in as that user.
   */
  suspend fun run() {
    // Syncs user ID with Purchases SDK.
    repository.prefs
      .getUserSettingsFlow()
      .collect { event ->
        if (event?.status === Status.SUCCESS) {
          // Only the first result's id is used; a null or blank id skips logInWith.
          event?.data?.results?.firstOrNull()?.userId
            .orEmpty()
            .takeUnless { it.isBlank() }
            ?.let { userId ->
              Purchases.sharedInstance.logInWith(
                userId,
                PurchaseErrorHandler(repository),
                CustomerInfoHandler(repository)
              )
            }
        }
      }
  }
}
