/*
 * Creates a new PSFoodTeldaTixViewModel on each get() call. It calls every stored slot's get()
 * once, in field order, and passes the results straight through. The sixth slot, the string
 * transformer, is not a constructor argument: the constructor always installs the shared
 * DisbursementProviderFactory instance there, so a caller cannot replace it. Every instance of
 * this class therefore reads its transformer from the same factory object.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution;

import pl.velvenix.data.common.analytics.SwitchingProvider;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementProviderFactory;
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementStatusSource;
import pl.velvenix.wfppit.domain.interactors.disbursement.DisbursementTransactionSource;
import pl.velvenix.wfppit.domain.interactors.disbursement.StringTransformer;
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.DisbursementDefaultAllowanceProvider;
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.PSDisbursementDistributeUseCase;
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.PSDisbursementEligibilityChecker;
import pl.velvenix.wfppit.domain.interactors.disbursement.ps.PsSwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.dailycounters.SaveDeviceDailyCounter;
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetCurrentDistributionSiteNameUseCase;
import pl.velvenix.wfppit.domain.interactors.sync.SyncServiceFactory;
import pl.velvenix.wfppit.main.mesh.MeshProcessor;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.UserSessionReader;
import pl.velvenix.wfppit.utils.Clock;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.data.common.distribution.DistributionUseCaseProvider;

/**
 * Builds PSFoodTeldaTixViewModel from thirteen slots. The caller supplies twelve, and the
 * string transformer slot is set in the constructor.
 */
public final class PSFoodTeldaTixProvider implements dagger.internal.Factory {
  /**
   * First of the three slots fed by a UseCaseProvider, with dailyCounterProvider and
   * statusSourceProvider. Because they share a parameter type, swapping them still compiles, and
   * the mistake shows up only when get() passes a wrong object on.
   */
  public final javax.inject.Provider<DisbursementTransactionSource> transactionSourceProvider;

  public final javax.inject.Provider<PSDisbursementDistributeUseCase> psDistributeUseCaseProvider;

  public final javax.inject.Provider<SaveDeviceDailyCounter> dailyCounterProvider;

  public final javax.inject.Provider<GetCurrentDistributionSiteNameUseCase> siteNameProvider;

  public final javax.inject.Provider<DisbursementStatusSource> statusSourceProvider;

  public final javax.inject.Provider<StringTransformer> stringTransformerProvider;

  public final javax.inject.Provider<PSDisbursementEligibilityChecker> eligibilityCheckerProvider;

  public final javax.inject.Provider<DisbursementDefaultAllowanceProvider> defaultAllowanceProvider;

  public final javax.inject.Provider<UserSessionReader> sessionReaderProvider;

  public final javax.inject.Provider<FeedbackPlayer> feedbackPlayerProvider;

  /**
   * Fed by the SyncServiceFactory parameter. Whatever its get() returns must be a Clock, because
   * that is what the view model call expects in eleventh place.
   */
  public final javax.inject.Provider<Clock> clockProvider;

  public final javax.inject.Provider<MeshProcessor> meshProcessorProvider;

  public final javax.inject.Provider<CountrySessionConfig> sessionConfigProvider;

  /**
   * The parameter order differs from the field order because there is no string transformer
   * parameter, so eligibilityCheckerProvider directly follows statusSourceProvider.
   * UseCaseProvider appears three times and DistributionUseCaseProvider twice, and
   * only their position decides which field each one feeds.
   */
  public PSFoodTeldaTixProvider(UseCaseProvider transactionSourceProvider,
      PsSwitchingProvider psDistributeUseCaseProvider, UseCaseProvider dailyCounterProvider,
      SwitchingProvider siteNameProvider, UseCaseProvider statusSourceProvider,
      DistributionUseCaseProvider eligibilityCheckerProvider,
      DistributionUseCaseProvider defaultAllowanceProvider, dagger.internal.Provider sessionReaderProvider,
      dagger.internal.Provider feedbackPlayerProvider, SyncServiceFactory clockProvider,
      dagger.internal.Provider meshProcessorProvider, dagger.internal.Provider sessionConfigProvider) {
    // the string transformer comes from a shared argument-free factory instance
    DisbursementProviderFactory stringTransformerFactory = DisbursementProviderFactory.InstanceHolder.INSTANCE;
    this.transactionSourceProvider = transactionSourceProvider;
    this.psDistributeUseCaseProvider = psDistributeUseCaseProvider;
    this.dailyCounterProvider = dailyCounterProvider;
    this.siteNameProvider = siteNameProvider;
    this.statusSourceProvider = statusSourceProvider;
    // Going through raw Provider lets the factory be assigned to a Provider<StringTransformer>
    // whatever element type it declares. Because generics are erased, the element type is checked
    // only when get() hands the result to the view model, where a non-StringTransformer throws
    // ClassCastException.
    this.stringTransformerProvider = (javax.inject.Provider<StringTransformer>) (javax.inject.Provider) stringTransformerFactory;
    this.eligibilityCheckerProvider = eligibilityCheckerProvider;
    this.defaultAllowanceProvider = defaultAllowanceProvider;
    this.sessionReaderProvider = sessionReaderProvider;
    this.feedbackPlayerProvider = feedbackPlayerProvider;
    this.clockProvider = clockProvider;
    this.meshProcessorProvider = meshProcessorProvider;
    this.sessionConfigProvider = sessionConfigProvider;
  }

  @Override
  public final Object get() {
    // Argument positions follow field order, so the factory's value lands sixth, between the
    // status source and the eligibility checker. Each slot's get() runs exactly once, left to
    // right, per view model built.
    return new PSFoodTeldaTixViewModel(transactionSourceProvider.get(), psDistributeUseCaseProvider.get(), dailyCounterProvider.get(), siteNameProvider.get(), statusSourceProvider.get(), stringTransformerProvider.get(), eligibilityCheckerProvider.get(), defaultAllowanceProvider.get(), sessionReaderProvider.get(), feedbackPlayerProvider.get(), clockProvider.get(), meshProcessorProvider.get(), sessionConfigProvider.get());
  }
}
