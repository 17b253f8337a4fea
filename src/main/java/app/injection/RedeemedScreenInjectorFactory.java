/*
 * Creates a RedeemedScreenInjector for a RedeemedScreen from the two stored components. Each
 * create call builds a new injector with its own provider graph.
 */
package app.injection;

import pl.velvenix.wfppit.ui.redemption.cards.redeemed.RedeemedScreen;
import injection.AppComponent;

public final class RedeemedScreenInjectorFactory implements dagger.android.AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent screenComponent;

  public RedeemedScreenInjectorFactory(AppComponent appComponent, ActivityComponent screenComponent) {
    this.appComponent = appComponent;
    this.screenComponent = screenComponent;
  }

  @Override
  public final dagger.android.AndroidInjector create(Object instance) {
    // The cast acts as a type check, so any other object fails with ClassCastException.
    var arg = (RedeemedScreen) instance;
    return new RedeemedScreenInjector(appComponent, screenComponent);
  }
}
