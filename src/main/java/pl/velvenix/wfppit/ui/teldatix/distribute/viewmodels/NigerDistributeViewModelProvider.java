/*
 * Supplies NigerDistributeViewModel instances to Dagger. It holds one provider per view-model
 * dependency and asks each for a value when get() is called. Fifteen providers arrive through the
 * constructor. The other three (distributionDates, rcRepository, rcLookup) are always set to
 * shared singleton factory instances, so whoever builds this factory cannot replace them. Nothing
 * is cached here: each get() call pulls values from all eighteen providers and builds a new view
 * model, and whether those values are shared depends only on how each provider was bound.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels;

import app.session.PaymentSubTypeProvider;
import app.witness.AddWitness;
import app.witness.DateConstant;
import app.witness.DistributionConstant;
import app.witness.RemoveWitness;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderD;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderE;
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionProviderFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute;
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderD;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderF;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;

public final class NigerDistributeViewModelProvider implements dagger.internal.Factory {
    /**
     * Fields are declared in the same order as the arguments passed in get(), which makes a gap
     * easy to spot when a dependency is added or removed.
     */
    public final javax.inject.Provider<GetForDistributionPIByBarcode> barcodeInteractor;

    public final javax.inject.Provider<PaymentInstrumentsHolderD> paymentInstrumentInteractor;

    public final javax.inject.Provider<PaymentInstrumentsHolderF> paymentInstrumentSearch;

    public final javax.inject.Provider<Distribute> distributeInteractor;

    public final javax.inject.Provider<AddFinalCheck> finalCheckInteractor;

    public final javax.inject.Provider<BeneficiaryRepositoryHolderD> beneficiaryInteractor;

    public final javax.inject.Provider<BeneficiaryRepositoryHolderE> beneficiaryDetails;

    public final javax.inject.Provider<BeneficiaryRepositoryHolderC> beneficiaryCollectors;

    /**
     * Not fed by a constructor parameter; always holds
     * DistributionProviderFactory.InstanceHolder.INSTANCE.
     */
    public final javax.inject.Provider<BeneficiaryDocumentFactory> distributionDates;

    public final javax.inject.Provider<SearchFieldsState> searchByProvider;

    public final javax.inject.Provider<UserSessionReader> sessionProvider;

    public final javax.inject.Provider<DocumentHelper> distributeProvider;

    public final javax.inject.Provider<CountrySessionConfig> sessionCredentialsProvider;

    public final javax.inject.Provider<PaymentSubTypeProvider> qcRepository;

    /**
     * This field and rcLookup below are set from the DistributionConstant and DateConstant
     * singletons rather than from constructor parameters.
     */
    public final javax.inject.Provider<AddWitness> rcRepository;

    public final javax.inject.Provider<RemoveWitness> rcLookup;

    public final javax.inject.Provider<FeedbackPlayer> currencyFormatter;

    public final javax.inject.Provider<StringProvider> resourceProvider;

    /**
     * Parameters follow field order but skip distributionDates, rcRepository and rcLookup, so
     * positions drift: the ninth parameter is searchByProvider, while the ninth field is
     * distributionDates. Callers must pass exactly these fifteen providers in this order. The
     * parameters are raw types, so the compiler does not check which provider lands in which
     * field.
     */
    public NigerDistributeViewModelProvider(dagger.internal.Provider barcodeInteractor, dagger.internal.Provider paymentInstrumentInteractor, dagger.internal.Provider paymentInstrumentSearch, dagger.internal.Provider distributeInteractor, dagger.internal.Provider finalCheckInteractor, dagger.internal.Provider beneficiaryInteractor, dagger.internal.Provider beneficiaryDetails, dagger.internal.Provider beneficiaryCollectors, dagger.internal.Provider searchByProvider, dagger.internal.Provider sessionProvider, dagger.internal.Provider distributeProvider, dagger.internal.Provider sessionCredentialsProvider, dagger.internal.Provider qcRepository, dagger.internal.Provider currencyFormatter, dagger.internal.Provider resourceProvider) {
        // Dependencies without inputs of their own come from their shared factory instances
        DistributionProviderFactory distributionDatesFactory = DistributionProviderFactory.InstanceHolder.INSTANCE;
        DistributionConstant addWitnessFactory = DistributionConstant.SingletonHolder.INSTANCE;
        DateConstant removeWitnessFactory = DateConstant.SingletonHolder.INSTANCE;
        this.barcodeInteractor = barcodeInteractor;
        this.paymentInstrumentInteractor = paymentInstrumentInteractor;
        this.paymentInstrumentSearch = paymentInstrumentSearch;
        this.distributeInteractor = distributeInteractor;
        this.finalCheckInteractor = finalCheckInteractor;
        this.beneficiaryInteractor = beneficiaryInteractor;
        this.beneficiaryDetails = beneficiaryDetails;
        this.beneficiaryCollectors = beneficiaryCollectors;
        this.distributionDates = distributionDatesFactory;
        this.searchByProvider = searchByProvider;
        this.sessionProvider = sessionProvider;
        this.distributeProvider = distributeProvider;
        this.sessionCredentialsProvider = sessionCredentialsProvider;
        this.qcRepository = qcRepository;
        // Both witness-related fields take the locals fetched above, never a caller-supplied
        // provider.
        this.rcRepository = addWitnessFactory;
        this.rcLookup = removeWitnessFactory;
        this.currencyFormatter = currencyFormatter;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public final Object get() {
        // Each provider is read once per call, in field order, and the results are passed by
        // position, so this order must match NigerDistributeViewModel's constructor. If any
        // provider throws, construction stops and no view model is returned.
        return new NigerDistributeViewModel(this.barcodeInteractor.get(), this.paymentInstrumentInteractor.get(), this.paymentInstrumentSearch.get(), this.distributeInteractor.get(), this.finalCheckInteractor.get(), this.beneficiaryInteractor.get(), this.beneficiaryDetails.get(), this.beneficiaryCollectors.get(), this.distributionDates.get(), this.searchByProvider.get(), this.sessionProvider.get(), this.distributeProvider.get(), this.sessionCredentialsProvider.get(), this.qcRepository.get(), this.rcRepository.get(), this.rcLookup.get(), this.currencyFormatter.get(), this.resourceProvider.get());
    }
}
