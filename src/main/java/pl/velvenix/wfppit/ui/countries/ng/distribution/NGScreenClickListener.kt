package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.view.View
import pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * The click of a verification method tile of NGGridDocumentTypeAdapter, under the kind the shared screen dispatcher
 * gives it (17): the household name is typed when the configuration identifies by text; any other tile is scanned.
 */
class NGScreenClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            17 -> (target as NGGridDocumentTypeAdapter).run {
                val documentView = v as DocumentGridItemView
                documentView.document?.let { item ->
                    if (item.type == "HOUSEHOLD_NAME" &&
                        session.configuration.verificationMethods.beneficiaryIdentification.scanningType ==
                            BeneficiaryIdentificationScanningType.TEXT
                    ) {
                        viewModel.startIdentificationScan(ScanType.BENEFICIARY_IDENTIFICATION_SCAN, item)
                    } else {
                        viewModel.startScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, item)
                    }
                }
            }
            else -> throw IllegalArgumentException("No click action for kind $kind")
        }
    }
}
