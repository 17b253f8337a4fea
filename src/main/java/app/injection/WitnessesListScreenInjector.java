package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.WitnessesListScreen;
import dagger.internal.DoubleCheck;
import injection.AppComponent;

/**
 * Injects the generic distribute flow's witnesses list the way the other search-by screens of that
 * flow are injected: the shared distribute view model comes from the country switch.
 */
public final class WitnessesListScreenInjector implements AndroidInjector {
  public final AppComponent component;

  public final ActivityComponent screenComponent;

  public WitnessesListScreenInjector(final AppComponent component, final ActivityComponent screenComponent) {
    this.component = component;
    this.screenComponent = screenComponent;
  }

  @Override
  public void inject(Object object) {
    WitnessesListScreen screen = (WitnessesListScreen) object;
    screen.androidInjector = screenComponent.activityInjector();
    screen.sessionReader = component.sessionManagerProvider.get();
    screen.configuration = screenComponent.sessionProvider.get();
    screen.documentHelper = screenComponent.documentHelperProvider.get();
    screen.distributeSharedScannerVmFactory = new ViewModelFactory<>(DoubleCheck.lazy(screenComponent.lnsDistributeViewModelFactory2));
  }
}
