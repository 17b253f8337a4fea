/*
 * Routes clicks on the NS PINs distribution screen by action code. Codes 0 and 2 start a document
 * scan with the personal or household ID document. Any other code stores the document matching the
 * entered number as the selected item and opens the card scan screen.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import android.view.View

import androidx.navigation.ActionOnlyNavDirections

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PersonalDocument
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * OnClickListeners for [NSPinsDistributionScreen].
 */
class NSPinsDistributionClickListener(fragment: NSPinsDistributionScreen,
                                      private val action: Int) : View.OnClickListener {

    private val fragment: NSPinsDistributionScreen = fragment

    override fun onClick(v: View) {
        when (action) {
            // Selecting the personal ID document here makes startScan reload the beneficiaries;
            // the household document does not.
            ACTION_SCAN -> fragment.viewModel.startScan(
                ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN,
                fragment.documentHelper.getDocument("PERSONAL_ID"))
            // The household scan selects the household ID document.
            ACTION_SCAN_HOUSEHOLD -> fragment.viewModel.startScan(
                ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN,
                fragment.documentHelper.getDocument("HOUSEHOLD_ID"))
            else -> {
                with(fragment) {
                    with(viewModel) {
                        with(value) {

                            // singleOrNull yields null when no personal document has this number,
                            // or when more than one does, so the ID type then falls back to
                            // "PERSONAL_ID".
                            val validatedPersonalDocument: PersonalDocument? = beneficiary?.personalDocuments?.singleOrNull { it.number == documentNumber }
                            val idType = validatedPersonalDocument?.idType ?: "PERSONAL_ID"

                            val document = documentHelper.createDocument(idType).apply {
                                number = documentNumber ?: ""
                            }

                            // The selection is set in state before the card scan screen opens.
                            setValue(withSelectedItem(document))
                        }

                        navigation.navigate(ActionOnlyNavDirections(R.id.showNSPinsDistributionScanCardScreen))
                    }
                }
            }
        }
    }

    companion object {
        private const val ACTION_SCAN = 0
        private const val ACTION_SCAN_HOUSEHOLD = 2
    }
}
