/*
 * Records a distribution of allowances. It picks a transaction id and builds a
 * PSDisbursementDistribution with the current session user and a single timestamp. When a new or
 * LNS beneficiary is given, the id is generated from that household name and an
 * already-distributed event is reported; otherwise the stored transaction with the given id is set
 * to DISTRIBUTED. The distribution is then inserted locally and uploaded in a coroutine launched
 * on the scope from CoroutinesScopes, so invoke returns the id without waiting for the upload. A
 * force sync is requested last.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.ps

import org.slf4j.LoggerFactory
import org.slf4j.Logger
import java.util.Date
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.DisbursementDistributionDataSource
import pl.velvenix.wfppit.data.DisbursementRemoteSource
import pl.velvenix.wfppit.data.PiDataSource
import pl.velvenix.wfppit.domain.interactors.disbursement.StringTransformer
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.DisbursementAlreadyDistributedEvent
import pl.velvenix.wfppit.domain.model.DisbursementNewBeneficiary
import pl.velvenix.wfppit.domain.model.LNSNewBeneficiary
import pl.velvenix.wfppit.domain.model.Metadata
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.wfppit.domain.model.countries.ps.PSDisbursementDistribution
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.UseCaseException
import coroutines.CoroutinesScopes
import usersession.currentUser

class PSDisbursementDistributeUseCaseImpl(
    private val disbursementDistributionRepository: DisbursementDistributionDataSource,
    private val disbursementTransactionRepository: PiDataSource,
    private val generateDisbursementTransactionIDUseCase: StringTransformer,
    private val disbursementAlreadyDistributedEventsRepository: DisbursementRemoteSource,
    private val sessionReader: UserSessionReader,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val coroutinesScopes: CoroutinesScopes,
) : PSDisbursementDistributeUseCase {

    private val logger: Logger = LoggerFactory.getLogger(this::class.java)

    override suspend operator fun invoke(
        householdId: String?,
        transactionId: String?,
        allowances: List<DisbursementAllowance>,
        variant: TransactionVariant,
        isTokenized: Boolean,
        newBeneficiary: DisbursementNewBeneficiary?,
        lnsBeneficiary: LNSNewBeneficiary?,
    ): String {
        // One timestamp is shared by the distribution record and the reported event, so both carry
        // the same date.
        val distributedAt = Date()
        // Set by either beneficiary branch below; it chooses between reporting an event and
        // updating a stored transaction.
        var shouldRegisterOffline = false
        // Equals transactionId, so it is null when none was given.
        val innerTransactionId = transactionId?.let {
            transactionId
        }
        // A non-null newBeneficiary yields an id generated from its household name and switches to
        // the event path.
        val offlineTransactionId = newBeneficiary?.let {
            shouldRegisterOffline = true
            generateDisbursementTransactionIDUseCase.transform(it.householdName)
        }
        // The same applies to an LNS beneficiary; when both beneficiaries are given, both ids are
        // generated.
        val lnsTransactionId = lnsBeneficiary?.let {
            shouldRegisterOffline = true
            generateDisbursementTransactionIDUseCase.transform(it.householdName)
        }
        // A generated id replaces the given one; the LNS beneficiary's id takes precedence
        val id = lnsTransactionId
            ?: offlineTransactionId
            ?: innerTransactionId

        // Fails when no id could be chosen, or when there is no household and no beneficiary.
        // Example: householdId null, transactionId "T1" and no beneficiaries give id "T1" but
        // still throw.
        if (
            id == null ||
            (
                    householdId == null &&
                            newBeneficiary == null &&
                            lnsBeneficiary == null
                    )
        ) {
            throw UseCaseException(R.string.something_went_wrong, null)
        }

        // A missing session user aborts before any event, update or insert happens.
        val userId = sessionReader.currentUser()?.id
            ?: throw Exception("User ID cannot be empty!")

        // The variant is stored by its code, and isTokenized is wrapped in Metadata.
        val distribution = PSDisbursementDistribution(
            date = distributedAt,
            beneficiaryId = householdId,
            distributionSiteId = sessionReader.idToken,
            transactionId = id,
            userId = userId,
            variant = variant.code,
            distributedItems = allowances,
            metadata = Metadata(isTokenized),
            newBeneficiaryData = newBeneficiary,
            lnsNewBeneficiaryData = lnsBeneficiary,
        )

        // The event carries an empty household name and uses the chosen id as its transaction
        // hash.
        if(shouldRegisterOffline) {
            val event = DisbursementAlreadyDistributedEvent(
                householdName = "",
                transactionHash = id,
                variant = variant,
                lastDistributionDate = distributedAt,
            )
            disbursementAlreadyDistributedEventsRepository.reportAlreadyDistributed(event)
        } else {
            // Reached only without beneficiaries, so id here is the caller's transactionId.
            updateTransaction(id)
        }

        // Runs after the event report or state update has returned.
        sendOrSaveActionLocally(distribution)

        setForceSyncWorker.scheduleForceSyncIfNeeded()

        // The result is the generated id in beneficiary cases, otherwise the given transactionId.
        return id
    }

    /**
     * Saves first, then uploads the saved copy in a fire-and-forget coroutine, so upload errors
     * never reach invoke's caller.
     */
    private suspend fun sendOrSaveActionLocally(distribution: PSDisbursementDistribution) {
        // The value returned by insertPs is what gets uploaded and later written again.
        val distributionLocally = disbursementDistributionRepository.insertPs(distribution)

        coroutinesScopes.getScope().launch {
            try {
                val result = disbursementDistributionRepository.uploadPs(listOf(distributionLocally))
                // Only when the raw response reports success is the same record written again with
                // insertAllPs; otherwise nothing changes locally.
                if (result.raw().isSuccessful) {
                    disbursementDistributionRepository.insertAllPs(listOf(distributionLocally))
                }
            } catch (exception: Exception) {
                // Catching here keeps an upload error inside the launched coroutine; the locally
                // inserted copy stays as it is.
                logger.error("Send distribution failed", exception)
            }
        }
    }

    /**
     * Copies the found transaction with state DISTRIBUTED and saves it; an unknown id updates
     * nothing and raises no error.
     */
    private suspend fun updateTransaction(transactionId: String) {
        val transaction = disbursementTransactionRepository.findById(transactionId)
        val updatedTransaction = transaction?.copy(
            state = TransactionState.DISTRIBUTED,
        )
        updatedTransaction?.let {
            disbursementTransactionRepository.update(it)
        }
    }

}
