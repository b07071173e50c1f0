/*
 * Loads subscriptions, passing true, and then collects the user repository's plant-filtered task
 * flow until it completes.
 */
package app.repository

import kotlinx.coroutines.flow.collect

class PurchaseLaunchCoroutine(private val billing: BillingRepositoryImpl) {
    suspend operator fun invoke() {
        billing.getSubscriptions(true)
        billing.userRepository.observeTasksFiltered(filterPlants = true).collect()
    }
}
