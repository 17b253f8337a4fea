/*
 * Records a food-variant distribution for a transaction. distribute first checks the ids and
 * builds a TDDisbursementDistribution from the session's id token and user id. It then marks the
 * stored transaction DISTRIBUTED, saves the distribution, starts its upload and asks
 * SetForceSyncWorker to schedule a sync if needed. The upload runs in a scope from
 * CoroutinesScopes, so distribute returns before the upload ends and upload errors never reach the
 * caller.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.td

import coroutines.CoroutinesScopes
import org.slf4j.LoggerFactory
import app.payment.DisbursementTransaction
import java.util.Date
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.DisbursementDistributionDataSource
import pl.velvenix.wfppit.data.PiDataSource
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.Metadata
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.wfppit.domain.model.countries.td.TDDisbursementDistribution
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.UseCaseException
import usersession.currentUser

class TDDisbursementDistributeUseCaseImpl(
        private val disbursementDistributionRepository: DisbursementDistributionDataSource,
        private val disbursementTransactionRepository: PiDataSource,
        private val sessionReader : UserSessionReader,
        private val setForceSyncWorker: SetForceSyncWorker,
        private val coroutinesScopes: CoroutinesScopes
) : DisbursementDistributeUseCase {

    private val logger = LoggerFactory.getLogger(TDDisbursementDistributeUseCaseImpl::class.java)


    override suspend fun distribute(
            date: Date,
            tokenId: String?,
            transactionId: String?,
            allowances: List<DisbursementAllowance>?,
            forceSync: Boolean
    ): DisbursementTransaction? {
        // Both ids are required; a null in either ends the call with the generic
        // something_went_wrong message before any lookup or write.
        if (tokenId == null || transactionId == null) throw UseCaseException(R.string.something_went_wrong, null)

        val idToken = sessionReader.idToken
        val user = sessionReader.currentUser()
        // A missing user or user id throws a plain Exception rather than UseCaseException, and
        // nothing is stored.
        val userId = user?.id ?: throw Exception("User ID cannot be empty!")
        val variantCode = TransactionVariant.FOOD.code
        val metadata = Metadata(forceSync)

        val distribution = TDDisbursementDistribution(date, tokenId, idToken, transactionId, userId, variantCode, allowances, metadata, null)

        // The transaction update runs first; if no transaction matches the id the result is null,
        // yet the distribution below is still saved and uploaded.
        val result = updateTransaction(transactionId)
        sendOrSaveActionLocally(distribution)
        setForceSyncWorker.scheduleForceSyncIfNeeded()
        return result
    }

    private suspend fun sendOrSaveActionLocally(distribution: TDDisbursementDistribution) {
        val localDistribution = disbursementDistributionRepository.insertTd(distribution)
        coroutinesScopes.getScope().launch {
            try {
                val response = disbursementDistributionRepository.uploadTd(listOf(localDistribution))
                // Only a 2xx response writes the locally inserted record back through insertAllTd;
                // a failed response or a thrown exception leaves the record as insertTd stored it,
                // and an exception is only logged.
                if (response.raw().isSuccessful) disbursementDistributionRepository.insertAllTd(listOf(localDistribution))
            } catch (ex: Exception) {
                logger.error("Send distribution failed", ex)
            }
        }
    }
    private suspend fun updateTransaction(transactionId: String): DisbursementTransaction? {
        val transaction = disbursementTransactionRepository.findById(transactionId) ?: return null
        val updatedTransaction = transaction.copy(state = TransactionState.DISTRIBUTED)
        disbursementTransactionRepository.update(updatedTransaction)
        return updatedTransaction
    }
}
