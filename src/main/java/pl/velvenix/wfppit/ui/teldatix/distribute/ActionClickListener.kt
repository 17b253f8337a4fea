/*
 * Clicks on the distribute screen's controls are sent to the fragment's shared view model, which
 * it reads at click time rather than at construction.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

import android.view.View

// actionType 0 starts a card scan, any other value distributes to the scanned instrument
class ActionClickListener(val fragment: UkraineDistributeFragment, val actionType: Int) : View.OnClickListener {

    override fun onClick(v: View?){
        when(actionType){
            0 -> fragment.distributeSharedVm.startScan(ScanType.CARD_SCAN, null)
            else -> {
                val dsd = fragment.distributeSharedVm.value
                // Distribution runs only when both the card number and the payment instrument are
                // set; otherwise the click does nothing.
                if(dsd.cardNumber != null && dsd.cardPaymentInstrument != null) {
                    fragment.distributeSharedVm.distribute(dsd.cardPaymentInstrument, beneficiaryId =  dsd.beneficiaryId)
                }
            }
        }
    }
}
