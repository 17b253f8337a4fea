/*
 * Records a food-variant disbursement by checking the token, activation code and signed-in user,
 * and building a DisbursementDistribution from the positive allowances. It then subtracts the
 * allowances from the stored transaction found by the activation code and saves that transaction.
 * The distribution is inserted locally and uploaded from a launched coroutine, so invoke returns
 * without waiting for the network. A force sync is scheduled on each completed call, even when no
 * transaction matched and null is returned.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.et

import coroutines.CoroutinesScopes
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.DisbursementDistributionDataSource
import pl.velvenix.wfppit.data.PiDataSource
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.DisbursementDistribution
import pl.velvenix.wfppit.domain.model.Metadata
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.UseCaseException
import usersession.currentUser
import app.payment.DisbursementTransaction

class ETDisbursementDistributeUseCaseImpl(
    private val disbursementDistributionRepository: DisbursementDistributionDataSource,
    private val disbursementTransactionRepository: PiDataSource,
    private val sessionReader: UserSessionReader,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val coroutinesScopes: CoroutinesScopes,
) : DisbursementDistributeUseCase {

    private val logger = LoggerFactory.getLogger(ETDisbursementDistributeUseCaseImpl::class.java)

    override suspend operator fun invoke(
        date: Date,
        edenredToken: String?,
        activationCode: String?,
        allowances: List<DisbursementAllowance>,
    ): DisbursementTransaction? {
        // Both identifiers are required; a missing one raises UseCaseException with the generic
        // error string before anything is read or written.
        if (edenredToken == null || activationCode == null) throw UseCaseException(R.string.something_went_wrong, null)

        val disbursementDistribution = DisbursementDistribution(
            date = date,
            beneficiaryId = edenredToken,
            transactionId = activationCode,
            userId = sessionReader.currentUser()?.id ?: throw Exception("User ID cannot be empty!"),
            variant = TransactionVariant.FOOD.code,
            distributedItems = allowances.filter { it.amount > 0 },
            metadata = Metadata(false)
        )

        // The activation code doubles as the transaction id for the lookup; if this step throws,
        // no distribution is stored and no sync is scheduled.
        val updatedTransaction = updateTransaction(activationCode, allowances)
        sendOrSaveActionLocally(disbursementDistribution)
        setForceSyncWorker.scheduleForceSyncIfNeeded()

        return updatedTransaction
    }

    // Stores the distribution locally, then tries to upload it in the background
    private suspend fun sendOrSaveActionLocally(distribution: DisbursementDistribution) {
        val storedDistribution = disbursementDistributionRepository.insert(distribution)
        // The caller does not wait for the upload, and a failed or thrown upload is only logged,
        // leaving the inserted row in place.
        coroutinesScopes.ui.launch {
            try {
                val response = disbursementDistributionRepository.uploadAll(listOf(storedDistribution))
                if (response.isSuccessful) {
                    disbursementDistributionRepository.insertAll(listOf(storedDistribution))
                }
            } catch (e: Exception) {
                logger.error("Send distribution failed", e)
            }
        }
    }

    private suspend fun updateTransaction(
        transactionId: String,
        allowances: List<DisbursementAllowance>,
    ): DisbursementTransaction? {
        // Unknown ids return null without updating anything.
        val transaction = disbursementTransactionRepository.findById(transactionId) ?: return null

        // Subtract the distributed amounts from the matching vouchers, using BigDecimal to avoid rounding errors
        val newAllowances = transaction.allowances
            .map { transactionVoucher ->
                allowances.find {
                    // Only the first allowance with this voucher name is applied. Vouchers without
                    // a match pass through unchanged.
                    it.name == transactionVoucher.name
                }
                    ?.let {
                        DisbursementAllowance(
                            name = transactionVoucher.name,
                            amount = (BigDecimal(transactionVoucher.amount.toString()) - BigDecimal(it.amount.toString())).toDouble(),
                            unit = transactionVoucher.unit,
                        )
                    }
                    ?: transactionVoucher
            }

        // Any voucher still above zero keeps the transaction partially distributed; remaining
        // amounts [0.0, 2.5] give PARTIALLY_DISTRIBUTED, while [0.0, 0.0] or no vouchers at all
        // give DISTRIBUTED.
        val newState = if (newAllowances.any { it.amount > 0 }) {
            TransactionState.PARTIALLY_DISTRIBUTED
        } else {
            TransactionState.DISTRIBUTED
        }
        val newTransaction = transaction.copy(allowances = newAllowances, state = newState)

        disbursementTransactionRepository.update(newTransaction)

        return newTransaction
    }

}
