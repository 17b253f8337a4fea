/*
 * Builds one domain-layer object, a repository, a use case or a view model, for dependency
 * injection by switching on index in get(). Each branch takes one value from each of the three
 * providers, casts it to the constructor parameter it fills and constructs the result; a provider
 * wired with the wrong type fails with a ClassCastException only when that index is requested. The
 * last branch does more work: it creates an SRFCardsHeldViewModel and attaches one of two paged
 * box sources, chosen by the country session's feature flags. No result is kept between calls.
 */
package pl.velvenix.wfppit.data

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.work.WorkManager
import interactors.GetVerifyButtonTitleInteractor
import dagger.internal.Factory
import pl.velvenix.domain.common.distribution.ItemsRepository
import kotlinx.coroutines.flow.emptyFlow
import pl.velvenix.domain.common.sendandreceive.types.SendAndReceiveTab
import pl.velvenix.wfppit.data.db.dao.BoxDao
import pl.velvenix.wfppit.data.db.dao.PaymentInstrumentDao
import pl.velvenix.wfppit.data.network.PaymentInstrumentStatusApi
import pl.velvenix.wfppit.data.network.SRFBoxTab
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository
import pl.velvenix.wfppit.domain.interactors.box.BoxesDependencies
import pl.velvenix.wfppit.domain.interactors.box.GetPIsByBoxTabAndSiteFlow
import pl.velvenix.wfppit.domain.interactors.box.GetSRFBoxesFlow
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetDistributionSiteIDsOfCurrentGovernorate
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForRedemptionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIsByBoxNumberAndTab
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.domain.interactors.sync.SyncNestedPIs
import pl.velvenix.wfppit.domain.interactors.sync.SyncRedeemedPIs
import pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems
import pl.velvenix.wfppit.domain.interactors.sync.cf.SyncCFReturnedItemsUseCaseImpl
import pl.velvenix.wfppit.domain.interactors.verification.cg.SendCgVerificationResultUseCaseImpl
import pl.velvenix.wfppit.domain.interactors.verification.jo.JOVerificationSendCodeUseCase
import pl.velvenix.wfppit.domain.interactors.verification.jo.JOVerificationVerifyCodeUseCase
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.DeleteBoxesUseCaseImpl
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.ObservePagesUseCase
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.ReceiveBarcodesUseCaseImpl
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.ReceiveMessagesUseCaseImpl
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.ReceivedBoxesByBarcodeUseCaseImpl
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.ReturnBoxesUseCaseImpl
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.SendBatchUseCaseImpl
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.countries.jo.verification.simcards.JOSimCardVerificationViewModel
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreenData
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldViewModel
import javax.inject.Provider
import repository.SendAndReceiveRepository
import app.session.PaymentSubTypeProvider

/**
 * Builds one domain object chosen by index. Every branch reads provider1, provider2 and provider3
 * in the constructor's parameter order, so the providers wired for an index must supply exactly
 * those types in that order.
 */
// T is the type of the value the caller's provider field holds: the generated Java component uses this class raw.
class DomainProvider<T>(val provider1: Provider<*>, val provider2: Provider<*>, val provider3: Provider<*>, val index: Int) :
    Factory<Any> {

    /**
     * Indexes 0 to 16 map to fixed constructors; any other index, negative ones included, builds
     * the SRFCardsHeldViewModel in the else branch.
     */
    override fun get(): Any = when(index) {
            // provider3 here must yield a PaymentInstrumentStatusApi, the same service type that
            // DataProvider creates from Retrofit at its index 3.
            0 -> BoxRepositoryImpl(provider1.get() as BoxDao, provider2.get() as PaymentInstrumentDao, provider3.get() as PaymentInstrumentStatusApi)
            1 -> BoxesDependencies(provider1.get() as GetPIsByBoxTabAndSiteFlow, provider2.get() as ItemsRepository, provider3.get() as CountrySessionConfig)
            2 -> GetForRedemptionPIByBarcode(provider1.get() as PaymentInstrumentsRepository, provider2.get() as BoxPiRepository, provider3.get() as PaymentSubTypeProvider)
            3 -> GetPIsByBoxNumberAndTab(provider1.get() as PaymentInstrumentsRepository, provider2.get() as ItemsRepository, provider3.get() as CountrySessionConfig)
            // The SetForceSyncWorker built here is also the third input of index 9, so providers
            // for that index need this type.
            4 -> SetForceSyncWorker(provider1.get() as WorkManager, provider2.get() as CheckIfAnyUnsynchronizedItems, provider3.get() as UserSessionReader)
            5 -> SyncNestedPIs(provider1.get() as UserSessionReader, provider2.get() as NestedPaymentInstrumentsRepository, provider3.get() as GetDistributionSiteIDsOfCurrentGovernorate)
            // Indexes 6, 7 and 8 all take a source repository, then PaymentInstrumentsRepository,
            // then SyncErrorLogsRepository; 7 and 8 take exactly the same three types, so only the
            // index separates SyncReturnItems from SyncCFReturnedItemsUseCaseImpl.
            6 -> SyncRedeemedPIs(provider1.get() as RedeemedPIsRepository, provider2.get() as PaymentInstrumentsRepository, provider3.get() as SyncErrorLogsRepository)
            7 -> SyncReturnItems(provider1.get() as ReturnItemsRepository, provider2.get() as PaymentInstrumentsRepository, provider3.get() as SyncErrorLogsRepository)
            8 -> SyncCFReturnedItemsUseCaseImpl(provider1.get() as ReturnItemsRepository, provider2.get() as PaymentInstrumentsRepository, provider3.get() as SyncErrorLogsRepository)
            9 -> SendCgVerificationResultUseCaseImpl(provider1.get() as UserSessionReader, provider2.get() as VerificationResultsRepository, provider3.get() as SetForceSyncWorker)
            // Indexes 10 to 15 all take SendAndReceiveRepository, UserSessionReader and
            // CountrySessionConfig in that order; the index alone decides which send-and-receive
            // use case is built.
            10 -> ReceivedBoxesByBarcodeUseCaseImpl(provider1.get() as SendAndReceiveRepository, provider2.get() as UserSessionReader, provider3.get() as CountrySessionConfig)
            11 -> DeleteBoxesUseCaseImpl(provider1.get() as SendAndReceiveRepository, provider2.get() as UserSessionReader, provider3.get() as CountrySessionConfig)
            12 -> ReturnBoxesUseCaseImpl(provider1.get() as SendAndReceiveRepository, provider2.get() as UserSessionReader, provider3.get() as CountrySessionConfig)
            13 -> ReceiveBarcodesUseCaseImpl(provider1.get() as SendAndReceiveRepository, provider2.get() as UserSessionReader, provider3.get() as CountrySessionConfig)
            14 -> ReceiveMessagesUseCaseImpl(provider1.get() as SendAndReceiveRepository, provider2.get() as UserSessionReader, provider3.get() as CountrySessionConfig)
            15 -> SendBatchUseCaseImpl(provider1.get() as SendAndReceiveRepository, provider2.get() as UserSessionReader, provider3.get() as CountrySessionConfig)
            // Index 16 builds the view model straight from its two verification use cases and the
            // button-title interactor.
            16 -> JOSimCardVerificationViewModel(provider1.get() as JOVerificationSendCodeUseCase, provider2.get() as JOVerificationVerifyCodeUseCase, provider3.get() as GetVerifyButtonTitleInteractor)
            else -> {
                val getSRFBoxesFlow = provider1.get() as GetSRFBoxesFlow
                val getSendAndReceiveTabBoxesFlowUseCase = provider2.get() as ObservePagesUseCase
                val configuration = provider3.get() as CountrySessionConfig
                // The view model starts with screen data built from false and both flows set to
                // emptyFlow(), so the source not selected below is a flow that completes without
                // emitting.
                val viewModel = SRFCardsHeldViewModel(SRFCardsHeldScreenData(false))
                viewModel.srfHeldBoxes = emptyFlow()
                viewModel.sendAndReceiveHeldBoxes = emptyFlow()
                // Only the source matching the configured flow is paged; the other one stays empty.
                if (configuration.featureFlags().sendAndReceiveEnabled) {
                    // cachedIn(viewModelScope) shares the paged data within the view model's
                    // scope, so later collectors get the cached pages and the cache ends when that
                    // scope is cancelled. For example with sendAndReceiveEnabled true, this pages
                    // the CARDS_HELD tab and srfHeldBoxes stays empty.
                    viewModel.sendAndReceiveHeldBoxes = getSendAndReceiveTabBoxesFlowUseCase.observePages(SendAndReceiveTab.CARDS_HELD).cachedIn(viewModel.viewModelScope)
                } else {
                    // With the flag false, GetSRFBoxesFlow is invoked for the HELD tab and its
                    // pages are cached in the same scope.
                    viewModel.srfHeldBoxes = getSRFBoxesFlow.invoke(SRFBoxTab.HELD).cachedIn(viewModel.viewModelScope)
                }
                // The returned view model holds both flows, and only the use case of the chosen
                // branch has been invoked to page data.
                viewModel
            }
        }
}
