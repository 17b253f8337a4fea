/*
 * Creates a DistributeCardsScreenInjector for an NGDistributeCardsBeneficiaryScreen from the two
 * components stored at construction. A new injector, with its own view model provider, is built on
 * every create call.
 */
package app.injection;

import pl.velvenix.wfppit.ui.countries.ng.distribution.NGDistributeCardsBeneficiaryScreen;
import injection.AppComponent;

public final class DistributeCardsScreenInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent screenComponent;

  public DistributeCardsScreenInjectorFactory(
      AppComponent appComponent, ActivityComponent screenComponent) {
    this.appComponent = appComponent;
    this.screenComponent = screenComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // The cast acts as a type check, so any other object fails with ClassCastException.
    var arg = (NGDistributeCardsBeneficiaryScreen) instance;
    return new DistributeCardsScreenInjector(appComponent, screenComponent);
  }
}
