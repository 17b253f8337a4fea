/*
 * Keeps the card distribution form as one DistributionData, empty at start, and hands the
 * DocumentHelper to the screens that use this view model. Screens change the form by writing a new
 * value: they either copy in the beneficiary, payment instrument and witnesses, or replace the
 * whole form.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution

import distribution.DistributionData
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

class CardDistributionSharedViewModel(
    val documentHelper: DocumentHelper
) : BaseViewModelData<DistributionData>(DistributionData()) {

    fun updateDistribution(beneficiary: Beneficiary?, paymentInstrument: PaymentInstrument?, witnesses: List<Witness>?) {
        // Each copy replaces one field, so a null argument overwrites what that field held.
        value = value.copy(beneficiary = beneficiary)
            .copy(paymentInstrument = paymentInstrument)
            .copy(witnesses = witnesses)
    }

    /** Replaces the whole distribution form, as the personal-id beneficiary screen fills it. */
    fun setCardForm(form: DistributionData) {
        value = form
    }
}
