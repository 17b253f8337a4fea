/*
 * Records a final check for a disbursement. It checks both ids and the current user, marks the
 * stored transaction FINAL_CHECKED, asks for a force sync if needed, then inserts the check
 * locally. The upload runs in a coroutine from CoroutinesScopes, so invoke returns before it
 * finishes. Upload errors are only logged and never reach the caller.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

import java.util.Date
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.DisbursementFinalCheckDataSource
import pl.velvenix.wfppit.data.PiDataSource
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.domain.model.DisbursementFinalCheck
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.UseCaseException
import coroutines.CoroutinesScopes
import usersession.currentUser

class DisbursementFinalCheckUseCaseImpl(
        private val disbursementFinalCheckRepository: DisbursementFinalCheckDataSource,
        private val disbursementTransactionRepository: PiDataSource,
        private val sessionReader: UserSessionReader,
        private val setForceSyncWorker: SetForceSyncWorker,
        private val coroutinesScopes: CoroutinesScopes
) : DisbursementFinalCheckUseCase {

    private val logger = LoggerFactory.getLogger(DisbursementFinalCheckUseCaseImpl::class.java)

    override suspend fun invoke(beneficiaryId: String?, transactionId: String?) {
        // Null ids throw UseCaseException with a generic message before anything is written.
        if (beneficiaryId == null || transactionId == null) throw UseCaseException(R.string.something_went_wrong, null)

        val action = DisbursementFinalCheck(
                date = Date(),
                beneficiaryId = beneficiaryId,
                transactionId = transactionId,
                userId = sessionReader.currentUser()?.id ?: throw Exception("User ID cannot be empty!"),
                id = null
        )
        // When no transaction exists for the id, nothing is updated, yet the check is still
        // inserted.
        updateTransaction(transactionId)
        setForceSyncWorker.scheduleForceSyncIfNeeded()

        sendOrSaveActionLocally(action)
    }

    /**
     * The value returned by insert is what gets uploaded, so the background job works on the
     * stored record.
     */
    private suspend fun sendOrSaveActionLocally(action: DisbursementFinalCheck) {
        val finalCheck = disbursementFinalCheckRepository.insert(action)
        coroutinesScopes.getScope().launch {
            try {
                val response = disbursementFinalCheckRepository.uploadAll(listOf(finalCheck))
                // Only a successful raw HTTP response leads to insertAll with the same record; any
                // other status leaves the first insert as it stands.
                if (response.raw().isSuccessful) {
                    disbursementFinalCheckRepository.insertAll(listOf(finalCheck))
                }
            } catch (e: Exception) {
                // The exception is logged and swallowed, so the launched coroutine ends quietly
                // and does not fail its scope.
                logger.error("Send final check failed", e)
            }
        }
    }

    private suspend fun updateTransaction(transactionId: String) {
        disbursementTransactionRepository.findById(transactionId)?.let { transaction ->
            disbursementTransactionRepository.update(transaction.copy(state = TransactionState.FINAL_CHECKED))
        }
    }

}
