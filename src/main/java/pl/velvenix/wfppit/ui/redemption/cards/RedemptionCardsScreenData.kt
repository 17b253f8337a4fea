/*
 * Holds a screen's state: a loading flag, the selected payment instrument subtype, and local and
 * remote distribution counts.
 */
package pl.velvenix.wfppit.ui.redemption.cards

import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.mvvm.LoadingState

data class RedemptionCardsScreenData(
    override val isLoading: Boolean,
    val piSubType: PaymentInstrumentSubType?,
    val localDistributionsCount: Int,
    val remoteDistributionsCount: Int,
) : LoadingState<RedemptionCardsScreenData> {

    /**
     * Changes only the loading flag; the other fields carry over unchanged.
     */
    override fun withLoading(isLoading: Boolean): RedemptionCardsScreenData = copy(isLoading = isLoading)
}
