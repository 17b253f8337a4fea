/*
 * Builds one of eleven sync use cases and view models on demand from six injected providers, the
 * product chosen by the fixed switchingId. The constructor and create() only store providers. Each
 * get() call asks all six providers once, in argument order, and returns a new instance, so
 * nothing is cached. The type each slot must yield depends on the id, so the field names fit only
 * ids 0 to 2; for id 5, for example, paymentRepositoryProvider yields
 * SendJOVerificationResultUseCase. A provider of the wrong type shows up as ClassCastException
 * inside get().
 */
package pl.velvenix.wfppit.domain.interactors.sync;

import pl.velvenix.domain.countries.bf.usecase.CardTypeClassifier;
import pl.velvenix.domain.countries.bf.usecase.FindCardUseCase;
import pl.velvenix.domain.countries.bf.usecase.FetchCardUseCase;
import pl.velvenix.domain.countries.bf.usecase.GetCardForDistributionUseCase;
import pl.velvenix.domain.countries.bf.usecase.LoadCardUseCase;
import pl.velvenix.domain.countries.zw.usecase.CardDistributionStatusMapper;
import pl.velvenix.domain.countries.zw.usecase.GetAllCardsUseCase;
import pl.velvenix.domain.countries.zw.usecase.GetCardUseCase;
import pl.velvenix.domain.countries.zw.usecase.GetCardsByQueryUseCase;

import pl.velvenix.wfppit.data.DistributionsRepository;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.network.OfficeNameResolver;
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository;
import pl.velvenix.wfppit.domain.interactors.box.BoxUseCaseFactory;
import pl.velvenix.wfppit.domain.interactors.box.GetDistributedItems;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionsRepositoryWrapper;
import pl.velvenix.wfppit.domain.interactors.distribution.UndoDistribution;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeCustodianship;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.cf.SyncCFDistributedCardsUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.sync.et.SyncRationDistributionsUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.verification.VerificationDataHolder;
import pl.velvenix.wfppit.domain.interactors.verification.jo.JOVerificationFetchUseCase;
import pl.velvenix.wfppit.domain.interactors.verification.jo.SendJOVerificationResultUseCase;
import pl.velvenix.wfppit.domain.pit2.carddistribution.interactors.CancelCardDistributionInteractor;
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.SendBatchUseCase;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentscanner.BFDocumentScannerViewModel;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.householdscanner.BFHouseholdScannerViewModel;
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationSharedFlowViewModel;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.documentscanner.ZWDocumentScannerViewModel;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.searchbyname.ZWSearchByNameViewModel;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.selecthousehold.ZWSelectHouseholdViewModel;
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution.UndoDistributionScreenViewModel;
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper;
import pl.velvenix.wfppit.ui.sendreceiveflow.handover.SRFHandOverSharedViewModel;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;

import interactors.GetVerifyButtonTitleInteractor;
import app.mapping.BeneficiaryFlowMapper;
import app.mapping.CardFlowMapper;
import app.prinonor.ZWCardFlowMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncUseCaseFactory implements Factory {
    /**
     * This is the sixth argument of every product. Despite its name, it yields
     * SyncErrorLogsRepository only for ids 0 to 2, FeedbackPlayer for ids 3, 4, 6 and 7,
     * GetVerifyButtonTitleInteractor for 5, StringProvider for 8, UserSessionReader for 9 and
     * CountrySessionConfig for the default.
     */
    public final javax.inject.Provider networkProvider;
    public final javax.inject.Provider paymentRepositoryProvider;
    public final javax.inject.Provider repositoryProvider;
    /**
     * This is the first argument of every product. It yields UserSessionReader for ids 0 to 2 and
     * the default, and a different type for each of ids 3 to 9, such as VerificationDataHolder for
     * id 5.
     */
    public final javax.inject.Provider sessionProvider;
    public final javax.inject.Provider syncDistributionsProvider;
    public final javax.inject.Provider syncPIsProvider;
    // Selects which dependency this merged provider builds.
    public final int switchingId;

    /**
     * Every slot is typed javax.inject.Provider directly, so any such provider can be passed in.
     */
    public SyncUseCaseFactory(javax.inject.Provider sessionProvider, javax.inject.Provider repositoryProvider, javax.inject.Provider paymentRepositoryProvider, javax.inject.Provider syncPIsProvider, javax.inject.Provider syncDistributionsProvider, javax.inject.Provider networkProvider, int switchingId) {
        this.switchingId = switchingId;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.syncPIsProvider = syncPIsProvider;
        this.syncDistributionsProvider = syncDistributionsProvider;
        this.networkProvider = networkProvider;
    }

    /**
     * The fixed id 5 builds JOVerificationSharedFlowViewModel. Arguments map by position:
     * syncServiceFactory gives VerificationDataHolder, paymentInstrumentUseCaseProvider gives
     * JOVerificationFetchUseCase, boxUseCaseFactory gives SendJOVerificationResultUseCase,
     * sessionReaderProvider gives UserSessionReader, feedbackPlayerProvider gives FeedbackPlayer,
     * and dependencyFactory gives GetVerifyButtonTitleInteractor. Each must return that type, or
     * get() throws ClassCastException.
     */
    public static SyncUseCaseFactory create(SyncServiceFactory syncServiceFactory, PaymentInstrumentUseCaseProvider paymentInstrumentUseCaseProvider, pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory boxUseCaseFactory, Provider sessionReaderProvider, Provider feedbackPlayerProvider, SyncServiceFactory dependencyFactory) {
        // No provider is consulted here, and the returned instance resolves all six afresh on
        // every get().
        return new SyncUseCaseFactory(syncServiceFactory, paymentInstrumentUseCaseProvider, boxUseCaseFactory, sessionReaderProvider, feedbackPlayerProvider, dependencyFactory, 5);
    }

    @Override
    public final Object get() {
        // Ten ids, 0 to 9, are matched explicitly. Any other value, whether 10, negative or
        // larger, falls to the default and builds SRFHandOverSharedViewModel.
        switch (this.switchingId) {
            // Ids 0, 1 and 2 take the same six types in the same slot order, so one set of
            // providers can back all three sync use cases and switchingId alone picks the
            // implementation.
            case 0:
                return new SyncDistributions((UserSessionReader) this.sessionProvider.get(), (DistributionsRepository) this.repositoryProvider.get(), (PaymentInstrumentsRepository) this.paymentRepositoryProvider.get(), (SyncPIs) this.syncPIsProvider.get(), (SyncLocalDeviceDistributions) this.syncDistributionsProvider.get(), (SyncErrorLogsRepository) this.networkProvider.get());
            case 1:
                return new SyncCFDistributedCardsUseCaseImpl((UserSessionReader) this.sessionProvider.get(), (DistributionsRepository) this.repositoryProvider.get(), (PaymentInstrumentsRepository) this.paymentRepositoryProvider.get(), (SyncPIs) this.syncPIsProvider.get(), (SyncLocalDeviceDistributions) this.syncDistributionsProvider.get(), (SyncErrorLogsRepository) this.networkProvider.get());
            case 2:
                return new SyncRationDistributionsUseCaseImpl((UserSessionReader) this.sessionProvider.get(), (DistributionsRepository) this.repositoryProvider.get(), (PaymentInstrumentsRepository) this.paymentRepositoryProvider.get(), (SyncPIs) this.syncPIsProvider.get(), (SyncLocalDeviceDistributions) this.syncDistributionsProvider.get(), (SyncErrorLogsRepository) this.networkProvider.get());
            // Ids 3 and 4 build the BF scanner view models, but with shifted slots:
            // GetCardForDistributionUseCase comes from repositoryProvider for id 3 and from
            // paymentRepositoryProvider for id 4.
            case 3:
                return new BFDocumentScannerViewModel((FetchCardUseCase) this.sessionProvider.get(), (GetCardForDistributionUseCase) this.repositoryProvider.get(), (CardTypeClassifier) this.paymentRepositoryProvider.get(), (BeneficiaryFlowMapper) this.syncPIsProvider.get(), (CardFlowMapper) this.syncDistributionsProvider.get(), (FeedbackPlayer) this.networkProvider.get());
            case 4:
                return new BFHouseholdScannerViewModel((LoadCardUseCase) this.sessionProvider.get(), (FindCardUseCase) this.repositoryProvider.get(), (GetCardForDistributionUseCase) this.paymentRepositoryProvider.get(), (BeneficiaryFlowMapper) this.syncPIsProvider.get(), (CardFlowMapper) this.syncDistributionsProvider.get(), (FeedbackPlayer) this.networkProvider.get());
            // Only id 5 has the static create shortcut; every other id has to go through the
            // constructor with an explicit switchingId.
            case 5:
                return new JOVerificationSharedFlowViewModel((VerificationDataHolder) this.sessionProvider.get(), (JOVerificationFetchUseCase) this.repositoryProvider.get(), (SendJOVerificationResultUseCase) this.paymentRepositoryProvider.get(), (UserSessionReader) this.syncPIsProvider.get(), (FeedbackPlayer) this.syncDistributionsProvider.get(), (GetVerifyButtonTitleInteractor) this.networkProvider.get());
            // The ZW cases spell out the zw GetCardForDistributionUseCase and
            // prinonor.BeneficiaryFlowMapper in full. The imported short names refer to the bf
            // and mapping types, so using them here would cast to those types instead.
            case 6:
                return new ZWDocumentScannerViewModel((GetCardUseCase) this.sessionProvider.get(), (pl.velvenix.domain.countries.zw.usecase.GetCardForDistributionUseCase) this.repositoryProvider.get(), (CardDistributionStatusMapper) this.paymentRepositoryProvider.get(), (app.prinonor.BeneficiaryFlowMapper) this.syncPIsProvider.get(), (ZWCardFlowMapper) this.syncDistributionsProvider.get(), (FeedbackPlayer) this.networkProvider.get());
            // GetAllCardsUseCase here resolves to the zw type through this file's import.
            // ReturnItemsViewModelFactory imports the bf type of the same simple name instead.
            case 7:
                return new ZWSearchByNameViewModel((GetAllCardsUseCase) this.sessionProvider.get(), (pl.velvenix.domain.countries.zw.usecase.GetCardForDistributionUseCase) this.repositoryProvider.get(), (CardDistributionStatusMapper) this.paymentRepositoryProvider.get(), (app.prinonor.BeneficiaryFlowMapper) this.syncPIsProvider.get(), (ZWCardFlowMapper) this.syncDistributionsProvider.get(), (FeedbackPlayer) this.networkProvider.get());
            // Unlike ids 6 and 7, id 8 takes no CardDistributionStatusMapper, so
            // BeneficiaryFlowMapper moves up to paymentRepositoryProvider and StringProvider
            // arrives last.
            case 8:
                return new ZWSelectHouseholdViewModel((GetCardsByQueryUseCase) this.sessionProvider.get(), (pl.velvenix.domain.countries.zw.usecase.GetCardForDistributionUseCase) this.repositoryProvider.get(), (app.prinonor.BeneficiaryFlowMapper) this.paymentRepositoryProvider.get(), (ZWCardFlowMapper) this.syncPIsProvider.get(), (FeedbackPlayer) this.syncDistributionsProvider.get(), (StringProvider) this.networkProvider.get());
            // Here UserSessionReader comes from the last slot, networkProvider, whereas ids 0 to 2
            // and the default take it from sessionProvider and id 5 takes it from syncPIsProvider.
            case 9:
                return new UndoDistributionScreenViewModel((GetDistributedItems) this.sessionProvider.get(), (DistributionsRepositoryWrapper) this.repositoryProvider.get(), (UndoDistribution) this.paymentRepositoryProvider.get(), (CancelCardDistributionInteractor) this.syncPIsProvider.get(), (CountrySessionConfig) this.syncDistributionsProvider.get(), (UserSessionReader) this.networkProvider.get());
            default:
                return new SRFHandOverSharedViewModel((UserSessionReader) this.sessionProvider.get(), (ChangeCustodianship) this.repositoryProvider.get(), (SendBatchUseCase) this.paymentRepositoryProvider.get(), (OfficeNameResolver) this.syncPIsProvider.get(), (SRFRefreshHelper) this.syncDistributionsProvider.get(), (CountrySessionConfig) this.networkProvider.get());
        }
    }
}
