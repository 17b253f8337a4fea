/*
 * Injects an NSPinsDistributionScreen with the activity injector, the session manager, session
 * configuration, document helper and a ViewModel factory. The PinsTeldaTixProvider built in the
 * constructor is the one object shared by every inject call. The other four values are pulled from
 * their providers each time inject runs, and the view model provider is wrapped in a new
 * DoubleCheck-backed ViewModelFactory.
 */
package app.injection;

import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScreen;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.PinsTeldaTixProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class PinsDistributionScreenInjector implements dagger.android.AndroidInjector {
  public final AppComponent appComponent;

  public final ActivityComponent screenComponent;

  public final PinsTeldaTixProvider viewModelFactory;

  public PinsDistributionScreenInjector(
      AppComponent appComponent, ActivityComponent screenComponent) {
    this.appComponent = appComponent;
    this.screenComponent = screenComponent;
    // Created once per injector. The constructor takes twelve positional providers, mixing
    // activity-level ones with appComponent.sessionManagerProvider.
    this.viewModelFactory =
        new PinsTeldaTixProvider(
            screenComponent.paymentInstrumentUseCaseProvider,
            screenComponent.bfSwitchingProvider,
            screenComponent.bfSwitchingProvider3,
            screenComponent.analyticsSwitchingProvider,
            screenComponent.distributionSwitchingProvider,
            screenComponent.dailyCountersUseCaseProvider3,
            appComponent.sessionManagerProvider,
            screenComponent.documentHelperProvider,
            screenComponent.sessionProvider,
            screenComponent.paymentInstrumentUseCaseProvider2,
            screenComponent.feedbackPlayerProvider,
            screenComponent.stringProvider);
  }

  @Override
  public final void inject(Object instance) {
    // Any object that is not an NSPinsDistributionScreen fails here with ClassCastException,
    // before any field is assigned.
    var arg = (NSPinsDistributionScreen) instance;
    arg.androidInjector = screenComponent.activityInjector();
    arg.sessionStore = appComponent.sessionManagerProvider.get();
    arg.configuration = screenComponent.sessionProvider.get();
    arg.documentHelper = screenComponent.documentHelperProvider.get();
    // The lazy wrapper calls get on the view model provider at most once per ViewModelFactory, on
    // first use.
    arg.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(viewModelFactory));
  }
}
