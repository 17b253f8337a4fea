/*
 * Injects an NSPinsDistributionScanPinScreen. The constructor assembles a single
 * PinsTeldaTixProvider from twelve activity-level and app-level providers, and it backs the lazy
 * view-model factory set on each inject. The session store, configuration and document helper are
 * read from their providers on every call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScanPinScreen;
import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.PinsTeldaTixProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class ScanPinScreenInjector implements AndroidInjector {
  public final AppComponent mainComponent;

  public final ActivityComponent parent;

  /**
   * Held for the injector's life, so repeated inject calls on one injector share it.
   */
  public final PinsTeldaTixProvider scanPinPresenter;

  public ScanPinScreenInjector(AppComponent mainComponent, ActivityComponent parent) {
    this.mainComponent = mainComponent;
    this.parent = parent;
    // Arguments are positional and must match PinsTeldaTixProvider's constructor. The
    // providers are handed over without being read.
    scanPinPresenter = new PinsTeldaTixProvider(
        parent.paymentInstrumentUseCaseProvider,
        parent.bfSwitchingProvider,
        parent.bfSwitchingProvider3,
        parent.analyticsSwitchingProvider,
        parent.distributionSwitchingProvider,
        parent.dailyCountersUseCaseProvider3,
        mainComponent.sessionManagerProvider,
        parent.documentHelperProvider,
        parent.sessionProvider,
        parent.paymentInstrumentUseCaseProvider2,
        parent.feedbackPlayerProvider,
        parent.stringProvider);
  }

  @Override
  public final void inject(Object screen) {
    // Other screen types throw ClassCastException here, before any field is written.
    NSPinsDistributionScanPinScreen scanPinScreen = (NSPinsDistributionScanPinScreen) screen;
    scanPinScreen.androidInjector = parent.activityInjector();

    scanPinScreen.sessionStore = mainComponent.sessionManagerProvider.get();

    scanPinScreen.configuration = parent.sessionProvider.get();

    scanPinScreen.documentHelper = parent.documentHelperProvider.get();

    // Assigned last; DoubleCheck.lazy calls scanPinPresenter.get() at most once, on first use.
    scanPinScreen.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(scanPinPresenter));
  }
}
