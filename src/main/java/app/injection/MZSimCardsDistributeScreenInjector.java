/*
 * Injects an MZSimCardsDistributeScreen. The constructor gets one SwitchingSyncFactory from
 * SwitchingSyncFactory.create, passing ten activity-component providers and the application
 * session manager. inject() fills the screen with the activity configuration, a document helper
 * and a lazy view model factory over that provider.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.main.synchronization.countries.SwitchingSyncFactory;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsDistributeScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

public final class MZSimCardsDistributeScreenInjector implements AndroidInjector<MZSimCardsDistributeScreen> {

  public final ActivityComponent component;
  public final SwitchingSyncFactory simCardsInteractor;

  public MZSimCardsDistributeScreenInjector(AppComponent main, ActivityComponent a) {
    this.component = a;
    // This is built once per injector, so all inject() calls on this instance share the provider,
    // each behind its own lazy wrapper.
    this.simCardsInteractor = SwitchingSyncFactory.create(
        a.distributionSwitchingProvider,
        a.dailyCountersUseCaseProvider3,
        a.bfSwitchingProvider, a.bfSwitchingProvider3,
        a.boxInteractorFactory2, a.documentHelperProvider,
        a.searchFieldsProvider,
        a.feedbackPlayerProvider,
        a.stringProvider,
        main.sessionManagerProvider,
        a.sessionProvider
    );
  }

  /**
   * sessionReader here comes from the activity sessionProvider, not from main.sessionManagerProvider.
   * documentHelper is fetched on each call.
   */
  @Override public final void inject(MZSimCardsDistributeScreen instance) {
    instance.androidInjector = component.activityInjector();
    instance.configuration = component.sessionProvider.get();
    instance.documentHelper = component.documentHelperProvider.get();
    instance.vmFactory = new ViewModelFactory<>(DoubleCheck.lazy(simCardsInteractor));
  }
}
