/*
 * Contract for recording a disbursement on a date from a token, activation code and allowances,
 * returning the resulting transaction or null.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.et

import java.util.Date
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import app.payment.DisbursementTransaction

interface DisbursementDistributeUseCase {
    suspend operator fun invoke(
        date: Date,
        edenredToken: String?,
        activationCode: String?,
        allowances: List<DisbursementAllowance>,
    ): DisbursementTransaction?
}
