package distribution

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.LoadingState

/**
 * What the NE card distribution hands to its confirmation screen: the beneficiary, the card given
 * and the witnesses.
 */
data class DistributionData(
    override val isLoading: Boolean = false,
    val beneficiary: Beneficiary? = null,
    val paymentInstrument: PaymentInstrument? = null,
    val witnesses: List<Witness>? = null,
    /** The ID the beneficiary was found by. */
    val beneficiaryId: String? = null,
) : LoadingState<DistributionData> {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
