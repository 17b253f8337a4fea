/*
 * Turns the data collected in the card distribution flow into a distribution record, stores it on
 * the device, updates the device's daily counter and then sends the record in the background. The
 * steps run in a fixed order: schedule a forced sync, save locally, update the counter, launch the
 * send. The counter and the send both use the record that the local save returns, not the one
 * built here.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.interactors

import app.beneficiary.BFItemToDistribution
import coroutines.CoroutinesScopes
import kotlinx.coroutines.launch
import app.mapping.DocumentFlowMapper
import app.mapping.WitnessFlowMapper
import org.joda.time.DateTime
import pl.velvenix.domain.common.dailycounters.usecases.SaveDeviceDailyCounterUseCase
import pl.velvenix.domain.countries.bf.usecase.SaveCardDistributionLocallyUseCase
import pl.velvenix.domain.countries.bf.usecase.SendCardDistributionUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData
import pl.velvenix.wfppit.utils.DateFormats
import usersession.currentUser

class BFDistributeCardInteractorImpl(
    private val saveCardDistributionLocallyUseCase: SaveCardDistributionLocallyUseCase,
    private val incrementDeviceDailyCounterUseCase: SaveDeviceDailyCounterUseCase,
    private val sendCardDistributionUseCase: SendCardDistributionUseCase,
    private val sessionReader: UserSessionReader,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val witnessMapper: WitnessFlowMapper,
    private val beneficiaryDocumentMapper: DocumentFlowMapper,
    private val configuration: CountrySessionConfig,
    private val coroutinesScopes: CoroutinesScopes,
) : DistributeCardInteractor {
    /**
     * Suspends until the local save and the counter update finish. The network send is only
     * launched, so invoke can return before the send ends.
     */
    override suspend operator fun invoke(data: BFCardsTeldaTixData) {
        // Requires a logged-in user, because a null currentUser() throws here. Witness and ID document
        // stay null when the flow captured none. The date is the device's current time in ISO
        // format.
        val addedDistribution = BFItemToDistribution(
            id = null,
            barcode = data.cardToDistribution.barcode,
            beneficiaryId = data.selectedBeneficiary.id,
            householdId = data.selectedBeneficiary.householdId,
            witness = data.witness?.let(witnessMapper::toWitnessData),
            userId = sessionReader.currentUser()!!.id,
            date = DateFormats.formatIsoDateTime(DateTime()),
            distributionSiteId = sessionReader.idToken,
            beneficiaryDocument = data.selectedBeneficiary.addOrEditBeneficiaryId?.let(
                beneficiaryDocumentMapper::toDocumentRequest
            )
        )

        // Called before the local save, so the forced sync is already scheduled even if the save
        // then throws.
        setForceSyncWorker.scheduleForceSyncIfNeeded()
        configuration.getCurrentConfiguration()
        saveCardDistributionLocallyUseCase.saveCardDistributionLocally(addedDistribution).let {
            // The counter gets the saved record's barcode and date, the session's item type, and
            // the same idToken that the record uses as its distribution site id.
            incrementDeviceDailyCounterUseCase.saveCounter(
                it.barcode,
                it.date,
                sessionReader.itemType,
                sessionReader.idToken
            )
            // Sending happens in the background; the distribution is already stored locally.
            coroutinesScopes.getScope().launch {
                // The item type here is read from the current configuration when the send runs,
                // not from sessionReader.itemType as it is for the counter. A failure inside this
                // launched block does not reach the caller of invoke.
                sendCardDistributionUseCase.sendCardDistribution(it, configuration.getCurrentConfiguration().itemType)
            }
        }
    }
}
