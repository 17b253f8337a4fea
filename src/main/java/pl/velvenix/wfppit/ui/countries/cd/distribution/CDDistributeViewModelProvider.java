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
import app.witness.AddWitnessKt;
import app.witness.DateConstant;
import app.witness.DistributionConstant;
import app.witness.RemoveWitnessKt;

/**
 * Builds the CD distribute view model from seventeen dependencies. Fourteen come in through the
 * constructor, and three are fixed singleton instances chosen inside the constructor.
 */
public final class CDDistributeViewModelProvider implements q9.b_2 {

    /**
     * Field names do not follow their contents. The type argument is what the view model receives,
     * so analyticsProvider supplies a FeedbackPlayer and countryConfigProvider a
     * PaymentSubTypeProvider; go by the type when wiring.
     */
    public final r9.a_2<GetForDistributionPIByBarcode> barcodeInteractorProvider;
    public final r9.a_2<PaymentInstrumentsHolderD> paymentInstrumentInteractorProvider;
    public final r9.a_2<PaymentInstrumentsHolderF> paymentInstrumentStatusProvider;
    public final r9.a_2<Distribute> distributeInteractorProvider;
    public final r9.a_2<BeneficiaryRepositoryHolderD> beneficiaryInteractorProvider;
    public final r9.a_2<BeneficiaryRepositoryHolderE> beneficiaryDetailsProvider;
    public final r9.a_2<BeneficiaryRepositoryHolderC> beneficiaryListProvider;
    public final r9.a_2<BeneficiaryDocumentFactory> distributionInteractorProvider;
    public final r9.a_2<SearchFieldsState> searchByProvider;
    public final r9.a_2<UserSessionReader> sessionProvider;
    public final r9.a_2<DocumentHelper> distributeFlowProvider;
    public final r9.a_2<CountrySessionConfig> userSessionProvider;
    public final r9.a_2<PaymentSubTypeProvider> countryConfigProvider;
    public final r9.a_2<AddWitnessKt> distributionSiteProvider;
    public final r9.a_2<RemoveWitnessKt> distributionSettingsProvider;
    public final r9.a_2<FeedbackPlayer> analyticsProvider;
    public final r9.a_2<StringProvider> utilsProvider;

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
            q9.d_2 searchByProvider,
            q9.d_2 sessionProvider,
            q9.d_2 distributeFlowProvider,
            q9.d_2 userSessionProvider,
            SwitchingProvider countryConfigProvider,
            q9.d_2 analyticsProvider,
            q9.d_2 utilsProvider) {

        // These locals reuse the names of three fields and are assigned to them below. Every
        // instance of this provider stores the same INSTANCE objects, and the multi-country ML and
        // MZ factories use the same three.
        DistributionProviderFactory distributionInteractorProvider = DistributionProviderFactory.InstanceHolder.INSTANCE;

        DistributionConstant distributionSiteProvider = DistributionConstant.SingletonHolder.INSTANCE;
        DateConstant distributionSettingsProvider = DateConstant.SingletonHolder.INSTANCE;

        this.barcodeInteractorProvider = barcodeInteractorProvider;
        this.paymentInstrumentInteractorProvider = paymentInstrumentInteractorProvider;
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
