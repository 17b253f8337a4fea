/*
 * Builds one of 30 repositories or use cases on demand, chosen by the index fixed at construction.
 * get() reads one value from each of the two providers, casts both to the types the chosen
 * constructor takes, and returns a newly constructed object. Nothing is cached, so each call calls
 * each provider once and yields a fresh instance. Because the providers are raw, wiring a provider
 * to the wrong index compiles and only fails with a ClassCastException when get() runs.
 */
package pl.velvenix.data.common.analytics;

import pl.velvenix.data.countries.bf.BFBeneficiariesRepositoryImpl;
import pl.velvenix.data.countries.bf.BFDistributionsRepositoryImpl;
import pl.velvenix.data.countries.zw.ZWCanceledDistributionsRepositoryImpl;
import pl.velvenix.data.countries.zw.ZWItemsRepositoryImpl;
import pl.velvenix.database.dao.BeneficiaryDao;
import pl.velvenix.database.dao.BeneficiaryOperations;
import pl.velvenix.database.dao.ItemDao;
import pl.velvenix.database.dao.WholeDistributionDao;
import pl.velvenix.database.dao.ListDao;
import pl.velvenix.domain.common.dailycounters.usecases.RefreshDeviceDailyCounterUseCaseImpl;
import pl.velvenix.domain.countries.bf.usecase.SaveCardDistributionLocallyUseCaseImpl;
import pl.velvenix.domain.countries.zw.usecase.ZWSaveCancelCardDistributionUseCaseImpl;
import pl.velvenix.wfppit.data.DisbursementDefaultBasketRepository;
import pl.velvenix.wfppit.data.DisbursementFinalCheckDataSource;
import pl.velvenix.wfppit.data.DisbursementFinalCheckRepository;
import pl.velvenix.wfppit.data.DisbursementRemoteSource;
import pl.velvenix.wfppit.data.DisbursementTransactionRepositoryImpl;
import pl.velvenix.wfppit.data.NestedPaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.NetworkDataSource;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.PiDataSource;
import pl.velvenix.wfppit.data.VerificationDataRepository;
import pl.velvenix.wfppit.data.VerificationResultsRepository;
import pl.velvenix.wfppit.data.db.dao.DisbursementTransactionDao;
import pl.velvenix.wfppit.data.db.dao.NestedPaymentInstrumentDao;
import pl.velvenix.wfppit.data.db.dao.PendingRecordDao;
import pl.velvenix.wfppit.data.db.dao.RecordCleanupDao;
import pl.velvenix.wfppit.data.db.dao.RecordDao;
import pl.velvenix.wfppit.data.network.DisbursementApi;
import pl.velvenix.wfppit.data.network.NestedPaymentInstrumentApi;
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository;
import pl.velvenix.wfppit.data.network.VerificationApi;
import pl.velvenix.wfppit.domain.interactors.box.GetPIsByBoxTabAndSiteFlow;
import pl.velvenix.wfppit.domain.interactors.box.GetSRFBoxesFlow;
import pl.velvenix.wfppit.domain.interactors.disbursement.SetDisbursementTransactionDistributedUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetCurrentDistributionSiteNameUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetDistributionSites;
import pl.velvenix.wfppit.domain.interactors.login.GetAndSavePermissions;
import pl.velvenix.wfppit.domain.interactors.nestedpaymentinstrument.GetNestedPIDetails;
import pl.velvenix.wfppit.domain.interactors.nestedpaymentinstrument.GetRedemptionNestedPIStatusError;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentFinder;
import pl.velvenix.wfppit.domain.interactors.sync.SyncVerificationData;
import pl.velvenix.wfppit.domain.interactors.sync.bf.SyncBFBeneficiariesUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.sync.bf.SyncBFDistributionItemsUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.sync.cg.SyncCGVerificationResultUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.sync.et.SyncDisbursementFinalChecks;
import pl.velvenix.wfppit.domain.interactors.sync.et.SyncDisbursementTransactions;
import pl.velvenix.wfppit.domain.interactors.sync.jo.SyncJOVerificationDataUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.sync.ps.PSSyncAlreadyDistributedEventsUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.sync.zw.SyncZWBeneficiariesUseCaseImpl;
import pl.velvenix.wfppit.main.LocaleHelper;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.session.ConfigLocaleHolder;
import app.session.PaymentSubTypeProvider;

import repository.BoxRepository;
import repository.ItemRepository;
import repository.StockRepository;

import item.repository.DistributionSource;
import item.repository.ItemDataSource;
import item.repository.ItemSyncSource;

import network.AnalyticsApi;
import api.BFApi;
import api.SendReceiveApi;
import repositories.DeviceDailyCounterRepository;
import pl.velvenix.domain.common.distribution.ItemsRepository;

public final class SwitchingProvider implements Factory {
    /**
     * Always supplies the first constructor argument; the type it must yield depends on index, for
     * example a DisbursementApi at 8 but a PendingRecordDao at 9.
     */
    public final Provider firstProvider;

    /**
     * Always supplies the second constructor argument, typed per index in the same way as the
     * first provider.
     */
    public final Provider secondProvider;

    /**
     * Picks the branch of get(): 0 to 28 have their own cases, and any other value, negative ones
     * included, falls to the default branch.
     */
    public final int index;

    public SwitchingProvider(Provider firstProvider, Provider secondProvider, int index) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Fixes index 13, so the first provider must yield a PaymentInstrumentsRepository and the
     * second a PaymentSubTypeProvider, and get() returns a new GetPIsByBoxTabAndSiteFlow.
     */
    public static SwitchingProvider create(Provider delegateProvider, Provider bfProvider) {
        return new SwitchingProvider(delegateProvider, bfProvider, 13);
    }


    @Override
    public final Object get() {
        int index = this.index;
        Provider secondProvider = this.secondProvider;
        Provider firstProvider = this.firstProvider;

        // These shared declarations are reassigned by several cases, such as bfApi in 1 and 2,
        // sendReceiveApi in 3 and 4 and disbursementApi in 8 and 10; none keeps a value from one
        // call to the next.
        AnalyticsApi analyticsApi;
        ListDao listDao;
        BFApi bfApi;
        BeneficiaryDao beneficiaryDao;
        BoxRepository distributionItemsRepository;
        CountrySessionConfig sessionConfig;
        DisbursementApi disbursementApi;
        DisbursementFinalCheckDataSource finalCheckDataSource;
        LocaleHelper localeHelper;
        SendReceiveApi sendReceiveApi;
        SyncErrorLogsRepository syncErrorLogsRepository;
        UserSessionReader joSessionReader;
        NetworkDataSource networkDataSource;

        switch(index) {
            case 0:
                analyticsApi = (AnalyticsApi)firstProvider.get();
                listDao = (ListDao)((ListDao)secondProvider.get());

                // AnalyticsRepositoryImpl is not imported, so it resolves to a class in this
                // package.
                return (Object)(new AnalyticsRepositoryImpl(analyticsApi, listDao));
            case 1:
                bfApi = (BFApi)firstProvider.get();
                beneficiaryDao = (BeneficiaryDao)secondProvider.get();

                return new BFBeneficiariesRepositoryImpl(bfApi, beneficiaryDao);
            // Indexes 1 and 2 both expect a BFApi first and differ only in whether the second
            // provider yields a BeneficiaryDao or a WholeDistributionDao, so a swapped wiring
            // fails only at the second cast.
            case 2:
                bfApi = (BFApi)firstProvider.get();
                WholeDistributionDao distributionDao2 = (WholeDistributionDao) secondProvider.get();
                return new BFDistributionsRepositoryImpl(bfApi, distributionDao2);
            case 3:
                // Indexes 3 and 4 share the SendReceiveApi first argument; the second must be a
                // BeneficiaryOperations here and an ItemDao at 4.
                sendReceiveApi = (SendReceiveApi)firstProvider.get();
                BeneficiaryOperations beneficiaryOperations = (BeneficiaryOperations) secondProvider.get();

                return new ZWCanceledDistributionsRepositoryImpl(sendReceiveApi, beneficiaryOperations);
            case 4:
                sendReceiveApi = (SendReceiveApi)firstProvider.get();
                ItemDao boxTabDao = (ItemDao) secondProvider.get();

                return (Object)(new ZWItemsRepositoryImpl(sendReceiveApi, boxTabDao));
            case 5:
                // Inline arguments are evaluated left to right, so firstProvider.get() still runs
                // before secondProvider.get(), as in every other case.
                return (Object)(new RefreshDeviceDailyCounterUseCaseImpl((DeviceDailyCounterRepository)firstProvider.get(), (ItemsRepository)secondProvider.get()));
            case 6:
                // Takes the imported repository.BoxRepository second, not the
                // pl.velvenix.wfppit.data.BoxRepository that index 14 needs.
                return (Object)(new SaveCardDistributionLocallyUseCaseImpl((StockRepository)firstProvider.get(), (BoxRepository)secondProvider.get()));
            case 7:
                return (Object)(new ZWSaveCancelCardDistributionUseCaseImpl((ItemSyncSource)firstProvider.get(), (DistributionSource)secondProvider.get()));
            case 8:
                // Indexes 8 and 10 both take a DisbursementApi first; only the second type, a
                // RecordDao here and a DisbursementTransactionDao at 10, tells them apart.
                disbursementApi = (DisbursementApi)firstProvider.get();
                RecordDao recordDao = (RecordDao) secondProvider.get();

                return (Object)(new DisbursementDefaultBasketRepository(disbursementApi, recordDao));
            case 9:
                // The order is reversed from index 8: the DAO comes from the first provider and
                // the DisbursementApi from the second, so rewiring between these indexes means
                // swapping both providers.
                PendingRecordDao pendingRecordDao = (PendingRecordDao)firstProvider.get();
                DisbursementApi finalCheckApi = (DisbursementApi)secondProvider.get();

                return (Object)(new DisbursementFinalCheckRepository(pendingRecordDao, finalCheckApi));
            case 10:
                disbursementApi = (DisbursementApi)firstProvider.get();
                DisbursementTransactionDao disbursementTransactionDao = (DisbursementTransactionDao) secondProvider.get();

                return (Object)(new DisbursementTransactionRepositoryImpl(disbursementApi, disbursementTransactionDao));
            case 11:
                NestedPaymentInstrumentApi nestedPaymentInstrumentApi = (NestedPaymentInstrumentApi)firstProvider.get();
                NestedPaymentInstrumentDao nestedPaymentInstrumentDao = (NestedPaymentInstrumentDao) secondProvider.get();

                // The NestedPaymentInstrumentsRepository built here is the type that index 18
                // reads from its second provider.
                return (Object)(new NestedPaymentInstrumentsRepository(nestedPaymentInstrumentApi, nestedPaymentInstrumentDao));
            case 12:
                // Same DAO-first, API-second order as index 9.
                RecordCleanupDao cleanupDao = (RecordCleanupDao)firstProvider.get();
                VerificationApi verificationApi = (VerificationApi) secondProvider.get();

                // VerificationDataRepository is also the second argument of indexes 21 and 27, so
                // an instance at this index can serve as their second provider.
                return (Object)(new VerificationDataRepository(cleanupDao, verificationApi));
            case 13:
                PaymentInstrumentsRepository instrumentsRepository = (PaymentInstrumentsRepository)firstProvider.get();
                PaymentSubTypeProvider paymentSubTypeProvider = (PaymentSubTypeProvider)secondProvider.get();

                return (Object)(new GetPIsByBoxTabAndSiteFlow(instrumentsRepository, paymentSubTypeProvider));
            case 14:
                // Fully qualified because the imported BoxRepository from package repository is a
                // different type, used by indexes 6 and 23.
                pl.velvenix.wfppit.data.BoxRepository boxRepository = (pl.velvenix.wfppit.data.BoxRepository)firstProvider.get();
                PaymentSubTypeProvider boxesSubTypeProvider = (PaymentSubTypeProvider)secondProvider.get();

                return (Object)(new GetSRFBoxesFlow(boxRepository, boxesSubTypeProvider));
            case 15:
                // PiDataSource is read first here and at index 26; the second type differs, a
                // DisbursementRemoteSource here and a UserSessionReader at 26.
                PiDataSource piDataSource3 = (PiDataSource)firstProvider.get();
                DisbursementRemoteSource disbursementRemoteSource2 = (DisbursementRemoteSource) secondProvider.get();

                return (Object)(new SetDisbursementTransactionDistributedUseCaseImpl(piDataSource3, disbursementRemoteSource2));
            case 16:
                GetDistributionSites sitesGetter = (GetDistributionSites)firstProvider.get();
                // A UserSessionReader comes from the second provider at indexes 16, 17, 22, 23, 26
                // and 28 and in the default branch, but from the first at 21 and 27.
                UserSessionReader userSessionReader = (UserSessionReader) secondProvider.get();

                return (Object)(new GetCurrentDistributionSiteNameUseCaseImpl(sitesGetter, userSessionReader));
            case 17:
                // Index 17 is the only one that reads a NetworkDataSource.
                networkDataSource = (NetworkDataSource)firstProvider.get();
                UserSessionReader userSessionReader3 = (UserSessionReader) secondProvider.get();

                return (Object)(new GetAndSavePermissions(networkDataSource, userSessionReader3));
            case 18:
                GetNestedPIDetails nestedPIDetails = (GetNestedPIDetails)firstProvider.get();
                NestedPaymentInstrumentsRepository nestedPaymentInstrumentsRepository = (NestedPaymentInstrumentsRepository) secondProvider.get();

                return (Object)(new GetRedemptionNestedPIStatusError(nestedPIDetails, nestedPaymentInstrumentsRepository));
            case 19:
                PaymentInstrumentsRepository instrumentsRepository2 = (PaymentInstrumentsRepository)firstProvider.get();
                // CountrySessionConfig comes second here but first at index 20.
                CountrySessionConfig countrySessionConfig = (CountrySessionConfig) secondProvider.get();

                return (Object)(new PaymentInstrumentFinder(instrumentsRepository2, countrySessionConfig));
            case 20:
                sessionConfig = (CountrySessionConfig)firstProvider.get();
                localeHelper = (LocaleHelper)secondProvider.get();

                return (Object)(new ConfigLocaleHolder(sessionConfig, localeHelper));
            case 21:
                // Indexes 21 and 27 take the same two types in the same order, so either accepts
                // the same provider pair while building a different use case.
                UserSessionReader verificationSessionReader = (UserSessionReader)firstProvider.get();
                VerificationDataRepository verificationDataRepository = (VerificationDataRepository) secondProvider.get();

                return (Object)(new SyncVerificationData(verificationSessionReader, verificationDataRepository));
            case 22:
                // An ItemRepository here, not the ItemDataSource that the default branch reads
                // first.
                ItemRepository itemRepository = (ItemRepository)firstProvider.get();
                UserSessionReader userSessionReader2 = (UserSessionReader) secondProvider.get();

                return (Object)(new SyncBFBeneficiariesUseCaseImpl(itemRepository, userSessionReader2));
            case 23:
                // The imported BoxRepository comes first here but second at index 6.
                distributionItemsRepository = (BoxRepository)firstProvider.get();
                UserSessionReader userSessionReader1 = (UserSessionReader) secondProvider.get();

                return (Object)(new SyncBFDistributionItemsUseCaseImpl(distributionItemsRepository, userSessionReader1));
            case 24:
                VerificationResultsRepository verificationResultsRepository = (VerificationResultsRepository)firstProvider.get();
                // Indexes 24 and 25 both need a SyncErrorLogsRepository from the second provider.
                SyncErrorLogsRepository errorLogsRepository = (SyncErrorLogsRepository)secondProvider.get();

                return (Object)(new SyncCGVerificationResultUseCaseImpl(verificationResultsRepository, errorLogsRepository));
            case 25:
                finalCheckDataSource = (DisbursementFinalCheckDataSource)firstProvider.get();
                syncErrorLogsRepository = (SyncErrorLogsRepository)secondProvider.get();

                return (Object)(new SyncDisbursementFinalChecks(finalCheckDataSource, syncErrorLogsRepository));
            case 26:
                PiDataSource piDataSource2 = (PiDataSource)firstProvider.get();
                UserSessionReader userSessionReader4 = (UserSessionReader) secondProvider.get();

                return (Object)(new SyncDisbursementTransactions(piDataSource2, userSessionReader4));
            case 27:
                joSessionReader = (UserSessionReader)firstProvider.get();
                VerificationDataRepository verificationDataRepository2 = (VerificationDataRepository) secondProvider.get();

                return (Object)(new SyncJOVerificationDataUseCaseImpl(joSessionReader, verificationDataRepository2));
            case 28:
                // Reads from the first provider a DisbursementRemoteSource, the type that index 15
                // takes second.
                DisbursementRemoteSource disbursementTransactionDao2 = (DisbursementRemoteSource)firstProvider.get();
                UserSessionReader userSessionReader6 = (UserSessionReader) secondProvider.get();

                return (Object)(new PSSyncAlreadyDistributedEventsUseCaseImpl(disbursementTransactionDao2, userSessionReader6));
            // Reached for index 29 and every value outside 0 to 28, so a mistyped index returns
            // this use case instead of failing, unless a provider cast fails.
            default:
                ItemDataSource itemDataSource = (ItemDataSource)firstProvider.get();
                UserSessionReader userSessionReader5 = (UserSessionReader) secondProvider.get();

                return (Object)(new SyncZWBeneficiariesUseCaseImpl(itemDataSource, userSessionReader5));
        }
    }
}
