/*
 * Creates one injected object per call to get(), choosing among thirty classes by the index fixed
 * at construction. Each case reads one value from the wrapped provider, casts it to the chosen
 * constructor's parameter type and passes it in, so one factory class serves many bindings that
 * each need exactly one dependency. The index and provider are set once and never change
 * afterwards, and create() always makes the instance for index 28. Nothing is cached, so every
 * get() call builds a new object and calls provider.get() again.
 */
package pl.velvenix.data.common.dailycounters;

import repository.StockRepository;
import repository.ItemRepository;

import item.repository.DistributionSource;
import item.repository.ItemSyncSource;
import item.repository.ItemListSource;

import app.sync.SyncSource;

import pl.velvenix.database.dao.ItemDao;
import pl.velvenix.database.dao.BeneficiaryOperations;
import pl.velvenix.database.dao.DeviceDailyCounterDao;
import pl.velvenix.data.common.distribution.CanceledDistributionRepositoryImpl;
import pl.velvenix.data.common.distribution.ItemsRepositoryImpl;
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCaseImpl;
import pl.velvenix.domain.countries.bf.usecase.ListCardsUseCaseImpl;
import pl.velvenix.domain.countries.bf.usecase.GetAllCardsUseCaseImpl;
import pl.velvenix.domain.countries.bf.usecase.FindCardUseCaseImpl;
import pl.velvenix.domain.countries.bf.usecase.LoadCardUseCaseImpl;
import pl.velvenix.domain.countries.bf.usecase.FetchCardUseCaseImpl;
import pl.velvenix.domain.countries.bf.usecase.BFSaveBeneficiaryDocumentUseCaseImpl;
import pl.velvenix.domain.countries.bf.usecase.BFSendCardDistributionUseCaseImpl;
import pl.velvenix.domain.countries.zw.usecase.ZWGetCardForDistributionUseCaseImpl;
import pl.velvenix.domain.countries.zw.usecase.ZWSendCancelCardDistributionUseCaseImpl;
import pl.velvenix.domain.countries.zw.usecase.ZWSyncDistributedCardsUseCaseImpl;
import pl.velvenix.wfppit.data.DisbursementTransactionRepositoryImpl;
import pl.velvenix.wfppit.data.DistributionSiteRepository;
import pl.velvenix.wfppit.data.DistributionsRepository;
import pl.velvenix.wfppit.data.NestedPaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.BeneficiariesRepository;
import pl.velvenix.wfppit.data.DeviceDailyCountersRepository;
import pl.velvenix.wfppit.data.NetworkDataSource;
import pl.velvenix.wfppit.data.PiDataSource;
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBackendCachedCollectors;
import pl.velvenix.wfppit.domain.interactors.beneficiary.SaveBeneficiaryPersonalDocumentsUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderC;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderE;
import pl.velvenix.wfppit.domain.interactors.dailycounters.SaveDeviceDailyCounter;
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementTransactionSourceImpl;
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementStatusSourceImpl;
import pl.velvenix.wfppit.domain.interactors.disbursement.et.DisbursementTransactionLoaderImpl;
import pl.velvenix.wfppit.domain.interactors.disbursement.td.TDSetDisbursementTransactionDistributedUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionsRepositoryWrapper;
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetDistributionSites;
import pl.velvenix.wfppit.domain.interactors.login.LoginRepositoryHolder;
import pl.velvenix.wfppit.domain.interactors.nestedpaymentinstrument.GetNestedPIDetails;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeCustodianship;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderF;

// Builds the binding selected by index from the single wrapped dependency.
public final class UseCaseProvider implements dagger.internal.Factory {
  /**
   * Selects the case in get(). Each of 0 to 28 names one class, and any other value, negative
   * included, falls through to PaymentInstrumentsHolderF. Because the field is final, one instance
   * always builds the same type.
   */
  public final int index;

  /**
   * Source of the single constructor argument. It is queried once per get() call, and its value
   * must match the type the selected case casts to, or a ClassCastException is thrown.
   */
  public final javax.inject.Provider provider;

  /**
   * Stores both values without checks. A null provider only shows up later, as a
   * NullPointerException on the first get().
   */
  public UseCaseProvider(javax.inject.Provider provider, int i) {
    this.index = i;
    this.provider = provider;
  }

  /**
   * The index is hard-wired to 28, so the returned factory always builds ChangeCustodianship from
   * a PaymentInstrumentsRepository. Any other binding needs the constructor.
   */
  public static UseCaseProvider create(dagger.internal.Provider delegateProvider) {
    return new UseCaseProvider(delegateProvider, 28);
  }

  @Override
  public final Object get() {
    int i = this.index;
    javax.inject.Provider provider = this.provider;
    // The switch has no default branch, so indices outside 0 to 28 leave it and reach the final
    // return.
    switch (i) {
      case 0:
        // This DeviceDailyCounterDao comes from pl.velvenix.database.dao. Case 14 uses a different
        // type with the same simple name, which is why that case spells out its package.
        return new DeviceDailyCounterRepositoryImpl((DeviceDailyCounterDao) provider.get());
      case 1:
        return new CanceledDistributionRepositoryImpl((BeneficiaryOperations) provider.get());
      case 2:
        return new ItemsRepositoryImpl((ItemDao) provider.get());
      case 3:
        return new SyncAnalyticsEventsUseCaseImpl((SyncSource) provider.get());
      case 4:
        // Cases 4 to 9 all cast to ItemRepository, so the same kind of provider can back six
        // different bindings, told apart only by index.
        return new ListCardsUseCaseImpl((ItemRepository) provider.get());
      case 5:
        return new GetAllCardsUseCaseImpl((ItemRepository) provider.get());
      case 6:
        return new FindCardUseCaseImpl((ItemRepository) provider.get());
      case 7:
        return new LoadCardUseCaseImpl((ItemRepository) provider.get());
      case 8:
        return new FetchCardUseCaseImpl((ItemRepository) provider.get());
      case 9:
        return new BFSaveBeneficiaryDocumentUseCaseImpl((ItemRepository) provider.get());
      case 10:
        return new BFSendCardDistributionUseCaseImpl((StockRepository) provider.get());
      case 11:
        return new ZWGetCardForDistributionUseCaseImpl((DistributionSource) provider.get());
      case 12:
        return new ZWSendCancelCardDistributionUseCaseImpl((ItemSyncSource) provider.get());
      case 13:
        return new ZWSyncDistributedCardsUseCaseImpl((ItemListSource) provider.get());
      case 14:
        // Fully qualified because the imported simple name DeviceDailyCounterDao already means the
        // type used in case 0. A provider built for one index cannot serve the other.
        return new DeviceDailyCountersRepository((pl.velvenix.wfppit.data.db.dao.DeviceDailyCounterDao) provider.get());
      case 15:
        return new GetBackendCachedCollectors((BeneficiariesRepository) provider.get());
      case 16:
        return new BeneficiaryRepositoryHolderE((BeneficiariesRepository) provider.get());
      case 17:
        return new BeneficiaryRepositoryHolderC((BeneficiariesRepository) provider.get());
      case 18:
        return new SaveBeneficiaryPersonalDocumentsUseCaseImpl(
            (BeneficiariesRepository) provider.get());
      case 19:
        // Takes the same DeviceDailyCountersRepository type that case 14 constructs, so that
        // type's binding can feed this one.
        return new SaveDeviceDailyCounter(
            (DeviceDailyCountersRepository) provider.get());
      case 20:
        return new DisbursementTransactionSourceImpl(
            (DisbursementTransactionRepositoryImpl) provider.get());
      case 21:
        // Cases 21 to 23 share the PiDataSource dependency type.
        return new DisbursementStatusSourceImpl((PiDataSource) provider.get());
      case 22:
        return new DisbursementTransactionLoaderImpl((PiDataSource) provider.get());
      case 23:
        return new TDSetDisbursementTransactionDistributedUseCaseImpl((PiDataSource) provider.get());
      case 24:
        return new DistributionsRepositoryWrapper((DistributionsRepository) provider.get());
      case 25:
        return new GetDistributionSites((DistributionSiteRepository) provider.get());
      case 26:
        return new LoginRepositoryHolder((NetworkDataSource) provider.get());
      case 27:
        return new GetNestedPIDetails(
            (NestedPaymentInstrumentsRepository) provider.get());
      case 28:
        return new ChangeCustodianship((PaymentInstrumentsRepository) provider.get());
    }
    // Reached for every index the switch does not match. A wrong index therefore yields this
    // object instead of an error, for example index 29 or -1.
    return new PaymentInstrumentsHolderF((PaymentInstrumentsRepository) provider.get());
  }
}
