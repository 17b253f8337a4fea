/*
 * Fills the SIM-cards confirmation screen with configuration, document helper, session reader and
 * a view-model factory. The constructor makes one SwitchingSyncFactory through its create method
 * from eleven providers, all activity-level except sessionManagerProvider. inject wraps that
 * factory in a new DoubleCheck lazy per call and reads the other values from providers at
 * injection time.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.main.synchronization.countries.SwitchingSyncFactory;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsConfirmationScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MZSimCardsConfirmationScreenInjector implements AndroidInjector {
  public final ActivityComponent subcomponent;

  public final SwitchingSyncFactory simCardsSynchronizer;

  public final AppComponent component;

  public MZSimCardsConfirmationScreenInjector(AppComponent component, ActivityComponent subcomponent) {
    this.component = component;
    this.subcomponent = subcomponent;
    // The arguments are positional. Reordering them would pass providers to the wrong create
    // parameters, and the compiler catches this only where their types differ.
    this.simCardsSynchronizer = SwitchingSyncFactory.create(subcomponent.distributionSwitchingProvider, subcomponent.dailyCountersUseCaseProvider3, subcomponent.bfSwitchingProvider, 
        subcomponent.bfSwitchingProvider3, subcomponent.boxInteractorFactory2, subcomponent.documentHelperProvider, subcomponent.searchFieldsProvider, subcomponent.feedbackPlayerProvider, 
        subcomponent.stringProvider, component.sessionManagerProvider, subcomponent.sessionProvider);
  }

  @Override
  public final void inject(Object instance) {
    // The cast throws ClassCastException if another screen type is passed.
    MZSimCardsConfirmationScreen target = (MZSimCardsConfirmationScreen) instance;
    target.androidInjector = subcomponent.activityInjector();
    target.configuration = subcomponent.sessionProvider.get();
    target.documentHelper = subcomponent.documentHelperProvider.get();
    target.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(simCardsSynchronizer));
    target.userSessionReader = component.sessionManagerProvider.get();
    // The network state is obtained here but not stored on the screen.
    component.connectivityMonitorProvider.get();
  }
}
