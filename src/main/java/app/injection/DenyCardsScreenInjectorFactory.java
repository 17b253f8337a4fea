/*
 * Creates a DenyCardsScreenInjector for an SRFDenyCardsScreen from the two components stored at
 * construction, building a new injector on each create call.
 */
package app.injection;

import pl.velvenix.wfppit.ui.sendreceiveflow.denycards.SRFDenyCardsScreen;
import injection.AppComponent;

public final class DenyCardsScreenInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent screenComponent;

  public DenyCardsScreenInjectorFactory(
      AppComponent appComponent, ActivityComponent screenComponent) {
    this.appComponent = appComponent;
    this.screenComponent = screenComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // The cast acts as a type check, so any other object fails with ClassCastException.
    var arg = (SRFDenyCardsScreen) instance;
    return new DenyCardsScreenInjector(appComponent, screenComponent);
  }
}
