/*
 * Injects an NEPersonalIdVerifyScannerScreen using only the activity component. The constructor
 * reads nine providers from that component and combines them into a new
 * DistributionSwitchingProvider. One of those inputs is the component's own
 * DistributionSwitchingProvider. inject then sets the activity injector, a view-model factory that
 * resolves the new provider lazily, and the session configuration.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.data.common.distribution.DistributionUseCaseProvider;
import pl.velvenix.data.countries.bf.SwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionSwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid.NEPersonalIdVerifyScannerScreen;
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import injection.AppComponent;

public final class NEPersonalIdVerifyScannerScreenInjector
    implements AndroidInjector<NEPersonalIdVerifyScannerScreen> {
  /**
   * The only component held; no app-level provider is read for this screen.
   */
  public final ActivityComponent screenComponent;

  public final DistributionSwitchingProvider distributionInteractorProvider;

  /**
   * Takes no AppComponent, which is why its factory keeps only the activity component.
   */
  public NEPersonalIdVerifyScannerScreenInjector(ActivityComponent screenComponent) {
    this.screenComponent = screenComponent;
    UseCaseProvider dailyCounters = screenComponent.dailyCountersUseCaseProvider3;
    DistributionUseCaseProvider distributionFactory = screenComponent.distributionUseCaseProvider;
    SwitchingProvider beneficiaryRepositoryFactory =
        screenComponent.bfSwitchingProvider;
    // The component's own DistributionSwitchingProvider becomes an input of the one built below,
    // so the two are distinct objects.
    DistributionSwitchingProvider distributionInteractor = screenComponent.distributionSwitchingProvider;
    PaymentInstrumentUseCaseProvider paymentInstrumentUseCaseFactory =
        screenComponent.paymentInstrumentUseCaseProvider;
    Provider<DocumentHelper> documentHelper = screenComponent.documentHelperProvider;
    Provider<FeedbackPlayer> feedbackPlayer = screenComponent.feedbackPlayerProvider;
    Provider<StringProvider> stringProvider = screenComponent.stringProvider;
    // Passed to the new provider; the configuration set in inject comes from the
    // sessionConfiguration field instead.
    Provider<CountrySessionConfig> sessionConfiguration = screenComponent.sessionProvider;
    distributionInteractorProvider = new DistributionSwitchingProvider(dailyCounters,
        distributionFactory, beneficiaryRepositoryFactory, distributionInteractor,
        paymentInstrumentUseCaseFactory, documentHelper, feedbackPlayer, stringProvider,
        sessionConfiguration, 2);
  }

  @Override
  public void inject(NEPersonalIdVerifyScannerScreen instance) {
    injectNEPersonalIdVerifyScannerScreen(instance);
  }

  private NEPersonalIdVerifyScannerScreen injectNEPersonalIdVerifyScannerScreen(
      NEPersonalIdVerifyScannerScreen instance) {
    instance.androidInjector = screenComponent.activityInjector();
    // A fresh lazy on each inject call, so the provider chain runs on the first view-model request
    // and is cached for that screen only.
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(distributionInteractorProvider));
    instance.configuration = screenComponent.sessionConfiguration.get();
    return instance;
  }
}
