/*
 * Checks that the seed is a non-null MZSimCardsSearchByCollectorScreen and returns a new
 * MzSimCardsCollectorInjector over the stored app and parent components.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsSearchByCollectorScreen;
import injection.AppComponent;

public final class MZSimCardsSearchByCollectorMembersInjectorFactory implements
    AndroidInjector.Factory {
  public final AppComponent componentImpl;

  public final ActivityComponent parentComponent;

  public MZSimCardsSearchByCollectorMembersInjectorFactory(AppComponent componentImpl,
      ActivityComponent parentComponent) {
    this.componentImpl = componentImpl;
    this.parentComponent = parentComponent;
  }

  @Override
  public AndroidInjector create(Object seedInstance) {
    // The cast throws ClassCastException for other types, and getClass() throws
    // NullPointerException on a null seed.
    MZSimCardsSearchByCollectorScreen instance = (MZSimCardsSearchByCollectorScreen) seedInstance;
    instance.getClass();
    // A new injector is built on every create() call.
    return new MzSimCardsCollectorInjector(componentImpl, parentComponent);
  }
}
