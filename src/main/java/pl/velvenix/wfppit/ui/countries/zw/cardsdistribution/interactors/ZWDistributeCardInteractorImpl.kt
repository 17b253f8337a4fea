package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.interactors

import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import app.zw.model.ZWItemToDistribution
import app.prinonor.ZWDocumentFlowMapper
import app.prinonor.ZWWitnessFlowMapper
import coroutines.CoroutinesScopes
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardsTeldaTixData
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.domain.common.dailycounters.usecases.SaveDeviceDailyCounterUseCase
import pl.velvenix.domain.countries.zw.usecase.DistributionSummaryDeleter
import pl.velvenix.domain.countries.zw.usecase.DistributionSummaryValidator
import usersession.currentUser

class ZWDistributeCardInteractorImpl @Inject constructor(
  private val saveCardDistributionUseCase: DistributionSummaryValidator,
  private val incrementDeviceDailyCounterUseCase: SaveDeviceDailyCounterUseCase,
  private val sendCardDistributionUseCase: DistributionSummaryDeleter,
  private val sessionReader: UserSessionReader,
  private val setForceSyncWorker: SetForceSyncWorker,
  private val witnessMapper: ZWWitnessFlowMapper,
  private val beneficiaryDocumentMapper: ZWDocumentFlowMapper,
  private val coroutinesScopes: CoroutinesScopes,
) : ZWDistributeCardInteractor {

  override suspend fun invoke(data: ZWCardsTeldaTixData) {
    // currentUser() must not be null: the !! throws before the sync is scheduled or anything is
    // saved. Witness and document stay null when the flow lacks them.
    val itemToSave = ZWItemToDistribution(
      barcode = data.cardToDistribution.barcode,
      beneficiaryId = data.selectedBeneficiary.id,
      householdId = data.selectedBeneficiary.householdId,
      witness = data.witness?.let { witnessMapper.map(it) },
      userId = sessionReader.currentUser()!!.id,
      date = DateFormats.formatIsoDateTime(DateTime()),
      distributionSiteId = sessionReader.idToken,
      beneficiaryDocument = data.selectedBeneficiary.addOrEditBeneficiaryId?.let { beneficiaryDocumentMapper.map(it) }
    )
    // This is scheduled ahead of validate, so it still runs if validation throws.
    setForceSyncWorker.scheduleForceSyncIfNeeded()

    val savedItem = saveCardDistributionUseCase.validate(itemToSave)
    // The counter takes the barcode and date from the returned item, not from itemToSave.
    incrementDeviceDailyCounterUseCase.saveCounter(savedItem.barcode, savedItem.date, sessionReader.itemType, sessionReader.idToken)
    // This runs in the shared scope, so invoke returns without waiting for the delete, and
    // cancelling the caller does not cancel it.
    coroutinesScopes.getScope().launch {
      sendCardDistributionUseCase.delete(savedItem)
    }
  }
}
