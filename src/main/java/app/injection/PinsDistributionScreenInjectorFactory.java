/*
 * Creates a PinsDistributionScreenInjector for an NSPinsDistributionScreen from the two stored
 * components. Each create call builds a new injector with its own PinsTeldaTixProvider.
 */
package app.injection;

import pl.velvenix.wfppit.ui.countries.ns.pinsdistribution.NSPinsDistributionScreen;
import injection.AppComponent;

public final class PinsDistributionScreenInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent screenComponent;

  public PinsDistributionScreenInjectorFactory(
      AppComponent appComponent, ActivityComponent screenComponent) {
    this.appComponent = appComponent;
    this.screenComponent = screenComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // The cast acts as a type check, so any other object fails with ClassCastException.
    var arg = (NSPinsDistributionScreen) instance;
    return new PinsDistributionScreenInjector(appComponent, screenComponent);
  }
}
