/*
 * Handles beneficiary screen clicks: type 0 opens the card scanner, and any other type distributes
 * to the flow's card payment instrument.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

// The type selects the action: 0 opens the card scanner, anything else distributes
class MZSimCardsBeneficiaryActionListener(val screen: MZSimCardsBeneficiaryScreen, val type: Int) : View.OnClickListener {
	override fun onClick(v: View) {
		when (type) {
			0 -> screen.viewModel.navigateToScanner(ScanType.CARD_SCAN, null)
			else -> { screen.flowData?.apply {
				// Without flow data, a card number or a card payment instrument, the click does
				// nothing.
				if (cardNumber != null) {
					cardPaymentInstrument?.let { paymentInstrument ->
						screen.viewModel.distribute(paymentInstrument, null, beneficiaryId, null, false)
					}
				}
			} }
		}
	}
}
