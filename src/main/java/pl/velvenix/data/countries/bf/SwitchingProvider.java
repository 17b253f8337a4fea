/*
 * Builds, through the Dagger Factory contract, one of thirty possible repository, interactor or
 * sync use-case objects, picked by the integer id given at construction. Each get() call reads
 * firstProvider and then secondProvider exactly once, casts both values to the types the selected
 * branch expects, and passes them to that branch's constructor. The two providers and the id are
 * the only state, and none of them change after construction. Ids 0 through 28 map to fixed
 * branches, and every other id falls into the default branch.
 */
package pl.velvenix.data.countries.bf;

import api.BFApi;

import item.repository.DistributionSource;
import item.repository.ItemListSource;

import pl.velvenix.data.countries.zw.ZWBeneficiariesRepositoryImpl;
import pl.velvenix.data.countries.zw.ZWDistributionsRepositoryImpl;
import pl.velvenix.database.dao.BeneficiaryDao;
import pl.velvenix.database.dao.BeneficiaryOperations;
import pl.velvenix.database.dao.ItemDao;
import pl.velvenix.database.dao.WholeDistributionDao;
import pl.velvenix.domain.countries.bf.usecase.SaveCancelCardDistributionUseCaseImpl;
import pl.velvenix.domain.countries.zw.usecase.ZWSaveCardDistributionUseCaseImpl;
import pl.velvenix.wfppit.data.BeneficiariesRepository;
import pl.velvenix.wfppit.data.BoxRepository;
import pl.velvenix.wfppit.data.DeviceDailyCountersRepository;
import pl.velvenix.wfppit.data.DisbursementAlreadyDistributedEventsRepository;
import pl.velvenix.wfppit.data.DisbursementDefaultBasketSource;
import pl.velvenix.wfppit.data.DisbursementDistributionDataSource;
import pl.velvenix.wfppit.data.DisbursementDistributionRepository;
import pl.velvenix.wfppit.data.DisbursementGovernorateInfoRepositoryImpl;
import pl.velvenix.wfppit.data.DistributionSiteRepository;
import pl.velvenix.wfppit.data.FinalCheckRepository;
import pl.velvenix.wfppit.data.OfficesRepository;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.VerificationDataRepository;
import pl.velvenix.wfppit.data.VerificationResultsRepository;
import pl.velvenix.wfppit.data.db.dao.DisbursementDao;
import pl.velvenix.wfppit.data.db.dao.DistributionSiteDao;
import pl.velvenix.wfppit.data.db.dao.DisbursementDistributionDao;
import pl.velvenix.wfppit.data.db.dao.VerificationLookupDao;
import pl.velvenix.wfppit.data.db.dao.VerificationResultDao;
import pl.velvenix.wfppit.data.network.DisbursementApi;
import pl.velvenix.wfppit.data.network.DistributionSiteApi;
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository;
import pl.velvenix.wfppit.data.network.VerificationApi;
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaryAdditionalInfo;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractor;
import pl.velvenix.wfppit.domain.interactors.box.GetPITabsBadgeCount;
import pl.velvenix.wfppit.domain.interactors.boxpi.GetBoxPiDetails;
import pl.velvenix.wfppit.domain.interactors.dailycounters.CancelLocalDeviceDailyCounter;
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetDistributionSiteIDsOfCurrentGovernorate;
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetDistributionSites;
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetRedemptionPIStatusError;
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker;
import pl.velvenix.wfppit.domain.interactors.sync.SyncBeneficiaries;
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices;
import pl.velvenix.wfppit.domain.interactors.sync.SyncVerificationResults;
import pl.velvenix.wfppit.domain.interactors.sync.bf.SyncBFCanceledDistributedCardsUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.sync.cf.SyncCFBeneficiariesUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.sync.cg.SyncCGVerificationDataUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.sync.et.SyncDisbursementDistributions;
import pl.velvenix.wfppit.domain.interactors.sync.et.SyncDisbursementGovernorateInfoUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.sync.jo.SyncJOVerificationResultUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.sync.ps.PSSyncDefaultBasketUseCaseImpl;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;

import app.session.PaymentSubTypeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.DistributionRepository;

import api.SendReceiveApi;

/**
 * Builds one of several dependencies, selected by {@code id}, from the values of two providers.
 */
public final class SwitchingProvider implements Factory {
  /**
   * Supplies the value read first in every branch. Its runtime type must match the cast of the
   * branch that the id selects, for example BFApi for ids 0 and 1 or UserSessionReader for ids 15,
   * 20, 21 and 25. A mismatch surfaces as a ClassCastException only when get() runs.
   */
  public final Provider firstProvider;

  /**
   * Supplies the value read second in every branch, with the same type-matching rule as
   * firstProvider. A null value passes the cast and reaches the constructor unchanged.
   */
  public final Provider secondProvider;

  /**
   * Selects the branch in get(). It is set once, so a given instance always builds the same kind
   * of object.
   */
  public final int id;

  /**
   * Stores its arguments without checks. A null provider is not rejected here and fails with a
   * NullPointerException on the first get().
   */
  public SwitchingProvider(Provider firstProvider, Provider secondProvider, int id) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.id = id;
  }

  /**
   * Uses the new operator in every branch, so each call returns a distinct object and nothing is
   * cached here. Whether the two providers hand back shared values depends on them.
   */
  @Override
  public final Object get() {
    switch (id) {
      case 0: {
        BFApi BFApi = (BFApi) firstProvider.get();
        BeneficiaryOperations BeneficiaryOperations = (BeneficiaryOperations) secondProvider.get();
        return new BFCanceledDistributionsRepositoryImpl(BFApi, BeneficiaryOperations);
      }
      // The variable name BoxTabDao is kept as it stands. The value is used as the ItemDao
      // parameter of BFItemsRepositoryImpl.
      case 1: {
        BFApi BFApi2 = (BFApi) firstProvider.get();
        ItemDao BoxTabDao = (ItemDao) secondProvider.get();
        return new BFItemsRepositoryImpl(BFApi2, BoxTabDao);
      }
      // Ids 2 and 3 both take a SendReceiveApi from firstProvider but differ in the DAO type
      // expected from secondProvider: BeneficiaryDao for id 2, WholeDistributionDao for id 3.
      case 2: {
        SendReceiveApi SendReceiveApi = (SendReceiveApi) firstProvider.get();
        BeneficiaryDao BeneficiaryDao = (BeneficiaryDao) secondProvider.get();
        return new ZWBeneficiariesRepositoryImpl(SendReceiveApi, BeneficiaryDao);
      }
      case 3: {
        SendReceiveApi SendReceiveApi2 = (SendReceiveApi) firstProvider.get();
        WholeDistributionDao DistributionDao = (WholeDistributionDao) secondProvider.get();
        return new ZWDistributionsRepositoryImpl(SendReceiveApi2, DistributionDao);
      }
      // The fully qualified repository.BoxRepository is a different type from the imported
      // pl.velvenix.wfppit.data.BoxRepository used by id 13. The qualification keeps the two apart
      // within one file.
      case 4: {
        DistributionRepository DistributionRepository = (DistributionRepository) firstProvider.get();
        repository.BoxRepository ItemsRepository = (repository.BoxRepository) secondProvider.get();
        return new SaveCancelCardDistributionUseCaseImpl(DistributionRepository, ItemsRepository);
      }
      case 5: {
        ItemListSource ItemListSource = (ItemListSource) firstProvider.get();
        DistributionSource DistributionSource = (DistributionSource) secondProvider.get();
        return new ZWSaveCardDistributionUseCaseImpl(ItemListSource, DistributionSource);
      }
      // Ids 6 through 10 each pair an API with a DAO, but the order differs. Ids 6 and 8 expect
      // the API from firstProvider, while ids 7, 9 and 10 expect the DAO first. The providers must
      // be wired in that order.
      case 6: {
        DisbursementApi DisbursementApi = (DisbursementApi) firstProvider.get();
        DisbursementDao DisbursementDao = (DisbursementDao) secondProvider.get();
        return new DisbursementAlreadyDistributedEventsRepository(DisbursementApi, DisbursementDao);
      }
      case 7: {
        DisbursementDistributionDao HouseholdDao = (DisbursementDistributionDao) firstProvider.get();
        DisbursementApi DisbursementApi2 = (DisbursementApi) secondProvider.get();
        return new DisbursementDistributionRepository(HouseholdDao, DisbursementApi2);
      }
      case 8: {
        DisbursementApi DisbursementApi3 = (DisbursementApi) firstProvider.get();
        VerificationLookupDao VerificationLookupDao = (VerificationLookupDao) secondProvider.get();
        return new DisbursementGovernorateInfoRepositoryImpl(DisbursementApi3, VerificationLookupDao);
      }
      case 9: {
        DistributionSiteDao DistributionSiteDao = (DistributionSiteDao) firstProvider.get();
        DistributionSiteApi DistributionSiteApi = (DistributionSiteApi) secondProvider.get();
        return new DistributionSiteRepository(DistributionSiteDao, DistributionSiteApi);
      }
      case 10: {
        VerificationResultDao VerificationResultDao = (VerificationResultDao) firstProvider.get();
        VerificationApi VerificationApi = (VerificationApi) secondProvider.get();
        return new VerificationResultsRepository(VerificationResultDao, VerificationApi);
      }
      // Takes a DistributionSiteRepository, the type that id 9 builds. An instance with id 9
      // therefore fits as the secondProvider of an instance with id 11.
      case 11: {
        BeneficiariesRepository BeneficiariesRepository = (BeneficiariesRepository) firstProvider.get();
        DistributionSiteRepository DistributionSiteRepository = (DistributionSiteRepository) secondProvider.get();
        return new GetBeneficiaryAdditionalInfo(BeneficiariesRepository, DistributionSiteRepository);
      }
      case 12: {
        PaymentInstrumentsRepository PaymentInstrumentsRepository = (PaymentInstrumentsRepository) firstProvider.get();
        PaymentSubTypeProvider PaymentSubTypeProvider = (PaymentSubTypeProvider) secondProvider.get();
        return new GetPITabsBadgeCount(PaymentInstrumentsRepository, PaymentSubTypeProvider);
      }
      // Ids 12 and 13 take a PaymentSubTypeProvider from secondProvider, which is the type id 19
      // builds.
      case 13: {
        BoxRepository BoxRepository2 = (BoxRepository) firstProvider.get();
        PaymentSubTypeProvider PaymentSubTypeProvider2 = (PaymentSubTypeProvider) secondProvider.get();
        return new BoxInteractor(BoxRepository2, PaymentSubTypeProvider2);
      }
      case 14: {
        DeviceDailyCountersRepository DeviceDailyCountersRepository = (DeviceDailyCountersRepository) firstProvider.get();
        UserSessionReader UserSessionReader = (UserSessionReader) secondProvider.get();
        return new CancelLocalDeviceDailyCounter(DeviceDailyCountersRepository, UserSessionReader);
      }
      // Reverses the order: the value from firstProvider becomes the constructor's second
      // argument, and the value from secondProvider becomes its first.
      case 15: {
        UserSessionReader UserSessionReader2 = (UserSessionReader) firstProvider.get();
        GetDistributionSites GetDistributionSites = (GetDistributionSites) secondProvider.get();
        return new GetDistributionSiteIDsOfCurrentGovernorate(GetDistributionSites, UserSessionReader2);
      }
      case 16: {
        FinalCheckRepository FinalCheckRepository = (FinalCheckRepository) firstProvider.get();
        SetForceSyncWorker SetForceSyncWorker = (SetForceSyncWorker) secondProvider.get();
        return new AddFinalCheck(FinalCheckRepository, SetForceSyncWorker);
      }
      case 17: {
        PaymentInstrumentsRepository PaymentInstrumentsRepository2 = (PaymentInstrumentsRepository) firstProvider.get();
        CountrySessionConfig CountrySessionConfig = (CountrySessionConfig) secondProvider.get();
        return new GetForDistributionPIByBarcode(PaymentInstrumentsRepository2, CountrySessionConfig);
      }
      case 18: {
        GetBoxPiDetails GetBoxPiDetails = (GetBoxPiDetails) firstProvider.get();
        PaymentInstrumentsRepository PaymentInstrumentsRepository3 = (PaymentInstrumentsRepository) secondProvider.get();
        return new GetRedemptionPIStatusError(GetBoxPiDetails, PaymentInstrumentsRepository3);
      }
      // Builds the PaymentSubTypeProvider consumed by ids 12 and 13. It is constructed anew on
      // each call, like every other branch.
      case 19: {
        CountrySessionConfig CountrySessionConfig2 = (CountrySessionConfig) firstProvider.get();
        UserSessionReader UserSessionReader3 = (UserSessionReader) secondProvider.get();
        return new PaymentSubTypeProvider(CountrySessionConfig2, UserSessionReader3);
      }
      // Like id 15, swaps the order: the UserSessionReader read first is passed as the
      // constructor's second argument.
      case 20: {
        UserSessionReader UserSessionReader4 = (UserSessionReader) firstProvider.get();
        BeneficiariesRepository BeneficiariesRepository2 = (BeneficiariesRepository) secondProvider.get();
        return new SyncBeneficiaries(BeneficiariesRepository2, UserSessionReader4);
      }
      case 21: {
        UserSessionReader UserSessionReader5 = (UserSessionReader) firstProvider.get();
        OfficesRepository OfficesRepository = (OfficesRepository) secondProvider.get();
        return new SyncOffices(UserSessionReader5, OfficesRepository);
      }
      // Ids 22 and 28 expect identical provider types, VerificationResultsRepository then
      // SyncErrorLogsRepository, yet build different use cases. Only the id distinguishes them, so
      // a wrong id yields the wrong object without any cast failure.
      case 22: {
        VerificationResultsRepository VerificationResultsRepository = (VerificationResultsRepository) firstProvider.get();
        SyncErrorLogsRepository SyncErrorLogsRepository = (SyncErrorLogsRepository) secondProvider.get();
        return new SyncVerificationResults(VerificationResultsRepository, SyncErrorLogsRepository);
      }
      case 23: {
        DistributionRepository DistributionRepository2 = (DistributionRepository) firstProvider.get();
        UserSessionReader UserSessionReader6 = (UserSessionReader) secondProvider.get();
        return new SyncBFCanceledDistributedCardsUseCaseImpl(DistributionRepository2, UserSessionReader6);
      }
      case 24: {
        BeneficiariesRepository BeneficiariesRepository3 = (BeneficiariesRepository) firstProvider.get();
        UserSessionReader UserSessionReader7 = (UserSessionReader) secondProvider.get();
        return new SyncCFBeneficiariesUseCaseImpl(BeneficiariesRepository3, UserSessionReader7);
      }
      case 25: {
        UserSessionReader UserSessionReader8 = (UserSessionReader) firstProvider.get();
        VerificationDataRepository VerificationDataRepository = (VerificationDataRepository) secondProvider.get();
        return new SyncCGVerificationDataUseCaseImpl(UserSessionReader8, VerificationDataRepository);
      }
      case 26: {
        DisbursementDistributionDataSource DisbursementDistributionDataSource = (DisbursementDistributionDataSource) firstProvider.get();
        SyncErrorLogsRepository SyncErrorLogsRepository2 = (SyncErrorLogsRepository) secondProvider.get();
        return new SyncDisbursementDistributions(DisbursementDistributionDataSource, SyncErrorLogsRepository2);
      }
      // The fully qualified pl.velvenix.wfppit.data.DistributionSiteApi is a different type from
      // the imported network DistributionSiteApi used by id 9. The variable name
      // GovernorateInfoRepository is kept as it stands.
      case 27: {
        pl.velvenix.wfppit.data.DistributionSiteApi GovernorateInfoRepository = (pl.velvenix.wfppit.data.DistributionSiteApi) firstProvider.get();
        UserSessionReader UserSessionReader9 = (UserSessionReader) secondProvider.get();
        return new SyncDisbursementGovernorateInfoUseCaseImpl(GovernorateInfoRepository, UserSessionReader9);
      }
      case 28: {
        VerificationResultsRepository VerificationResultsRepository2 = (VerificationResultsRepository) firstProvider.get();
        SyncErrorLogsRepository SyncErrorLogsRepository3 = (SyncErrorLogsRepository) secondProvider.get();
        return new SyncJOVerificationResultUseCaseImpl(VerificationResultsRepository2, SyncErrorLogsRepository3);
      }
      // Handles id 29 and every id outside 0–28, including negatives. An unexpected id therefore
      // builds this object instead of throwing, and fails only if the providers' values do not
      // cast to DisbursementDefaultBasketSource and UserSessionReader.
      default: {
        DisbursementDefaultBasketSource DisbursementDefaultBasketSource = (DisbursementDefaultBasketSource) firstProvider.get();
        UserSessionReader UserSessionReader10 = (UserSessionReader) secondProvider.get();
        return new PSSyncDefaultBasketUseCaseImpl(DisbursementDefaultBasketSource, UserSessionReader10);
      }
    }
  }
}
