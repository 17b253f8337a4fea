/*
 * Injects a CDAddWitnessScreen. The constructor assembles one CDDistributeViewModelProvider from
 * providers held by the activity and app components. inject() then fills the screen's fields from
 * those components, calling get() on each provider at that moment. The view-model factory is a new
 * ViewModelFactory over a lazy wrapper of that single shared provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDAddWitnessScreen;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class CDAddWitnessMembersInjector implements AndroidInjector {
  /**
   * Built once in the constructor and reused by every inject() call on this injector.
   */
  public final CDDistributeViewModelProvider addWitnessUseCase;

  public final ActivityComponent parentComponent;

  public final AppComponent componentImpl;

  public CDAddWitnessMembersInjector(AppComponent appComponent,
      ActivityComponent activityComponent) {
    this.componentImpl = appComponent;
    this.parentComponent = activityComponent;
    // Argument order must match the CDDistributeViewModelProvider constructor. The app component
    // supplies only sessionManagerProvider, and every other input comes from the activity
    // component.
    this.addWitnessUseCase = new CDDistributeViewModelProvider(activityComponent.bfSwitchingProvider, activityComponent.paymentInstrumentUseCaseProvider, activityComponent.dailyCountersUseCaseProvider5, activityComponent.distributionSwitchingProvider, activityComponent.distributionUseCaseProvider, activityComponent.dailyCountersUseCaseProvider6, activityComponent.dailyCountersUseCaseProvider3, activityComponent.searchFieldsProvider, appComponent.sessionManagerProvider, activityComponent.documentHelperProvider, activityComponent.sessionProvider, activityComponent.bfSwitchingProvider3, activityComponent.feedbackPlayerProvider, activityComponent.stringProvider);
  }

  @Override
  public void inject(Object seedInstance) {
    CDAddWitnessScreen instance = (CDAddWitnessScreen) seedInstance;
    instance.androidInjector = parentComponent.activityInjector();
    instance.session = componentImpl.sessionManagerProvider.get();
    instance.configuration = parentComponent.sessionProvider.get();
    instance.documentHelper = parentComponent.documentHelperProvider.get();
    // DoubleCheck.lazy defers the provider's get() until the Lazy is first asked for a value, then
    // returns that same value on later calls.
    instance.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(addWitnessUseCase));
  }
}
