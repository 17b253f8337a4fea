/*
 * Builds a BeneficiaryDocument from an ID number, ID type and log action, rejecting a blank ID
 * number with a UseCaseException that carries a string resource; invoke only forwards to
 * createBeneficiaryDocument.
 */
package pl.velvenix.wfppit.domain.interactors.distribution

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.BeneficiaryDocument
import pl.velvenix.wfppit.utils.UseCaseException

object BeneficiaryDocumentFactory {

    fun createBeneficiaryDocument(idNumber: String, idType: String, logAction: String): BeneficiaryDocument {
        // A whitespace-only number such as "  " also counts as blank, while idType and logAction
        // are passed through unchecked.
        if (idNumber.isBlank()) throw UseCaseException(
            R.string.document_number_cannot_be_blank
        )

        return BeneficiaryDocument(
            idNumber = idNumber,
            idType = idType,
            activityLogAction = logAction
        )
    }

    /** The operator form the distribution view models call. */
    operator fun invoke(idNumber: String, idType: String, logAction: String): BeneficiaryDocument =
        createBeneficiaryDocument(idNumber, idType, logAction)
}
