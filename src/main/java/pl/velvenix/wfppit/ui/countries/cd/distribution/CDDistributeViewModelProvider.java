package pl.velvenix.wfppit.ui.countries.cd.distribution;

import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.data.common.distribution.DistributionUseCaseProvider;
import pl.velvenix.data.countries.bf.SwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderD;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderE;
import pl.velvenix.wfppit.domain.interactors.distribution.BeneficiaryDocumentFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionProviderFactory;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionSwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderD;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderF;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;
import app.session.PaymentSubTypeProvider;
import app.witness.AddWitness;
import app.witness.DateConstant;
import app.witness.DistributionConstant;
import app.witness.RemoveWitness;

/**
 * Builds the CD distribute view model from seventeen dependencies. Fourteen come in through the
 * constructor, and three are fixed singleton instances chosen inside the constructor.
 */
public final class CDDistributeViewModelProvider implements dagger.internal.Factory {

    /**
     * Field names do not follow their contents. The type argument is what the view model receives,
     * so analyticsProvider supplies a FeedbackPlayer and countryConfigProvider a
     * PaymentSubTypeProvider; go by the type when wiring.
     */
    public final javax.inject.Provider<GetForDistributionPIByBarcode> barcodeInteractorProvider;
    public final javax.inject.Provider<PaymentInstrumentsHolderD> paymentInstrumentInteractorProvider;
    public final javax.inject.Provider<PaymentInstrumentsHolderF> paymentInstrumentStatusProvider;
    public final javax.inject.Provider<Distribute> distributeInteractorProvider;
    public final javax.inject.Provider<BeneficiaryRepositoryHolderD> beneficiaryInteractorProvider;
    public final javax.inject.Provider<BeneficiaryRepositoryHolderE> beneficiaryDetailsProvider;
    public final javax.inject.Provider<BeneficiaryRepositoryHolderC> beneficiaryListProvider;
    public final javax.inject.Provider<BeneficiaryDocumentFactory> distributionInteractorProvider;
    public final javax.inject.Provider<SearchFieldsState> searchByProvider;
    public final javax.inject.Provider<UserSessionReader> sessionProvider;
    public final javax.inject.Provider<DocumentHelper> distributeFlowProvider;
    public final javax.inject.Provider<CountrySessionConfig> userSessionProvider;
    public final javax.inject.Provider<PaymentSubTypeProvider> countryConfigProvider;
    public final javax.inject.Provider<AddWitness> distributionSiteProvider;
    public final javax.inject.Provider<RemoveWitness> distributionSettingsProvider;
    public final javax.inject.Provider<FeedbackPlayer> analyticsProvider;
    public final javax.inject.Provider<StringProvider> utilsProvider;

    /**
     * Takes fourteen providers. The three remaining fields are always filled from singletons
     * below, so callers cannot substitute them.
     */
    public CDDistributeViewModelProvider(
            SwitchingProvider barcodeInteractorProvider,
            PaymentInstrumentUseCaseProvider paymentInstrumentInteractorProvider,
            UseCaseProvider paymentInstrumentStatusProvider,
            DistributionSwitchingProvider distributeInteractorProvider,
            DistributionUseCaseProvider beneficiaryInteractorProvider,
            UseCaseProvider beneficiaryDetailsProvider,
            UseCaseProvider beneficiaryListProvider,
            dagger.internal.Provider searchByProvider,
            dagger.internal.Provider sessionProvider,
            dagger.internal.Provider distributeFlowProvider,
            dagger.internal.Provider userSessionProvider,
            SwitchingProvider countryConfigProvider,
            dagger.internal.Provider analyticsProvider,
            dagger.internal.Provider utilsProvider) {

        // These locals reuse the names of three fields and are assigned to them below. Every
        // instance of this provider stores the same INSTANCE objects, and the multi-country ML and
        // MZ factories use the same three.
        DistributionProviderFactory distributionInteractorProvider = DistributionProviderFactory.InstanceHolder.INSTANCE;

        DistributionConstant distributionSiteProvider = DistributionConstant.InstanceHolder.INSTANCE;
        DateConstant distributionSettingsProvider = DateConstant.InstanceHolder.INSTANCE;

        this.barcodeInteractorProvider = barcodeInteractorProvider;
        this.paymentInstrumentInteractorProvider = (javax.inject.Provider) paymentInstrumentInteractorProvider;
        this.paymentInstrumentStatusProvider = paymentInstrumentStatusProvider;
        this.distributeInteractorProvider = distributeInteractorProvider;
        this.beneficiaryInteractorProvider = beneficiaryInteractorProvider;
        this.beneficiaryDetailsProvider = beneficiaryDetailsProvider;
        this.beneficiaryListProvider = beneficiaryListProvider;
        this.distributionInteractorProvider = distributionInteractorProvider;
        this.searchByProvider = searchByProvider;
        this.sessionProvider = sessionProvider;
        this.distributeFlowProvider = distributeFlowProvider;
        this.userSessionProvider = userSessionProvider;
        this.countryConfigProvider = countryConfigProvider;
        this.distributionSiteProvider = distributionSiteProvider;
        this.distributionSettingsProvider = distributionSettingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.utilsProvider = utilsProvider;
    }

    @Override
    public final Object get() {
        // A new view model is created on every call, calling get() once on each field. Arguments
        // are positional, in the order the view model constructor takes them.
        return new CDDistributeViewModel(
                barcodeInteractorProvider.get(),
                paymentInstrumentInteractorProvider.get(),
                paymentInstrumentStatusProvider.get(),
                distributeInteractorProvider.get(),
                beneficiaryInteractorProvider.get(),
                beneficiaryDetailsProvider.get(),
                beneficiaryListProvider.get(),
                distributionInteractorProvider.get(),
                searchByProvider.get(),
                sessionProvider.get(),
                distributeFlowProvider.get(),
                userSessionProvider.get(),
                countryConfigProvider.get(),
                distributionSiteProvider.get(),
                distributionSettingsProvider.get(),
                analyticsProvider.get(),
                utilsProvider.get());
    }
}
