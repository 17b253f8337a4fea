package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import app.session.PaymentSubTypeProvider
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryListMerger
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBackendCachedCollectors
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaryAdditionalInfo
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIStatus
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentFinder
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider

/**
 * The Lebanon distribute view model, built by [CountryDistributeViewModelProvider] (classId 0).
 *
 * It takes the shared steps of [CommonDistributeViewModel] for the services it is given: cards,
 * PINs and card mailers by barcode, households by id, collectors and their additional information.
 * It is given no household-name search, lost-item report, last distribution date or witnesses, so
 * those steps stay the base's.
 */
class LebanonDistributeViewModel(
    getPIByBarcode: PaymentInstrumentFinder,
    getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
    getPIByHouseholdId: GetPIByHouseholdId,
    distribute: Distribute,
    addFinalCheck: AddFinalCheck,
    getBeneficiariesByHouseholdId: GetBeneficiariesByHouseholdId,
    getBeneficiaryAdditionalInfo: GetBeneficiaryAdditionalInfo,
    getBackendCachedCollectors: GetBackendCachedCollectors,
    getAllCollectors: BeneficiaryListMerger,
    getBeneficiaries: GetBeneficiaries,
    saveBeneficiaryNewDocument: BeneficiaryDocumentFactory,
    modifyIdScreenRegistry: SearchFieldsState,
    sessionReader: UserSessionReader,
    documentHelper: DocumentHelper,
    configuration: CountrySessionConfig,
    getSupportedSubTypes: PaymentSubTypeProvider,
    getPIStatus: GetPIStatus,
    soundResources: FeedbackPlayer,
    stringResources: StringProvider,
) : CommonDistributeViewModel(getPIByBarcode, getForDistributionPIByBarcode, getPIByHouseholdId, distribute, addFinalCheck, getBeneficiariesByHouseholdId, getBeneficiaryAdditionalInfo, getBackendCachedCollectors, getAllCollectors, getBeneficiaries, saveBeneficiaryNewDocument, modifyIdScreenRegistry, sessionReader, documentHelper, configuration, getSupportedSubTypes, getPIStatus, soundResources, stringResources)
