/*
 * Records that a payment instrument was handed to a beneficiary, saves this on the device, then
 * sends it to the server in the background. The invoke call first checks the identifiers and the
 * instrument type. If a check fails, it reports a UseCaseException and throws it before anything
 * is written. Otherwise it stores the distribution, marks the instrument's box tab as distributed,
 * stamps the beneficiary's last distribution date and saves a daily counter. Only after these
 * local writes does it launch the upload; a successful upload leads to addAll and cancels the
 * force-sync work scheduled at the start.
 */
package pl.velvenix.wfppit.domain.interactors.distribution

import androidx.work.WorkManager
import usersession.currentUser
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import org.joda.time.DateTime
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.data.DistributionsRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.interactors.dailycounters.SaveDeviceDailyCounter
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.BeneficiaryDocument
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.customviews.DailyCountersType
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.utils.UseCaseException
import coroutines.CoroutinesScopes

class Distribute(
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val distributionsRepository: DistributionsRepository,
    private val beneficiariesRepository: BeneficiariesRepository,
    private val sessionReader: UserSessionReader,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val workManager: WorkManager,
    private val addLocalDeviceDailyCounter: SaveDeviceDailyCounter,
    private val coroutinesScopes: CoroutinesScopes,
    private val configuration: CountrySessionConfig,
) {
    private val logger = LoggerFactory.getLogger(Distribute::class.java)
    /**
     * Overwritten by every invocation on this instance, so it only reflects the latest scheduling
     * result.
     */
    private var forceSync = false

    suspend operator fun invoke(
        paymentInstrument: PaymentInstrument,
        householdId: String?,
        beneficiaryId: String?,
        distributionBeneficiary: Beneficiary?,
        villageName: String?,
        selectedWitnessId: String?,
        eligibleWitnesses: List<Witness>,
        beneficiaryIdDocument: BeneficiaryDocument?,
        beneficiary: Beneficiary?,
        customBeneficiaryLoaded: Boolean?,
    ) {
        // Fails whenever beneficiaryId is blank and either householdId or villageName is also
        // blank, e.g. beneficiaryId "", householdId "H1", villageName null.
        if (
            (beneficiaryId.isNullOrBlank() && householdId.isNullOrBlank()) ||
            (beneficiaryId.isNullOrBlank() && villageName.isNullOrBlank())
        ) {
            // Missing identifiers are fatal only when the country configuration requires a
            // beneficiary id; otherwise the blanks go on and are stored as empty strings via
            // orEmpty.
            if (configuration.configuration.distributeCard.requireBeneficiaryId) {
                val user = sessionReader.currentUser()
                val error = UseCaseException(
                    R.string.something_went_wrong,
                    Exception("beneficiaryId was null, Barcode: ${paymentInstrument.barcode}, UserID: ${user?.id}"),
                )
                CrashReporter.recordError(error)
                throw error
            }
        }

        forceSync = setForceSyncWorker.scheduleForceSyncIfNeeded()
        // The launched coroutine captures this local copy, so a later invocation overwriting
        // forceSync cannot change which result decides the cancellation below.
        val forceSyncScheduled = forceSync
        // A selected witness is recorded only for a custom-loaded beneficiary; a false or null
        // flag stores an empty witness id.
        val witnessId = if (customBeneficiaryLoaded == true) selectedWitnessId else null
        // Unlike the identifier check, a missing instrument type always throws, whatever the
        // configuration says.
        val paymentInstrumentType = paymentInstrument.type ?: run {
            val user = sessionReader.currentUser()
            val error = UseCaseException(
                R.string.something_went_wrong,
                Exception("piType was null, Barcode: ${paymentInstrument.barcode}, UserID: ${user?.id}"),
            )
            CrashReporter.recordError(error)
            throw error
        }
        val distribution = distributionsRepository.add(
            paymentInstrument.barcode,
            villageName.orEmpty(),
            householdId.orEmpty(),
            beneficiaryId.orEmpty(),
            witnessId.orEmpty(),
            paymentInstrumentType,
            distributionBeneficiary,
            eligibleWitnesses,
            beneficiaryIdDocument,
        )
        paymentInstrumentsRepository.dao.updateBoxTab(
            paymentInstrument.barcode,
            DistributionBoxTab.DISTRIBUTED.code,
            DateFormats.formatIsoDateTime(DateTime()),
        )
        // This single timestamp is shared by the beneficiary update and the daily counter so both
        // carry the same value.
        val now = DateFormats.formatIsoDateTime(DateTime())
        if (beneficiary != null) {
            // With an id document, the saved beneficiary also takes the document's id type and
            // number.
            if (beneficiaryIdDocument != null) {
                beneficiariesRepository.saveBeneficiary(
                    beneficiary = beneficiary.copy(
                        idType = beneficiaryIdDocument.idType,
                        idNumber = beneficiaryIdDocument.idNumber,
                        lastDistributionDate = now,
                    ),
                )
            } else {
                beneficiariesRepository.saveBeneficiary(
                    beneficiary.copy(lastDistributionDate = now),
                )
            }
        }

        val user = sessionReader.currentUser()
        addLocalDeviceDailyCounter(paymentInstrument.barcode, now, paymentInstrument.subType?.code, user?.id, sessionReader.idToken, DailyCountersType.DISTRIBUTION)

        // Runs on an outside scope so invoke returns without waiting for the network, and callers
        // never see upload failures.
        coroutinesScopes.getScope().launch {
            try {
                val response = paymentInstrumentsRepository.distribute(
                    distributions = listOf(distribution),
                )
                // On an unsuccessful response nothing further happens, and the scheduled
                // force-sync work stays in place.
                if (response.raw().isSuccessful) {
                    distributionsRepository.addAll(listOf(distribution))
                    if (forceSyncScheduled) {
                        workManager.cancelAllWorkByTag("work_manager_force_sync_tag")
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the upload are only logged, never rethrown.
                logger.error("Distribution send request failed", e)
            }
        }
    }
}
