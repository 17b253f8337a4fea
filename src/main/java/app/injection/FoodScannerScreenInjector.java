/*
 * Injects a TDFoodDistributionScannerScreen with the activity injector, a ViewModel factory and
 * the session configuration. The CardsTeldaTixProvider built in the constructor draws on both
 * app-level and activity-level providers. Each inject call wraps it in a new lazy
 * ViewModelFactory.
 */
package app.injection;

import pl.velvenix.wfppit.ui.countries.ns.cardsdistribution.CardsTeldaTixProvider;
import pl.velvenix.wfppit.ui.countries.td.fooddistribution.TDFoodDistributionScannerScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

/**
 * Holds one CardsTeldaTixProvider for the injector's lifetime, so every screen injected
 * through it shares that provider.
 */
public final class FoodScannerScreenInjector implements dagger.android.AndroidInjector {
  public final ActivityComponent component;

  public final CardsTeldaTixProvider viewModel;

  public FoodScannerScreenInjector(AppComponent appComponent, ActivityComponent component) {
    this.component = component;
    // The twelve arguments are positional and end with a fixed integer. The appComponent is read
    // only here and is not stored, so inject can reach app-level values only through this
    // provider.
    this.viewModel =
        new CardsTeldaTixProvider(
            appComponent.disbursementInteractorProvider,
            appComponent.psItemsListProvider,
            appComponent.distributionSiteRefreshProvider,
            appComponent.psDetailsProvider,
            component.dailyCountersUseCaseProvider2,
            appComponent.sessionManagerProvider,
            component.stringProvider,
            component.feedbackPlayerProvider,
            component.syncServiceFactory,
            component.sessionProvider,
            appComponent.meshProcessorProvider,
            1);
  }

  @Override
  public final void inject(Object instance) {
    // Any object that is not a TDFoodDistributionScannerScreen fails this cast with
    // ClassCastException before any field is written.
    var arg = (TDFoodDistributionScannerScreen) instance;
    arg.androidInjector = component.activityInjector();
    arg.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(viewModel));
    arg.configuration = component.sessionProvider.get();
  }
}
