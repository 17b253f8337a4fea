/*
 * Wires the view-model dependencies for MZModifyPhoneNumberConfirmationScreen. The constructor
 * first builds a SyncUseCaseFactory2 over the config, payment-instrument and records providers. An
 * UpdateSimCardsProvider then reuses those, plus the session, domain, WorkManager and sync-state
 * providers. A PaymentInstrumentUseCaseProvider is built over the config provider, and both feed a
 * BoxInteractorsFactory stored in a field. inject then sets the activity injector, a lazily
 * resolved view-model factory over that field and the current session from the app component.
 */
package app.injection;

import coroutines.CoroutinesScopes;
import dagger.android.AndroidInjector;
import pl.velvenix.data.common.analytics.SwitchingProvider;
import pl.velvenix.data.common.distribution.DistributionUseCaseProvider;
import pl.velvenix.wfppit.data.BeneficiariesRepository;
import pl.velvenix.wfppit.data.DomainProvider;
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository;
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractorsFactory;
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentUseCaseProvider;
import pl.velvenix.wfppit.domain.interactors.sync.SyncUseCaseFactory2;
import pl.velvenix.wfppit.domain.interactors.updatesimcards.UpdateSimCardsProvider;
import pl.velvenix.wfppit.session.AuthSession;
import pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification.MZModifyPhoneNumberConfirmationScreen;
import pl.velvenix.wfppit.utils.FeedbackPlayer;
import pl.velvenix.wfppit.utils.StringProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import injection.AppComponent;

public final class MZModifyPhoneNumberConfirmationScreenInjector
    implements AndroidInjector<MZModifyPhoneNumberConfirmationScreen> {
  public final AppComponent component;

  public final ActivityComponent screenComponent;

  public final BoxInteractorsFactory interactorsFactoryProvider;

  public MZModifyPhoneNumberConfirmationScreenInjector(AppComponent component,
      ActivityComponent screenComponent) {
    this.component = component;
    this.screenComponent = screenComponent;
    // cacheLayer feeds two consumers below, the sync factory and the payment-instrument provider,
    // so both read the same repository source.
    Provider<BeneficiariesRepository> cacheLayer = component.configRepositoryProvider;
    Provider<PaymentInstrumentsRepository> paymentInstrumentsRepository =
        component.paymentInstrumentsRepositoryProvider;
    // distributionFactory is shared by the sync factory and the SIM-card provider.
    DistributionUseCaseProvider distributionFactory = component.recordsUseCaseProvider;
    // Built first because the UpdateSimCardsProvider below takes it as an argument.
    SyncUseCaseFactory2 syncUseCaseFactory = new SyncUseCaseFactory2(cacheLayer,
        paymentInstrumentsRepository, distributionFactory, 5);
    Provider<AuthSession> session = component.sessionManagerProvider;
    // Unlike most inputs here, the domain provider comes from the screen-level component.
    DomainProvider cardRepositoryFactory = screenComponent.domainProvider;
    Provider<androidx.work.WorkManager> workManager = component.workManagerProvider;
    Provider<CoroutinesScopes> countriesProvider = component.syncStateProvider;
    UpdateSimCardsProvider updateSimCardsUseCaseFactory = new UpdateSimCardsProvider(
        distributionFactory, paymentInstrumentsRepository, syncUseCaseFactory, session,
        cardRepositoryFactory, workManager, countriesProvider);
    PaymentInstrumentUseCaseProvider paymentInstrumentUseCaseFactory =
        new PaymentInstrumentUseCaseProvider(cacheLayer, 4);
    SwitchingProvider analyticsFactory = screenComponent.analyticsSwitchingProvider;
    Provider<FeedbackPlayer> feedbackPlayer = screenComponent.feedbackPlayerProvider;
    Provider<StringProvider> stringProvider = screenComponent.stringProvider;
    // Only this provider is kept; the intermediate factories survive only as its dependencies.
    interactorsFactoryProvider = new BoxInteractorsFactory(analyticsFactory,
        updateSimCardsUseCaseFactory, paymentInstrumentUseCaseFactory, feedbackPlayer,
        stringProvider, 4);
  }

  @Override
  public void inject(MZModifyPhoneNumberConfirmationScreen instance) {
    injectMZModifyPhoneNumberConfirmationScreen(instance);
  }

  private MZModifyPhoneNumberConfirmationScreen injectMZModifyPhoneNumberConfirmationScreen(
      MZModifyPhoneNumberConfirmationScreen instance) {
    instance.androidInjector = screenComponent.activityInjector();
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(interactorsFactoryProvider));
    // Resolved eagerly from the same session provider the constructor already passed into the
    // SIM-card wiring.
    instance.sessionReader = component.sessionManagerProvider.get();
    return instance;
  }
}
