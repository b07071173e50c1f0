/*
 * Purchase error callback that stores the billing repository's toErrorPair result for each error
 * in its errorState.
 */
package app.repository

import com.revenuecat.purchases.PurchasesError

class PurchaseErrorHandler2(
    private val viewModel: BillingRepositoryImpl
) : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        viewModel.errorState.value = viewModel.toErrorPair(error)
    }
}
