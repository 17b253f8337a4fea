/*
 * Holds the report screen's state: a loading flag plus an optional selected box or card. By
 * default nothing is loading and nothing is selected, and withLoading lets the LoadingState
 * contract flip the flag through copy.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report

import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.LoadingState

data class SrfReportScreenData(
    override val isLoading: Boolean = false,
    val selectedBox : Box? = null,
    val selectedCard: PaymentInstrument? = null
) : LoadingState<SrfReportScreenData>{

    /**
     * This returns a copy with only isLoading changed, keeping selectedBox and selectedCard.
     */
    override fun withLoading(isLoading: Boolean): SrfReportScreenData {
        return copy(isLoading = isLoading);
    }

    override fun toString(): String =
        "SRFReportScreenData(isLoading=$isLoading, selectedBox=$selectedBox, selectedCard=$selectedCard)"
}
