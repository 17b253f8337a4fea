/*
 * Loads one box's instruments from its for-distribution tab into the view model state, keeping the
 * other fields.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution

import pl.velvenix.wfppit.data.network.DistributionBoxTab

suspend fun ForDistributionBoxDetailsScreenViewModel.getPaymentInstruments(boxNumber: String) {
    val paymentInstruments = getPIsByBoxNumberAndTab(boxNumber, DistributionBoxTab.FOR_DISTRIBUTION)

    setValue(
        value.copy(
            paymentInstruments = paymentInstruments
        )
    )
}
