/*
 * Builds one of twenty-one objects on demand, chosen by an integer index that is fixed at
 * construction. The constructor only stores the index and a single source object. Each later get()
 * call switches on the index, pulls one dependency out of the source and passes it to a new
 * constructor, so nothing is cached between calls. For indices 0 to 19 the source must be a
 * javax.inject.Provider whose product has the type the chosen case casts to. For any other index
 * the source must be an ActivityContextFactory, and the product takes nothing from it.
 */
package pl.velvenix.wfppit.domain.interactors.sync;

import android.content.Context;
import android.content.SharedPreferences;

import documenttypes.DocumentTypesProvider;
import app.mapping.DefaultBeneficiaryFlowMapper;
import app.elteto.MeshDisconnectedViewModel;
import modules.ActivityContextFactory;
import pl.velvenix.domain.countries.zw.usecase.UpdateDistributionUseCase;
import pl.velvenix.wfppit.data.DisbursementDistributionDataSource;
import pl.velvenix.wfppit.data.VerificationDataRepository;
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository;
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderF;
import pl.velvenix.wfppit.domain.interactors.boxpi.GetBoxPiDetails;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeCustodianship;
import pl.velvenix.wfppit.domain.interactors.returnitems.ReturnItems;
import pl.velvenix.wfppit.domain.interactors.sync.ps.PSSyncDisbursementDistributionsUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.sync.td.TDSyncDisbursementDistributionsUseCaseImpl;
import pl.velvenix.wfppit.domain.interactors.verification.VerificationDataHolder;
import pl.velvenix.wfppit.domain.interactors.verification.jo.JOVerificationSendCodeUseCaseImpl;
import pl.velvenix.wfppit.main.mesh.MeshProcessor;
import pl.velvenix.wfppit.session.PersistentUserSession;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverificationsuccess.BFCardVerificationSuccessViewModel;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.distributionconfirmation.BFCardsDistributionConfirmationViewModel;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.interactors.DistributeCardInteractor;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.CardDistributionSharedViewModel;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverificationsuccess.ZWCardVerificationSuccessViewModel;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.distributionconfirmation.ZWCardsDistributionConfirmationViewModel;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.interactors.ZWDistributeCardInteractor;
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.interactors.ZWSaveBeneficiaryDocumentInteractorImpl;
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper;
import pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.CheckBeneficiaryViewModel;
import pl.velvenix.wfppit.ui.teldatix.returncards.ReturnCardsSharedViewModel;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details.SRFCardsHeldDetailsViewModel;
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SrfReportViewModel;
import pl.velvenix.wfppit.utils.NetworkMonitor;
import pl.velvenix.wfppit.utils.StringProvider;
import pl.velvenix.wfppit.utils.SystemClock;

/**
 * Implements Dagger's Factory contract, so callers get products only through get(); whether the
 * index and source fit together is not checked until that call.
 */
public final class SyncServiceFactory implements dagger.internal.Factory {
  /**
   * Picks the branch in get(): 0 to 19 select a named case, and every other value, negatives
   * included, falls through to the default branch.
   */
  public final int index;
  /**
   * Holds either a javax.inject.Provider (indices 0 to 19) or an ActivityContextFactory (default
   * branch); typing it as Object lets one class hold both, so a wrong pairing surfaces only as a
   * ClassCastException inside get().
   */
  public final Object source;

  public SyncServiceFactory(int index, Object source) {
    this.index = index;
    this.source = source;
  }

  /**
   * Fixes the index at 3, so get() on the result reads a VerificationDataRepository from the given
   * provider and returns a new VerificationDataHolder; the provider itself is not called until
   * then.
   */
  public static SyncServiceFactory ofAnalytics(javax.inject.Provider source) { return new SyncServiceFactory(3, source); }

  @Override
  public Object get() {
    // Every call builds a new instance and calls the source's get() again, e.g. two calls on a
    // factory with index 5 yield two distinct PersistentUserSession objects, each wrapping
    // whatever SharedPreferences the provider returned on that call.
    switch (index) {
      case 0: // pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs
      // The cast on the provider's result is checked at run time, so a provider that yields some
      // other type makes get() throw ClassCastException before any constructor runs.
      return
          new SyncErrorLogs(
              (SyncErrorLogsRepository) ((javax.inject.Provider) source).get());

      // Cases 1 and 2 take the same DisbursementDistributionDataSource type, as do cases 8 and 13
      // (UserSessionReader) and cases 9 and 11 (DocumentHelper), so one provider can back
      // factories of either index and only the index decides the product.
      case 1: // pl.velvenix.wfppit.domain.interactors.sync.ps.PSSyncDisbursementDistributionsUseCaseImpl
      return
          new PSSyncDisbursementDistributionsUseCaseImpl(
              (DisbursementDistributionDataSource) ((javax.inject.Provider) source).get());

      case 2: // pl.velvenix.wfppit.domain.interactors.sync.td.TDSyncDisbursementDistributionsUseCaseImpl
      return
          new TDSyncDisbursementDistributionsUseCaseImpl(
              (DisbursementDistributionDataSource) ((javax.inject.Provider) source).get());

      case 3: // pl.velvenix.wfppit.domain.interactors.verification.VerificationDataHolder
      return
          new VerificationDataHolder(
              (VerificationDataRepository) ((javax.inject.Provider) source).get());

      case 4: // pl.velvenix.wfppit.domain.interactors.verification.jo.JOVerificationSendCodeUseCaseImpl
      return
          new JOVerificationSendCodeUseCaseImpl(
              (VerificationDataRepository) ((javax.inject.Provider) source).get());

      case 5: // pl.velvenix.wfppit.session.PersistentUserSession
      return
          new PersistentUserSession((SharedPreferences) ((javax.inject.Provider) source).get());

      case 6: // app.elteto.MeshDisconnectedViewModel
      return
          new MeshDisconnectedViewModel(
              (MeshProcessor) ((javax.inject.Provider) source).get());

      case 7: // pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverificationsuccess.BFCardVerificationSuccessViewModel
      return
          new BFCardVerificationSuccessViewModel(
              (DistributeCardInteractor) ((javax.inject.Provider) source).get());

      case 8: // pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.distributionconfirmation.BFCardsDistributionConfirmationViewModel
      return
          new BFCardsDistributionConfirmationViewModel(
              (UserSessionReader) ((javax.inject.Provider) source).get());

      case 9: // app.mapping.DefaultBeneficiaryFlowMapper
      return
          new DefaultBeneficiaryFlowMapper((DocumentHelper) ((javax.inject.Provider) source).get());

      case 10: // documenttypes.DocumentTypesProvider
      return
          new DocumentTypesProvider((StringProvider) ((javax.inject.Provider) source).get());

      case 11: // pl.velvenix.wfppit.ui.countries.ne.carddistribution.CardDistributionSharedViewModel
      return
          new CardDistributionSharedViewModel(
              (DocumentHelper) ((javax.inject.Provider) source).get());

      case 12: // pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverificationsuccess.ZWCardVerificationSuccessViewModel
      return
          new ZWCardVerificationSuccessViewModel(
              (ZWDistributeCardInteractor) ((javax.inject.Provider) source).get());

      case 13: // pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.distributionconfirmation.ZWCardsDistributionConfirmationViewModel
      return
          new ZWCardsDistributionConfirmationViewModel(
              (UserSessionReader) ((javax.inject.Provider) source).get());

      case 14: // pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.interactors.ZWSaveBeneficiaryDocumentInteractorImpl
      return
          new ZWSaveBeneficiaryDocumentInteractorImpl(
              (UpdateDistributionUseCase) ((javax.inject.Provider) source).get());

      case 15: // pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary.CheckBeneficiaryViewModel
      return
          new CheckBeneficiaryViewModel(
              (BeneficiaryRepositoryHolderF) ((javax.inject.Provider) source).get());

      case 16: // pl.velvenix.wfppit.ui.teldatix.returncards.ReturnCardsSharedViewModel
      return
          new ReturnCardsSharedViewModel(
              (ReturnItems) ((javax.inject.Provider) source).get());

      case 17: // pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details.SRFCardsHeldDetailsViewModel
      return
          new SRFCardsHeldDetailsViewModel(
              (GetBoxPiDetails) ((javax.inject.Provider) source).get());

      case 18: // pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.SrfReportViewModel
      return
          new SrfReportViewModel(
              (ChangeCustodianship) ((javax.inject.Provider) source).get());

      case 19: // pl.velvenix.wfppit.utils.NetworkMonitor
      return
          new NetworkMonitor((Context) ((javax.inject.Provider) source).get());

      // Reached for index 20 and for any value outside 0 to 19; nothing is requested from the
      // source, and SystemClock is built with no arguments.
      default: // pl.velvenix.wfppit.utils.SystemClock
      // fails when the module instance is missing
      ((ActivityContextFactory) source).getClass();
      // This return is reached only when source is a non-null ActivityContextFactory: the cast
      // just above throws ClassCastException for any other type, such as a Provider, and
      // getClass() throws NullPointerException on null.
      return
          new SystemClock();
    }
  }
}
