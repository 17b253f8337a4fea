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
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderB;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderD;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderG;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;

/**
 * Builds a SyriaDistributeViewModel from 23 dependencies. Twenty-one come in through the
 * constructor, and beneficiaryRepository and distributionDates are fixed shared instances.
 */
public final class SyriaDistributeViewModelProvider implements q9.b_2 {
    public final r9.a_2<PaymentInstrumentFinder> paymentInstrumentCheck;

    public final r9.a_2<GetForDistributionPIByBarcode> barcodeInteractor;

    public final r9.a_2<PaymentInstrumentsHolderD> paymentInstrumentInteractor;

    public final r9.a_2<Distribute> distributeInteractor;

    public final r9.a_2<AddFinalCheck> finalCheckInteractor;

    public final r9.a_2<BeneficiaryRepositoryHolderD> beneficiaryInteractor;

    public final r9.a_2<BeneficiaryRepositoryHolderE> beneficiaryDetails;

    public final r9.a_2<GetBeneficiaryAdditionalInfo> beneficiaryAdditionalInfo;

    public final r9.a_2<GetBackendCachedCollectors> cachedCollectors;

    public final r9.a_2<BeneficiaryListMerger> beneficiaryRepository;

    public final r9.a_2<BeneficiaryRepositoryHolderC> beneficiaryCollectors;

    public final r9.a_2<PaymentInstrumentsHolderB> paymentInstrumentRepository;

    public final r9.a_2<PaymentInstrumentsHolderG> piStatusInteractor;

    public final r9.a_2<BeneficiaryDocumentFactory> distributionDates;

    public final r9.a_2<SearchFieldsState> searchByProvider;

    public final r9.a_2<UserSessionReader> sessionProvider;

    public final r9.a_2<DocumentHelper> distributeProvider;

    public final r9.a_2<CountrySessionConfig> sessionCredentialsProvider;

    public final r9.a_2<PaymentSubTypeProvider> qcRepository;

    public final r9.a_2<GetLastDistributionDate> lastDistributionDate;

    public final r9.a_2<GetPIStatus> piStatus;

    public final r9.a_2<FeedbackPlayer> currencyFormatter;

    public final r9.a_2<StringProvider> resourceProvider;

    /**
     * Parameter order is not the view model's argument order. beneficiaryRepository and
     * distributionDates have no parameter, so the view model takes two more arguments than this
     * constructor.
     */
    public SyriaDistributeViewModelProvider(q9.d_2 paymentInstrumentCheck, q9.d_2 barcodeInteractor, q9.d_2 paymentInstrumentInteractor, q9.d_2 distributeInteractor, q9.d_2 finalCheckInteractor, q9.d_2 beneficiaryInteractor, q9.d_2 beneficiaryDetails, q9.d_2 beneficiaryAdditionalInfo, q9.d_2 cachedCollectors, q9.d_2 beneficiaryCollectors, q9.d_2 paymentInstrumentRepository, q9.d_2 piStatusInteractor, q9.d_2 searchByProvider, q9.d_2 sessionProvider, q9.d_2 distributeProvider, q9.d_2 sessionCredentialsProvider, q9.d_2 qcRepository, q9.d_2 lastDistributionDate, q9.d_2 piStatus, q9.d_2 currencyFormatter, q9.d_2 resourceProvider) {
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
        // beneficiaryRepository always holds the shared BeneficiaryInteractorFactory instance,
        // whatever the caller passes.
        this.beneficiaryRepository = beneficiaryRepositoryFactory;
        this.beneficiaryCollectors = beneficiaryCollectors;
        this.paymentInstrumentRepository = paymentInstrumentRepository;
        this.piStatusInteractor = piStatusInteractor;
        // distributionDates always holds the shared DistributionProviderFactory instance, the same
        // one the Niger provider uses.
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

    /**
     * Every call asks each field for its value again and keeps nothing, so each call returns a new
     * view model.
     */
    @Override
    public final Object get() {
        // Arguments are positional and must follow SyriaDistributeViewModel's constructor.
        // beneficiaryRepository is tenth and distributionDates is fourteenth, even though neither
        // is a constructor parameter.
        return new SyriaDistributeViewModel(this.paymentInstrumentCheck.get(), this.barcodeInteractor.get(), this.paymentInstrumentInteractor.get(), this.distributeInteractor.get(), this.finalCheckInteractor.get(), this.beneficiaryInteractor.get(), this.beneficiaryDetails.get(), this.beneficiaryAdditionalInfo.get(), this.cachedCollectors.get(), this.beneficiaryRepository.get(), this.beneficiaryCollectors.get(), this.paymentInstrumentRepository.get(), this.piStatusInteractor.get(), this.distributionDates.get(), this.searchByProvider.get(), this.sessionProvider.get(), this.distributeProvider.get(), this.sessionCredentialsProvider.get(), this.qcRepository.get(), this.lastDistributionDate.get(), this.piStatus.get(), this.currencyFormatter.get(), this.resourceProvider.get());
    }
}
