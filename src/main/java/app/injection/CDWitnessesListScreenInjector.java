/*
 * Fills a witnesses-list screen with its session, configuration, document helper and a view-model
 * factory. The constructor builds a single CDDistributeViewModelProvider from fourteen providers
 * taken from both components. inject hands that provider to the screen through a fresh DoubleCheck
 * lazy, so the provider is shared across injections while each screen gets its own lazy holder.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDDistributeViewModelProvider;
import pl.velvenix.wfppit.ui.countries.cd.distribution.CDWitnessesListScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class CDWitnessesListScreenInjector implements AndroidInjector {
  public final ActivityComponent subcomponent;

  public final CDDistributeViewModelProvider witnessesPresenter;

  /**
   * Kept because every inject call reads sessionManagerProvider from the application component.
   */
  public final AppComponent component;

  public CDWitnessesListScreenInjector(AppComponent component, ActivityComponent subcomponent) {
    this.component = component;
    this.subcomponent = subcomponent;
    // Use cases 29, 16 and 17 of the numbered providers are passed. The fourteen arguments are
    // positional and must match the constructor's order.
    this.witnessesPresenter = new CDDistributeViewModelProvider(
        subcomponent.bfSwitchingProvider, 
        subcomponent.paymentInstrumentUseCaseProvider, 
        subcomponent.dailyCountersUseCaseProvider5, 
        subcomponent.distributionSwitchingProvider, 
        subcomponent.distributionUseCaseProvider, 
        subcomponent.dailyCountersUseCaseProvider6, 
        subcomponent.dailyCountersUseCaseProvider3, 
        subcomponent.searchFieldsProvider, 
        component.sessionManagerProvider, 
        subcomponent.documentHelperProvider, 
        subcomponent.sessionProvider, 
        subcomponent.bfSwitchingProvider3, 
        subcomponent.feedbackPlayerProvider, 
        subcomponent.stringProvider);
  }

  @Override
  public final void inject(Object instance) {
    // The cast throws ClassCastException if the injector is handed any other type.
    CDWitnessesListScreen target = (CDWitnessesListScreen) instance;
    target.androidInjector = subcomponent.activityInjector();
    // Each get runs at injection time, so the screen receives whatever the providers return then,
    // not values captured in the constructor.
    target.session = component.sessionManagerProvider.get();
    target.configuration = subcomponent.sessionProvider.get();
    target.documentHelper = subcomponent.documentHelperProvider.get();
    target.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(witnessesPresenter));
  }
}
