package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels;

import app.session.PaymentSubTypeProvider;
import app.witness.AddWitnessKt;
import app.witness.DateConstant;
import app.witness.DistributionConstant;
import app.witness.RemoveWitnessKt;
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

/**
 * Builds a NigerDistributeViewModel from 18 dependencies. Fifteen come in through the constructor
 * and three are fixed shared instances that a caller cannot replace.
 */
public final class NigerDistributeViewModelProvider implements q9.b_2 {
    public final r9.a_2<GetForDistributionPIByBarcode> barcodeInteractor;

    public final r9.a_2<PaymentInstrumentsHolderD> paymentInstrumentInteractor;

    public final r9.a_2<PaymentInstrumentsHolderF> paymentInstrumentSearch;

    public final r9.a_2<Distribute> distributeInteractor;

    public final r9.a_2<AddFinalCheck> finalCheckInteractor;

    public final r9.a_2<BeneficiaryRepositoryHolderD> beneficiaryInteractor;

    public final r9.a_2<BeneficiaryRepositoryHolderE> beneficiaryDetails;

    public final r9.a_2<BeneficiaryRepositoryHolderC> beneficiaryCollectors;

    public final r9.a_2<BeneficiaryDocumentFactory> distributionDates;

    public final r9.a_2<SearchFieldsState> searchByProvider;

    public final r9.a_2<UserSessionReader> sessionProvider;

    public final r9.a_2<DocumentHelper> distributeProvider;

    public final r9.a_2<CountrySessionConfig> sessionCredentialsProvider;

    public final r9.a_2<PaymentSubTypeProvider> qcRepository;

    public final r9.a_2<AddWitnessKt> rcRepository;

    public final r9.a_2<RemoveWitnessKt> rcLookup;

    public final r9.a_2<FeedbackPlayer> currencyFormatter;

    public final r9.a_2<StringProvider> resourceProvider;

    /**
     * Parameter order is not the view model's argument order. distributionDates, rcRepository and
     * rcLookup have no parameter, so the view model's argument list is longer than this one.
     */
    public NigerDistributeViewModelProvider(q9.d_2 barcodeInteractor, q9.d_2 paymentInstrumentInteractor, q9.d_2 paymentInstrumentSearch, q9.d_2 distributeInteractor, q9.d_2 finalCheckInteractor, q9.d_2 beneficiaryInteractor, q9.d_2 beneficiaryDetails, q9.d_2 beneficiaryCollectors, q9.d_2 searchByProvider, q9.d_2 sessionProvider, q9.d_2 distributeProvider, q9.d_2 sessionCredentialsProvider, q9.d_2 qcRepository, q9.d_2 currencyFormatter, q9.d_2 resourceProvider) {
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
        // distributionDates always holds the shared DistributionProviderFactory instance, whatever
        // the caller passes.
        this.distributionDates = distributionDatesFactory;
        this.searchByProvider = searchByProvider;
        this.sessionProvider = sessionProvider;
        this.distributeProvider = distributeProvider;
        this.sessionCredentialsProvider = sessionCredentialsProvider;
        this.qcRepository = qcRepository;
        // rcRepository gets the AddWitnessKt source from DistributionConstant, and rcLookup gets
        // the RemoveWitnessKt source from DateConstant. Every provider of this class shares both.
        this.rcRepository = addWitnessFactory;
        this.rcLookup = removeWitnessFactory;
        this.currencyFormatter = currencyFormatter;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Every call asks each field for its value again and keeps nothing, so each call returns a new
     * view model.
     */
    @Override
    public final Object get() {
        // Arguments are positional. Their order must follow NigerDistributeViewModel's
        // constructor, including where the three fixed dependencies sit: ninth, fifteenth and
        // sixteenth.
        return new NigerDistributeViewModel(this.barcodeInteractor.get(), this.paymentInstrumentInteractor.get(), this.paymentInstrumentSearch.get(), this.distributeInteractor.get(), this.finalCheckInteractor.get(), this.beneficiaryInteractor.get(), this.beneficiaryDetails.get(), this.beneficiaryCollectors.get(), this.distributionDates.get(), this.searchByProvider.get(), this.sessionProvider.get(), this.distributeProvider.get(), this.sessionCredentialsProvider.get(), this.qcRepository.get(), this.rcRepository.get(), this.rcLookup.get(), this.currencyFormatter.get(), this.resourceProvider.get());
    }
}
