package pl.velvenix.wfppit.ui.countries.ps.fooddistribution;

import pl.velvenix.data.common.analytics.AnalyticsModuleProvider;
import pl.velvenix.data.common.dailycounters.DailyCountersModuleProvider;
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
public final class PSFoodTeldaTixProvider implements q9.b_2 {
  public final r9.a_2<DisbursementTransactionSource> transactionSourceProvider;

  public final r9.a_2<PSDisbursementDistributeUseCase> psDistributeUseCaseProvider;

  public final r9.a_2<SaveDeviceDailyCounter> dailyCounterProvider;

  public final r9.a_2<GetCurrentDistributionSiteNameUseCase> siteNameProvider;

  public final r9.a_2<DisbursementStatusSource> statusSourceProvider;

  /**
   * This is not a constructor parameter, so every instance of this provider holds the same factory
   * object here.
   */
  public final r9.a_2<StringTransformer> stringTransformerProvider;

  public final r9.a_2<PSDisbursementEligibilityChecker> eligibilityCheckerProvider;

  public final r9.a_2<DisbursementDefaultAllowanceProvider> defaultAllowanceProvider;

  public final r9.a_2<UserSessionReader> sessionReaderProvider;

  public final r9.a_2<FeedbackPlayer> feedbackPlayerProvider;

  public final r9.a_2<Clock> clockProvider;

  public final r9.a_2<MeshProcessor> meshProcessorProvider;

  public final r9.a_2<CountrySessionConfig> sessionConfigProvider;

  /**
   * The parameter order differs from the field order because there is no string transformer
   * parameter, so eligibilityCheckerProvider directly follows statusSourceProvider.
   * DailyCountersModuleProvider appears three times and DistributionUseCaseProvider twice, and
   * only their position decides which field each one feeds.
   */
  public PSFoodTeldaTixProvider(DailyCountersModuleProvider transactionSourceProvider,
      PsSwitchingProvider psDistributeUseCaseProvider, DailyCountersModuleProvider dailyCounterProvider,
      AnalyticsModuleProvider siteNameProvider, DailyCountersModuleProvider statusSourceProvider,
      DistributionUseCaseProvider eligibilityCheckerProvider,
      DistributionUseCaseProvider defaultAllowanceProvider, q9.d_2 sessionReaderProvider,
      q9.d_2 feedbackPlayerProvider, SyncServiceFactory clockProvider,
      q9.d_2 meshProcessorProvider, q9.d_2 sessionConfigProvider) {
    // the string transformer comes from a shared argument-free factory instance
    DisbursementProviderFactory stringTransformerFactory = DisbursementProviderFactory.InstanceHolder.INSTANCE;
    this.transactionSourceProvider = transactionSourceProvider;
    this.psDistributeUseCaseProvider = psDistributeUseCaseProvider;
    this.dailyCounterProvider = dailyCounterProvider;
    this.siteNameProvider = siteNameProvider;
    this.statusSourceProvider = statusSourceProvider;
    // The cast to the raw type is checked at runtime, but the element type is not. A factory
    // yielding something other than a StringTransformer fails only when get() passes its result to
    // the view model.
    this.stringTransformerProvider = (r9.a_2<StringTransformer>) (r9.a_2) stringTransformerFactory;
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
    // Arguments are positional, and the string transformer goes sixth, between the status source
    // and the eligibility checker. Each call creates a new view model and calls get() once on
    // every slot.
    return new PSFoodTeldaTixViewModel(transactionSourceProvider.get(), psDistributeUseCaseProvider.get(), dailyCounterProvider.get(), siteNameProvider.get(), statusSourceProvider.get(), stringTransformerProvider.get(), eligibilityCheckerProvider.get(), defaultAllowanceProvider.get(), sessionReaderProvider.get(), feedbackPlayerProvider.get(), clockProvider.get(), meshProcessorProvider.get(), sessionConfigProvider.get());
  }
}
