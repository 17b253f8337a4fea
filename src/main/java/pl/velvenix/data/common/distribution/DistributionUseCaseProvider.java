/*
 * Creates one injected object per call to get(), picking one of thirty classes by an index set at
 * construction. The value read from the wrapped provider is cast to the chosen constructor's
 * parameter type and passed in. Data moves one way: provider.get() supplies the dependency, the
 * selected case wraps it, and the new object is returned without caching. Unlike UseCaseProvider
 * there is no static create method, so callers always pass the index to the constructor
 * themselves.
 */
package pl.velvenix.data.common.distribution;

import pl.velvenix.data.common.sendandreceive.SendAndReceiveRepositoryImpl;
import pl.velvenix.database.dao.WholeDistributionDao;
import pl.velvenix.domain.common.analytics.usecase.TrackAnalyticsEventUseCaseImpl;
import pl.velvenix.domain.common.dailycounters.usecases.DeleteDeviceDailyCountersUseCaseImpl;
import pl.velvenix.domain.common.dailycounters.usecases.SaveDeviceDailyCounterUseCaseImpl;
import pl.velvenix.domain.countries.bf.usecase.BFGetCardForDistributionUseCaseImpl;
import pl.velvenix.domain.countries.bf.usecase.BFSendCancelCardDistributionUseCaseImpl;
import pl.velvenix.domain.countries.bf.usecase.BFSyncDistributedCardsUseCaseImpl;
import pl.velvenix.domain.countries.zw.usecase.GetCardsByQueryUseCaseImpl;
import pl.velvenix.domain.countries.zw.usecase.GetAllCardsUseCaseImpl;
import pl.velvenix.domain.countries.zw.usecase.GetCardUseCaseImpl;
import pl.velvenix.domain.countries.zw.usecase.ZWSaveBeneficiaryDocumentUseCaseImpl;
import pl.velvenix.domain.countries.zw.usecase.ZWSendCardDistributionUseCaseImpl;
import pl.velvenix.wfppit.data.DisbursementAlreadyDistributedEventsRepository;
import pl.velvenix.wfppit.data.DisbursementGovernorateInfoRepositoryImpl;
import pl.velvenix.wfppit.data.DistributionSiteRepository;
import pl.velvenix.wfppit.data.NestedPaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.data.SimCardUpdatesRepository;
import pl.velvenix.wfppit.data.db.dao.OfficeDao;
import pl.velvenix.wfppit.data.db.dao.DeliveryDao;
import pl.velvenix.wfppit.data.db.dao.ItemBatchDao;
import pl.velvenix.wfppit.data.DisbursementDefaultBasketSource;
import pl.velvenix.wfppit.data.PiDataSource;
import pl.velvenix.wfppit.data.NestedPIActionsRepository;
import pl.velvenix.wfppit.data.RedeemedPIsRepository;
import pl.velvenix.wfppit.data.BeneficiariesRepository;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderD;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderF;
import pl.velvenix.wfppit.domain.interactors.box.GetBoxesByNumberUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementGovernorateInfoSourceImpl;
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementDaySourceImpl;
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementExistenceCheckerImpl;
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.HasAlreadyDistributionsInThisCycleUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.DefaultAllowanceSource;
import pl.velvenix.wfppit.domain.interactors.disbursement.td.TransactionDateUpdaterImpl;
import pl.velvenix.wfppit.domain.interactors.distributionsite.FetchAndRefreshSites;
import pl.velvenix.wfppit.domain.interactors.nestedpaymentinstrument.GetForRedemptionNestedPIByBarcode;
import pl.velvenix.wfppit.domain.interactors.nestedpaymentinstrument.NestedPIRepositoryHolder;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeDistributionSiteInteractor;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetLostPIs;

import repositories.DeviceDailyCounterRepository;
import item.repository.ItemDataSource;
import item.repository.ItemListSource;
import repository.BoxRepository;
import repository.DistributionRepository;
import repository.StockRepository;
import api.SendAndReceiveApi;
import app.sync.SyncSource;

// Builds the binding selected by index from the single wrapped dependency.
public final class DistributionUseCaseProvider implements dagger.internal.Factory {
  /**
   * Picks which object get() builds and is fixed at construction. Values 0 to 28 select a case.
   * Any other value, negative included, falls through to GetLostPIs.
   */
  public final int index;

  /**
   * Supplies the one dependency for whichever case the index picks. Its result must be the type
   * that case casts to, or the cast throws ClassCastException.
   */
  public final javax.inject.Provider provider;

  /**
   * Accepts any int and any provider without checking. An out-of-range index is not rejected here,
   * and a null provider fails only when get() is called.
   */
  public DistributionUseCaseProvider(javax.inject.Provider provider, int i) {
    this.index = i;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    int i = this.index;
    javax.inject.Provider provider = this.provider;
    // No default branch: indices that match no case drop out of the switch to the final return.
    switch (i) {
      case 0:
        // DistributionRepositoryImpl lives in this same package, which is why it needs no import.
        return new DistributionRepositoryImpl((WholeDistributionDao) provider.get());
      case 1:
        return new SendAndReceiveRepositoryImpl((SendAndReceiveApi) provider.get());
      case 2:
        return new TrackAnalyticsEventUseCaseImpl((SyncSource) provider.get());
      case 3:
        // Cases 3 and 4 both need a DeviceDailyCounterRepository, so one kind of provider serves
        // both, distinguished only by index.
        return new DeleteDeviceDailyCountersUseCaseImpl(
            (DeviceDailyCounterRepository) provider.get());
      case 4:
        return new SaveDeviceDailyCounterUseCaseImpl(
            (DeviceDailyCounterRepository) provider.get());
      case 5:
        // This BoxRepository is the imported repository.BoxRepository. Case 18 uses a different
        // class with the same simple name.
        return new BFGetCardForDistributionUseCaseImpl((BoxRepository) provider.get());
      case 6:
        return new BFSendCancelCardDistributionUseCaseImpl(
            (DistributionRepository) provider.get());
      case 7:
        return new BFSyncDistributedCardsUseCaseImpl((StockRepository) provider.get());
      case 8:
        // Cases 8 to 11 all cast to ItemDataSource.
        return new GetCardsByQueryUseCaseImpl((ItemDataSource) provider.get());
      case 9:
        // This GetAllCardsUseCaseImpl is the zw-package class. It takes an ItemDataSource, unlike
        // the bf-package class of the same name that UseCaseProvider builds from an
        // ItemRepository.
        return new GetAllCardsUseCaseImpl((ItemDataSource) provider.get());
      case 10:
        return new GetCardUseCaseImpl((ItemDataSource) provider.get());
      case 11:
        return new ZWSaveBeneficiaryDocumentUseCaseImpl((ItemDataSource) provider.get());
      case 12:
        return new ZWSendCardDistributionUseCaseImpl((ItemListSource) provider.get());
      case 13:
        // Cases 13 to 15 wrap DAO types taken directly from pl.velvenix.wfppit.data.db.dao.
        return new NestedPIActionsRepository((OfficeDao) provider.get());
      case 14:
        return new RedeemedPIsRepository((ItemBatchDao) provider.get());
      case 15:
        return new SimCardUpdatesRepository((DeliveryDao) provider.get());
      case 16:
        return new BeneficiaryRepositoryHolderD((BeneficiariesRepository) provider.get());
      case 17:
        return new BeneficiaryRepositoryHolderF((BeneficiariesRepository) provider.get());
      case 18:
        // Fully qualified to keep it apart from the imported repository.BoxRepository used in case
        // 5. A provider typed for one cannot satisfy the other.
        return new GetBoxesByNumberUseCaseImpl(
            (pl.velvenix.wfppit.data.BoxRepository) provider.get());
      case 19:
        return new DisbursementGovernorateInfoSourceImpl(
            (DisbursementGovernorateInfoRepositoryImpl) provider.get());
      case 20:
        // PiDataSource backs cases 20, 21 and 24, so one kind of provider feeds three different
        // bindings.
        return new DisbursementDaySourceImpl((PiDataSource) provider.get());
      case 21:
        return new DisbursementExistenceCheckerImpl((PiDataSource) provider.get());
      case 22:
        // Takes the events repository type itself rather than an interface, so the provider must
        // return exactly that class or a subclass.
        return new HasAlreadyDistributionsInThisCycleUseCaseImpl(
            (DisbursementAlreadyDistributedEventsRepository) provider.get());
      case 23:
        return new DefaultAllowanceSource(
            (DisbursementDefaultBasketSource) provider.get());
      case 24:
        return new TransactionDateUpdaterImpl((PiDataSource) provider.get());
      case 25:
        return new FetchAndRefreshSites((DistributionSiteRepository) provider.get());
      case 26:
        // Cases 26 and 27 share the NestedPaymentInstrumentsRepository dependency.
        return new GetForRedemptionNestedPIByBarcode(
            (NestedPaymentInstrumentsRepository) provider.get());
      case 27:
        return new NestedPIRepositoryHolder(
            (NestedPaymentInstrumentsRepository) provider.get());
      case 28:
        // Last named case. Both it and the fallback below take a PaymentInstrumentsRepository.
        return new ChangeDistributionSiteInteractor(
            (PaymentInstrumentsRepository) provider.get());
    }
    // Every index outside 0 to 28 ends here. For example, index 29 or -1 builds GetLostPIs rather
    // than failing.
    return new GetLostPIs((PaymentInstrumentsRepository) provider.get());
  }
}
