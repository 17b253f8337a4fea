/*
 * Fills the fields of an AddReturnScannerScreen from two components. The constructor runs once per
 * injector and wires a DistributionSwitchingProvider from providers on the AppComponent and the
 * ActivityComponent, including two box factories built here from shared inputs. inject then gives
 * the screen its activity injector, a view-model factory over that provider and the current
 * session configuration. inject reads the field the constructor sets, so construction must finish
 * first.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.data.common.dailycounters.UseCaseProvider;
import pl.velvenix.data.countries.bf.SwitchingProvider;
import pl.velvenix.wfppit.data.DomainProvider;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorFactory;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory;
import pl.velvenix.wfppit.domain.interactors.box.BoxUseCaseFactory;
import pl.velvenix.wfppit.domain.interactors.boxpi.BoxPiSwitchingProvider;
import pl.velvenix.wfppit.domain.interactors.distribution.DistributionSwitchingProvider;
import pl.velvenix.wfppit.session.CountrySessionConfig;
import pl.velvenix.wfppit.session.AuthSession;
import pl.velvenix.wfppit.ui.teldatix.addcards.AddReturnScannerScreen;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import injection.AppComponent;

public final class AddReturnScannerScreenInjector
    implements AndroidInjector<AddReturnScannerScreen> {
  /**
   * Source of the activity injector and the session configuration, read on every inject call.
   */
  public final ActivityComponent screenComponent;

  /**
   * Built once in the constructor and reused by every inject call; each call wraps it in a new
   * lazy.
   */
  public final DistributionSwitchingProvider distributionInteractorProvider;

  public AddReturnScannerScreenInjector(AppComponent component,
      ActivityComponent screenComponent) {
    this.screenComponent = screenComponent;
    Provider<PaymentInstrumentsRepository> paymentInstrumentsRepository =
        component.paymentInstrumentsRepositoryProvider;
    UseCaseProvider dailyCountersFactory = component.beneficiaryCountersProvider;
    SwitchingProvider bfRepositoryFactory = screenComponent.bfSwitchingProvider3;
    Provider<CountrySessionConfig> sessionConfiguration = screenComponent.sessionProvider;
    // The same four inputs feed both box factories below, so they share one repository, counters
    // and session source.
    BoxUseCaseFactory boxScannerUseCaseFactory = new BoxUseCaseFactory(
        paymentInstrumentsRepository, dailyCountersFactory, bfRepositoryFactory,
        sessionConfiguration, 0);
    DomainProvider cardRepositoryFactory = component.boxRepositoryProvider;
    BoxInteractorsFactory boxUseCaseFactory = new BoxInteractorsFactory(cardRepositoryFactory,
        paymentInstrumentsRepository, dailyCountersFactory, bfRepositoryFactory,
        sessionConfiguration, 0);
    BoxPiSwitchingProvider boxPiSwitching = screenComponent.boxPiSwitchingProvider;
    BoxInteractorFactory boxInteractorFactory = screenComponent.boxInteractorFactory;
    Provider<AuthSession> session = component.sessionManagerProvider;
    Provider<FeedbackPlayer> feedbackPlayer = screenComponent.feedbackPlayerProvider;
    Provider<StringProvider> stringProvider = screenComponent.stringProvider;
    // Combines the screen-level box providers with the two factories built above; nothing is
    // resolved yet, only wired.
    distributionInteractorProvider = new DistributionSwitchingProvider(boxPiSwitching,
        boxScannerUseCaseFactory, boxUseCaseFactory, boxInteractorFactory, bfRepositoryFactory,
        sessionConfiguration, session, feedbackPlayer, stringProvider, 3);
  }

  @Override
  public void inject(AddReturnScannerScreen instance) {
    injectAddReturnScannerScreen(instance);
  }

  private AddReturnScannerScreen injectAddReturnScannerScreen(AddReturnScannerScreen instance) {
    instance.androidInjector = screenComponent.activityInjector();
    // DoubleCheck.lazy resolves the provider on its first get and caches that value, so the view
    // model's dependency is built at most once per injected screen.
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(distributionInteractorProvider));
    // Resolved now, at injection time, not lazily.
    instance.configuration = screenComponent.sessionProvider.get();
    return instance;
  }
}
