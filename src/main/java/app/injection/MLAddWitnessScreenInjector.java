/*
 * Injects the ML add-witness screen with session, configuration, document helper and a view-model
 * factory. The constructor obtains one MultiCountryDistributeViewModelProvider through the
 * createMl factory method, using twelve providers from both components. inject wraps that provider
 * in a new DoubleCheck lazy on each call and reads the other values from providers at that time.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLAddWitnessScreen;
import pl.velvenix.wfppit.ui.countries.ml.distribution.MultiCountryDistributeViewModelProvider;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MLAddWitnessScreenInjector implements AndroidInjector {
  public final ActivityComponent subcomponent;

  public final MultiCountryDistributeViewModelProvider addWitnessPresenter;

  public final AppComponent component;

  public MLAddWitnessScreenInjector(AppComponent component, ActivityComponent subcomponent) {
    this.component = component;
    this.subcomponent = subcomponent;
    // The twelve arguments are positional, so their order must match createMl's parameter list;
    // configValuesProvider is the only one besides sessionManagerProvider taken from the
    // application component.
    this.addWitnessPresenter = MultiCountryDistributeViewModelProvider.createMl(
        subcomponent.bfSwitchingProvider, 
        subcomponent.bfSwitchingProvider3, 
        subcomponent.boxInteractorFactory2, 
        subcomponent.distributionSwitchingProvider, 
        subcomponent.dailyCountersUseCaseProvider3, 
        subcomponent.searchFieldsProvider, 
        component.sessionManagerProvider, 
        subcomponent.documentHelperProvider, 
        subcomponent.sessionProvider, 
        subcomponent.feedbackPlayerProvider, 
        subcomponent.stringProvider, 
        component.configValuesProvider);
  }

  @Override
  public final void inject(Object instance) {
    MLAddWitnessScreen target = (MLAddWitnessScreen) instance;
    target.androidInjector = subcomponent.activityInjector();
    // sessionManagerProvider comes from the application component; the remaining values come from
    // the activity subcomponent.
    target.sessionStore = component.sessionManagerProvider.get();
    target.configuration = subcomponent.sessionProvider.get();
    target.documentHelper = subcomponent.documentHelperProvider.get();
    target.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(addWitnessPresenter));
  }
}
