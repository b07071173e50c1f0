package app.repository

import greg.io.models.popups.PopupComplyDto
import greg.io.models.util.ApiResult

/**
 * Popup paywall offering and comply results, exposed as ApiResult streams.
 */
interface PopupRepository {

    fun observeOffering(): kotlinx.coroutines.flow.f0_2<ApiResult<PopupPaywallOfferingResponse>>

    fun observeComply(popup: PopupComplyDto): kotlinx.coroutines.flow.g0_2<ApiResult<PopupPaywallComplyResponse>>

    fun dismiss()
}
