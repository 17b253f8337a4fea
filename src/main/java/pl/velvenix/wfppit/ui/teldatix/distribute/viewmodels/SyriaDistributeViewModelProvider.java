/*
 * Supplies SyriaDistributeViewModel instances to Dagger. It stores twenty-three dependency
 * providers and resolves each one when get() is called. Twenty-one of them come from the
 * constructor. beneficiaryRepository is always the BeneficiaryInteractorFactory singleton, and
 * distributionDates is always the DistributionProviderFactory singleton, the same one the Niger
 * factory uses. Each get() call builds a new view model from fresh provider reads; any sharing of
 * the injected objects comes from how the individual providers were bound, not from this class.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels;

import app.session.PaymentSubTypeProvider;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryListMerger;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderD;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderE;
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBackendCachedCollectors;
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaryAdditionalInfo;
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionProviderFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute;
import pl.velvenix.wfppit.domain.interactors.distribution.GetLastDistributionDate;
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIStatus;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentFinder;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetLostPIs;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderD;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsUseCase;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;

public final class SyriaDistributeViewModelProvider implements dagger.internal.Factory {
    /**
     * Field order mirrors the argument order in get(); keep the two in step when adding a
     * dependency.
     */
    public final javax.inject.Provider<PaymentInstrumentFinder> paymentInstrumentCheck;

    public final javax.inject.Provider<GetForDistributionPIByBarcode> barcodeInteractor;

    public final javax.inject.Provider<PaymentInstrumentsHolderD> paymentInstrumentInteractor;

    public final javax.inject.Provider<Distribute> distributeInteractor;

    public final javax.inject.Provider<AddFinalCheck> finalCheckInteractor;

    public final javax.inject.Provider<BeneficiaryRepositoryHolderD> beneficiaryInteractor;

    public final javax.inject.Provider<BeneficiaryRepositoryHolderE> beneficiaryDetails;

    public final javax.inject.Provider<GetBeneficiaryAdditionalInfo> beneficiaryAdditionalInfo;

    public final javax.inject.Provider<GetBackendCachedCollectors> cachedCollectors;

    /**
     * Never taken from a constructor parameter; always set to
     * BeneficiaryInteractorFactory.Holder.INSTANCE.
     */
    public final javax.inject.Provider<BeneficiaryListMerger> beneficiaryRepository;

    public final javax.inject.Provider<BeneficiaryRepositoryHolderC> beneficiaryCollectors;

    public final javax.inject.Provider<GetLostPIs> paymentInstrumentRepository;

    public final javax.inject.Provider<PaymentInstrumentsUseCase> piStatusInteractor;

    /**
     * Also singleton-backed, from DistributionProviderFactory.InstanceHolder.INSTANCE, so callers
     * cannot supply it.
     */
    public final javax.inject.Provider<BeneficiaryDocumentFactory> distributionDates;

    public final javax.inject.Provider<SearchFieldsState> searchByProvider;

    public final javax.inject.Provider<UserSessionReader> sessionProvider;

    public final javax.inject.Provider<DocumentHelper> distributeProvider;

    public final javax.inject.Provider<CountrySessionConfig> sessionCredentialsProvider;

    public final javax.inject.Provider<PaymentSubTypeProvider> qcRepository;

    public final javax.inject.Provider<GetLastDistributionDate> lastDistributionDate;

    public final javax.inject.Provider<GetPIStatus> piStatus;

    public final javax.inject.Provider<FeedbackPlayer> currencyFormatter;

    public final javax.inject.Provider<StringProvider> resourceProvider;

    /**
     * Parameters follow field order minus beneficiaryRepository and distributionDates, so indexes
     * shift. For example, the tenth parameter is beneficiaryCollectors, while the tenth field is
     * beneficiaryRepository, and from the twelfth parameter onward the offset grows to two. The
     * parameters are raw types, so passing two providers in swapped positions still compiles;
     * callers must keep this exact order of twenty-one.
     */
    public SyriaDistributeViewModelProvider(dagger.internal.Provider paymentInstrumentCheck, dagger.internal.Provider barcodeInteractor, dagger.internal.Provider paymentInstrumentInteractor, dagger.internal.Provider distributeInteractor, dagger.internal.Provider finalCheckInteractor, dagger.internal.Provider beneficiaryInteractor, dagger.internal.Provider beneficiaryDetails, dagger.internal.Provider beneficiaryAdditionalInfo, dagger.internal.Provider cachedCollectors, dagger.internal.Provider beneficiaryCollectors, dagger.internal.Provider paymentInstrumentRepository, dagger.internal.Provider piStatusInteractor, dagger.internal.Provider searchByProvider, dagger.internal.Provider sessionProvider, dagger.internal.Provider distributeProvider, dagger.internal.Provider sessionCredentialsProvider, dagger.internal.Provider qcRepository, dagger.internal.Provider lastDistributionDate, dagger.internal.Provider piStatus, dagger.internal.Provider currencyFormatter, dagger.internal.Provider resourceProvider) {
        // Dependencies without inputs of their own come from their shared factory instances
        BeneficiaryInteractorFactory beneficiaryRepositoryFactory = BeneficiaryInteractorFactory.Holder.INSTANCE;
        DistributionProviderFactory distributionDatesFactory = DistributionProviderFactory.InstanceHolder.INSTANCE;
        this.paymentInstrumentCheck = paymentInstrumentCheck;
        this.barcodeInteractor = barcodeInteractor;
        this.paymentInstrumentInteractor = paymentInstrumentInteractor;
        this.distributeInteractor = distributeInteractor;
        this.finalCheckInteractor = finalCheckInteractor;
        this.beneficiaryInteractor = beneficiaryInteractor;
        this.beneficiaryDetails = beneficiaryDetails;
        this.beneficiaryAdditionalInfo = beneficiaryAdditionalInfo;
        this.cachedCollectors = cachedCollectors;
        // Filled from the local singleton rather than a parameter, which is why cachedCollectors
        // and beneficiaryCollectors are adjacent in the parameter list.
        this.beneficiaryRepository = beneficiaryRepositoryFactory;
        this.beneficiaryCollectors = beneficiaryCollectors;
        this.paymentInstrumentRepository = paymentInstrumentRepository;
        this.piStatusInteractor = piStatusInteractor;
        // Second singleton-backed field; every parameter after piStatusInteractor lines up with
        // the field one slot later than its own position.
        this.distributionDates = distributionDatesFactory;
        this.searchByProvider = searchByProvider;
        this.sessionProvider = sessionProvider;
        this.distributeProvider = distributeProvider;
        this.sessionCredentialsProvider = sessionCredentialsProvider;
        this.qcRepository = qcRepository;
        this.lastDistributionDate = lastDistributionDate;
        this.piStatus = piStatus;
        this.currencyFormatter = currencyFormatter;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public final Object get() {
        // Resolves all twenty-three providers in field order and passes the values by position, so
        // this sequence must match SyriaDistributeViewModel's constructor. If any provider throws,
        // construction stops and no view model is produced.
        return new SyriaDistributeViewModel(this.paymentInstrumentCheck.get(), this.barcodeInteractor.get(), this.paymentInstrumentInteractor.get(), this.distributeInteractor.get(), this.finalCheckInteractor.get(), this.beneficiaryInteractor.get(), this.beneficiaryDetails.get(), this.beneficiaryAdditionalInfo.get(), this.cachedCollectors.get(), this.beneficiaryRepository.get(), this.beneficiaryCollectors.get(), this.paymentInstrumentRepository.get(), this.piStatusInteractor.get(), this.distributionDates.get(), this.searchByProvider.get(), this.sessionProvider.get(), this.distributeProvider.get(), this.sessionCredentialsProvider.get(), this.qcRepository.get(), this.lastDistributionDate.get(), this.piStatus.get(), this.currencyFormatter.get(), this.resourceProvider.get());
    }
}
